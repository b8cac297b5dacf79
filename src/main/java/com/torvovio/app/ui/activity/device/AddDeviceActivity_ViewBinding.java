/*
 * Connects AddDeviceActivity's views to its fields and click handler. The constructor finds each
 * required view in source by id and assigns it to the activity field, checked against the expected
 * type. The five picker views and the commit button also get a debouncing listener that forwards
 * to target.onClick, and each of those six views is kept here so unbind can detach it. unbind
 * clears the activity's view fields and all six listeners, and it may run only once; a second call
 * throws IllegalStateException.
 */
package com.torvovio.app.ui.activity.device;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  /**
   * Each of these View fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f090075;

  private View view7f0900cd;

  private View view7f0900c8;

  private View view7f09022a;

  private View view7f0900ca;

  private View view7f0901cf;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'etAddress'", EditText.class);
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'etDeviceName'", EditText.class);
    // One lookup serves both the field and the click binding; castView checks the found view is a
    // TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.device_type, "field 'tvDeviceType' and method 'onClick'");
    target.tvDeviceType = Utils.castView(view, R.id.device_type, "field 'tvDeviceType'", TextView.class);
    view7f0900cd = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_type, "field 'tvSubDeviceType' and method 'onClick'");
    target.tvSubDeviceType = Utils.castView(view, R.id.sub_type, "field 'tvSubDeviceType'", TextView.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_mode, "field 'tvDeviceMode' and method 'onClick'");
    target.tvDeviceMode = Utils.castView(view, R.id.device_mode, "field 'tvDeviceMode'", TextView.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region, "field 'tvRegion' and method 'onClick'");
    target.tvRegion = Utils.castView(view, R.id.region, "field 'tvRegion'", TextView.class);
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_brand, "field 'deviceBrand' and method 'onClick'");
    target.deviceBrand = Utils.castView(view, R.id.device_brand, "field 'deviceBrand'", TextView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo grid only gets a field; its taps are handled through the adapter callbacks.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    // The commit button has no activity field, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f090075 = view;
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
    AddDeviceActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.etDeviceName = null;
    target.tvDeviceType = null;
    target.tvSubDeviceType = null;
    target.tvDeviceMode = null;
    target.tvRegion = null;
    target.deviceBrand = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
