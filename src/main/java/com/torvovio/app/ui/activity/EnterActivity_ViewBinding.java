/*
 * Connects EnterActivity's confirm field and its three clickable views to the activity. The
 * constructor finds each view by id under a root view and sets a debouncing listener that passes
 * the clicked view to EnterActivity.onClick; unbind undoes all of this. The view references are
 * kept only so unbind can clear their listeners.
 */
package com.torvovio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class EnterActivity_ViewBinding implements Unbinder {
  private EnterActivity target;

  private View mConfirmView;

  private View mPersonalView;

  private View mCustomerView;

  @UiThread
  public EnterActivity_ViewBinding(EnterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterActivity_ViewBinding(final EnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // missing any of the three ids fails as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'onClick'");
    mPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onClick'");
    mCustomerView = view;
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
    EnterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirm = null;

    // Clearing the listeners and references stops these views from holding the activity after
    // unbind.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mPersonalView.setOnClickListener(null);
    mPersonalView = null;
    mCustomerView.setOnClickListener(null);
    mCustomerView = null;
  }
}
