/*
 * Connects OrderTakingActivity's confirm view to its onClick through a debouncing listener and
 * removes that link on unbind. The one-argument constructor searches the activity window's decor
 * view, and unbind can run only once.
 */
package com.torvovio.app.ui.activity.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class OrderTakingActivity_ViewBinding implements Unbinder {
  private OrderTakingActivity target;

  private View view2131296428;

  @UiThread
  public OrderTakingActivity_ViewBinding(OrderTakingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTakingActivity_ViewBinding(final OrderTakingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the onClick method when the layout has no
    // R.id.confirm view.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view2131296428 = view;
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

    // Detaching the listener drops its reference to the activity before the stored view is
    // cleared.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
