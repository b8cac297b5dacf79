/*
 * Binds and releases the tab layout of MyOrderListActivity. The constructor looks up
 * R.id.tab_layout under the given root, which is the window decor view by default, and fails if
 * the view is missing or is not a CommonTabLayout. unbind clears the field and works once; a
 * second call throws IllegalStateException.
 */
package com.torvovio.app.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target, View source) {
    this.target = target;

    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'typeTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTabLayout = null;
  }
}
