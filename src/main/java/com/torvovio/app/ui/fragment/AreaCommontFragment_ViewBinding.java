/*
 * Looks up the RecyclerView with id mRecyclerView in the given root view and stores it in the
 * fragment's field. unbind clears that field and detaches the binding, and it may run only once.
 */
package com.torvovio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

/**
 * Binds the area list of AreaCommontFragment.
 */
public class AreaCommontFragment_ViewBinding implements Unbinder {
  private AreaCommontFragment target;

  @UiThread
  public AreaCommontFragment_ViewBinding(AreaCommontFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCommontFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
