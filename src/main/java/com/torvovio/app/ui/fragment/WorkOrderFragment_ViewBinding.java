/*
 * Butter Knife binding for WorkOrderFragment. The constructor finds tab_layout in the given root
 * and assigns it to typeTabLayout. It fails if that view is missing or is not a CommonTabLayout.
 * unbind clears the field again.
 */
package com.torvovio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;
import com.flyco.tablayout.CommonTabLayout;

public class WorkOrderFragment_ViewBinding implements Unbinder {
  private WorkOrderFragment target;

  @UiThread
  public WorkOrderFragment_ViewBinding(WorkOrderFragment target, View source) {
    this.target = target;

    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'typeTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTabLayout = null;
  }
}
