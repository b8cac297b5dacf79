/*
 * Connects WorkOrderDetailActivity's fields to its layout. The constructor looks up nine views
 * under the given root, or under the activity's decor view. It attaches a debouncing click
 * listener to each of the four action buttons, and every listener forwards to the activity's
 * onClick, which tells them apart by view id. The remaining five views (status text, remark, both
 * grids and the control container) only get assigned to fields. unbind nulls all nine fields and
 * removes the four listeners. A second unbind throws, because the target is cleared on the first
 * call.
 */
package com.torvovio.app.ui.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class WorkOrderDetailActivity_ViewBinding implements Unbinder {
  private WorkOrderDetailActivity target;

  /**
   * Keeps each clickable button so its listener can still be removed in unbind after the target's
   * fields are nulled.
   */
  private View view7f09008b;

  private View view7f0902b3;

  private View view7f090260;

  private View view7f090076;

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(WorkOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderDetailActivity_ViewBinding(final WorkOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not the
    // expected type, so layout changes break binding straight away.
    target.tvStatusNotice = Utils.findRequiredViewAsType(source, R.id.status_notice, "field 'tvStatusNotice'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view7f09008b = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.you_cant_do, "field 'youCantdo' and method 'onClick'");
    target.youCantdo = Utils.castView(view, R.id.you_cant_do, "field 'youCantdo'", Button.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_single, "field 'turnsingle' and method 'onClick'");
    target.turnsingle = Utils.castView(view, R.id.turn_single, "field 'turnsingle'", Button.class);
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views need no click handling, so they are only found and assigned.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewQua = Utils.findRequiredViewAsType(source, R.id.rl_qua, "field 'mRecyclerViewQua'", RecyclerView.class);
    target.controlContainer = Utils.findRequiredViewAsType(source, R.id.control_container, "field 'controlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderDetailActivity target = this.target;
    // The first unbind clears target, so a repeat call fails here instead of reaching the null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusNotice = null;
    target.remark = null;
    target.btnStart = null;
    target.youCantdo = null;
    target.turnsingle = null;
    target.btnComplete = null;
    target.mRecyclerView = null;
    target.mRecyclerViewQua = null;
    target.controlContainer = null;

    // Listeners are removed so the buttons no longer hold a reference back to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
