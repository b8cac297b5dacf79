/*
 * Connects WorkOrderWorkingActivity to its layout through Butter Knife. The constructor looks up
 * the recycler view and the complete button under a root view and stores the recycler view in the
 * activity's field. It routes button taps to the activity's onClick through a debouncing listener.
 * unbind undoes all of this exactly once.
 */
package com.torvovio.app.ui.activity.work;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class WorkOrderWorkingActivity_ViewBinding implements Unbinder {
  private WorkOrderWorkingActivity target;

  private View btnCompleteView;

  @UiThread
  public WorkOrderWorkingActivity_ViewBinding(WorkOrderWorkingActivity target) {
    // With no root given, lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderWorkingActivity_ViewBinding(final WorkOrderWorkingActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequired* throws if the id is absent, and the quoted text names the binding in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst of taps does not submit
    // the form twice.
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
    WorkOrderWorkingActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
