/*
 * ButterKnife binding for SetCategoryActivity: the constructors look up the RecyclerView and the
 * confirm TextView by id in a source view, the window decor view by default, and assign them to
 * the activity's fields, failing if a required view is missing or of the wrong type. unbind clears
 * those fields.
 */
package com.torvovio.app.ui.activity.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class SetCategoryActivity_ViewBinding implements Unbinder {
  private SetCategoryActivity target;

  @UiThread
  public SetCategoryActivity_ViewBinding(SetCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCategoryActivity_ViewBinding(SetCategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCategoryActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mConfirm = null;
  }
}
