/*
 * ButterKnife binding for ServiceTypeSelectActivity: the constructors look up the two
 * RecyclerViews by id in a source view, the window decor view by default, and assign them to the
 * activity's fields, failing if a required view is missing or of the wrong type. unbind clears
 * those fields.
 */
package com.torvovio.app.ui.activity.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class ServiceTypeSelectActivity_ViewBinding implements Unbinder {
  private ServiceTypeSelectActivity target;

  @UiThread
  public ServiceTypeSelectActivity_ViewBinding(ServiceTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTypeSelectActivity_ViewBinding(ServiceTypeSelectActivity target, View source) {
    this.target = target;

    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeSelectActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRv = null;
    target.mRightRv = null;
  }
}
