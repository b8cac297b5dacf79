/*
 * Connects the activity's views to its fields by resource id and sends clicks on eight of them to
 * target.onClick. Every view that has a click handler is kept in a field so unbind can remove its
 * listener later. unbind clears the activity's view fields and those listeners, and it may run
 * only once.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class IndividualsInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private IndividualsInActivity target;

  /**
   * Each of these view fields holds one clickable view, kept only so unbind can detach its
   * listener.
   */
  private View view7f090139;

  private View view7f09013b;

  private View view7f090131;

  private View view7f090132;

  private View view7f090207;

  private View view7f090268;

  private View view7f090209;

  private View view7f09006a;

  @UiThread
  public IndividualsInActivity_ViewBinding(IndividualsInActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualsInActivity_ViewBinding(final IndividualsInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout. The message names the field and
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
    view7f090139 = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view to onClick,
    // where the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse, "field 'mIvReverse'", ImageView.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are looked up and cast in one call and are not kept
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'mInputAddress'", EditText.class);
    target.mInputCard = Utils.findRequiredViewAsType(source, R.id.input_card, "field 'mInputCard'", EditText.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mInputName'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvNArea' and method 'onClick'");
    target.mTvNArea = Utils.castView(view, R.id.tv_area, "field 'mTvNArea'", TextView.class);
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_tv, "field 'mServiceTv' and method 'onClick'");
    target.mServiceTv = Utils.castView(view, R.id.service_tv, "field 'mServiceTv'", TextView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_type_tv, "field 'mServiceTypeTv' and method 'onClick'");
    target.mServiceTypeTv = Utils.castView(view, R.id.service_type_tv, "field 'mServiceTypeTv'", TextView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The enter button has no field in the activity, so only its listener is set and kept.
    view = Utils.findRequiredView(source, R.id.bt_enter, "method 'onClick'");
    view7f09006a = view;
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
    IndividualsInActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.mIvPositive = null;
    target.mIvReverse = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;
    target.mRecyclerView = null;
    target.mInputAddress = null;
    target.mInputCard = null;
    target.mInputName = null;
    target.mTvNum = null;
    target.mTvNArea = null;
    target.mServiceTv = null;
    target.mServiceTypeTv = null;

    // Detaching each listener drops the reference from the view back to the activity.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
