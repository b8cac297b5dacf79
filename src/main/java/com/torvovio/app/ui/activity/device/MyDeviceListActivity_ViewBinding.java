/*
 * Binds MyDeviceListActivity's confirm view to its onClick through a debouncing listener. The view
 * is kept so unbind can detach the listener, and a second unbind throws IllegalStateException.
 */
package com.torvovio.app.ui.activity.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class MyDeviceListActivity_ViewBinding implements Unbinder {
  private MyDeviceListActivity target;

  private View view7f0900ac;

  @UiThread
  public MyDeviceListActivity_ViewBinding(MyDeviceListActivity target) {
    // Without an explicit root, the confirm view is found under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceListActivity_ViewBinding(final MyDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // The activity has no field for this view; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0900ac = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
