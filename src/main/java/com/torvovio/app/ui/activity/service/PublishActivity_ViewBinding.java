/*
 * Binds PublishActivity's ten view fields from the layout. It routes clicks on five views
 * (tv_select, tv_equipment, tv_time, demand_time and btn_submit) to the activity's single onClick
 * through debouncing listeners. Four of those clickable views are also fields; btn_submit is used
 * only for its click. unbind nulls the fields, detaches the listeners, clears the stored views and
 * throws if it runs a second time.
 */
package com.torvovio.app.ui.activity.service;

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

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Each of these five fields holds one clicked view so that unbind can remove its listener.
   */
  private View view2131296908;

  private View view2131296397;

  private View view2131296450;

  private View view2131296912;

  private View view2131296884;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing tv_select produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131296908 = view;
    // DebouncingOnClickListener drops repeat clicks until it is re-enabled on the next main-thread
    // pass. It then calls doClick, which forwards to onClick, and onClick tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment' and method 'onClick'");
    target.tvEquipment = Utils.castView(view, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.demand_time, "field 'demandTimeTV' and method 'onClick'");
    target.demandTimeTV = Utils.castView(view, R.id.demand_time, "field 'demandTimeTV'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contactEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel, "field 'telEt'", EditText.class);
    target.tvCols = Utils.findRequiredViewAsType(source, R.id.tv_cols, "field 'tvCols'", ImageView.class);
    // btn_submit has no field, only a listener, so unbind reaches it only through the stored view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296397 = view;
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
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before anything else is touched.
    this.target = null;

    target.mRecyclerView = null;
    target.tvSelect = null;
    target.tvEquipment = null;
    target.tvTime = null;
    target.demandTimeTV = null;
    target.etRemark = null;
    target.companyName = null;
    target.contactEt = null;
    target.telEt = null;
    target.tvCols = null;

    // Removing each listener drops its reference to the activity, and then the stored view is
    // cleared.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
