/*
 * Connects an IndividualsInFragment to its inflated layout. The constructor finds each view by id
 * in source and casts it into the matching fragment field. For nine of the views it also attaches
 * a debouncing listener that forwards to the fragment's single onClick(View), which must tell the
 * views apart by id. The clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners after the fragment's fields are nulled. The constructor and unbind run on
 * the UI thread, and a second call to unbind throws IllegalStateException.
 */
package com.torvovio.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class IndividualsInFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null and afterwards treats null as meaning the bindings
   * are already cleared.
   */
  private IndividualsInFragment target;

  /**
   * Each ClickView field keeps a view that received a listener. unbind needs these because it
   * nulls the fragment's fields first, and bt_modify has no fragment field at all.
   */
  private View tvAreaClickView;

  private View ivPositiveClickView;

  private View ivReverseClickView;

  private View serviceTvClickView;

  private View serviceTypeTvClickView;

  private View llModifyClickView;

  private View ivDelete1ClickView;

  private View ivDelete2ClickView;

  private View btModifyClickView;

  @UiThread
  public IndividualsInFragment_ViewBinding(final IndividualsInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast into the field and
    // reused for the listener, so the field and the listener always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run the
    // fragment's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onClick decides what to do from its
        // id.
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onClick'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    ivPositiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivreverse' and method 'onClick'");
    target.ivreverse = Utils.castView(view, R.id.iv_reverse, "field 'ivreverse'", ImageView.class);
    ivReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onClick'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", TextView.class);
    serviceTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_type_tv, "field 'mServiceTypeTv' and method 'onClick'");
    target.mServiceTypeTv = Utils.castView(view, R.id.service_type_tv, "field 'mServiceTypeTv'", TextView.class);
    serviceTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'llModify' and method 'onClick'");
    target.llModify = Utils.castView(view, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    llModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    ivDelete1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    ivDelete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_modify is only a click target: no fragment field is set, and btModifyClickView is the
    // only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.bt_modify, "method 'onClick'");
    btModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets this.target be cleared before the rest runs, so a
    // repeated unbind fails at once instead of touching the views again.
    IndividualsInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views from a layout that is going
    // away.
    target.etName = null;
    target.etCode = null;
    target.tvArea = null;
    target.mRecyclerView = null;
    target.inputAddress = null;
    target.ivPositive = null;
    target.ivreverse = null;
    target.mServiceTv = null;
    target.mServiceTypeTv = null;
    target.errorMsg = null;
    target.llModify = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;

    // Listeners are removed before the references are dropped. These calls need every click view
    // to be set, which holds because the constructor throws before finishing if any required view
    // is missing.
    tvAreaClickView.setOnClickListener(null);
    tvAreaClickView = null;
    ivPositiveClickView.setOnClickListener(null);
    ivPositiveClickView = null;
    ivReverseClickView.setOnClickListener(null);
    ivReverseClickView = null;
    serviceTvClickView.setOnClickListener(null);
    serviceTvClickView = null;
    serviceTypeTvClickView.setOnClickListener(null);
    serviceTypeTvClickView = null;
    llModifyClickView.setOnClickListener(null);
    llModifyClickView = null;
    ivDelete1ClickView.setOnClickListener(null);
    ivDelete1ClickView = null;
    ivDelete2ClickView.setOnClickListener(null);
    ivDelete2ClickView = null;
    btModifyClickView.setOnClickListener(null);
    btModifyClickView = null;
  }
}
