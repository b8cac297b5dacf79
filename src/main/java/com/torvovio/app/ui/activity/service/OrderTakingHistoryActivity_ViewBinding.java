/*
 * Looks up the CommonTabLayout with id common_tab, assigns it to
 * OrderTakingHistoryActivity.tabLayout and clears that field on unbind. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.torvovio.app.ui.activity.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderTakingHistoryActivity_ViewBinding implements Unbinder {
  private OrderTakingHistoryActivity target;

  @UiThread
  public OrderTakingHistoryActivity_ViewBinding(OrderTakingHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTakingHistoryActivity_ViewBinding(OrderTakingHistoryActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a CommonTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTakingHistoryActivity target = this.target;
    // A second unbind is rejected, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
