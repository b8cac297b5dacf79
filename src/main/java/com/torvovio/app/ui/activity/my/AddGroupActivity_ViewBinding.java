/*
 * Looks up the group-name EditText and the confirm TextView in the activity's view tree, assigns
 * them to its fields, and clears them again on unbind; construct it before using the fields.
 */
package com.torvovio.app.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

/**
 * Binds the group-name field and the confirm text of AddGroupActivity.
 */
public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view has another type.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupActivity target = this.target;
    // A second unbind throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.tvConfirm = null;
  }
}
