/*
 * Connects WorkOrderCompleteActivity's fields to its layout. The constructor finds the photo grid,
 * the text field and the complete button under the given root, or under the activity's decor view.
 * It routes clicks on the button to the activity's onClick through a debouncing listener. unbind
 * clears the three fields and the listener, and a second unbind throws.
 */
package com.torvovio.app.ui.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class WorkOrderCompleteActivity_ViewBinding implements Unbinder {
  private WorkOrderCompleteActivity target;

  /**
   * Keeps the button so unbind can detach its listener after the target fields have been nulled.
   */
  private View view7f090076;

  @UiThread
  public WorkOrderCompleteActivity_ViewBinding(WorkOrderCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderCompleteActivity_ViewBinding(final WorkOrderCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.etDamaged = Utils.findRequiredViewAsType(source, R.id.et_damaged, "field 'etDamaged'", EditText.class);
    // Butter Knife's findRequiredView throws when the id is missing from the layout. The message
    // names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnRomplete' and method 'onClick'");
    target.btnRomplete = Utils.castView(view, R.id.btn_complete, "field 'btnRomplete'", Button.class);
    view7f090076 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderCompleteActivity target = this.target;
    // Clearing target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etDamaged = null;
    target.btnRomplete = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
