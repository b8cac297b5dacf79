/*
 * Connects OrderDetailActivity's four annotated fields to the layout views with matching ids. It
 * routes confirm-button clicks to the activity's onClick through a debouncing listener. unbind
 * clears the fields and the listener and can run only once.
 */
package com.torvovio.app.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener after the activity's field is
   * cleared.
   */
  private View view2131296375;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.top_toast, "field 'tvToast'", TextView.class);
    // The submit area is bound as a plain View, with no type check.
    target.submitWrap = Utils.findRequiredView(source, R.id.ll_submit, "field 'submitWrap'");
    // Throws if btn_confirm is missing from the layout; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296375 = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvToast = null;
    target.submitWrap = null;
    target.btnConfirm = null;

    // The listener is removed so the button no longer references the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
