/*
 * Attaches debouncing click listeners to the confirm, region-select and type-select views of
 * OrderFragment's layout. Each listener passes the tapped view to OrderFragment.onClick, which
 * switches on its id. No fragment fields are assigned, and the three views are kept only here so
 * that unbind can remove their listeners.
 */
package com.torvovio.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View confirmClickView;

  private View btnRegionSelectClickView;

  private View btnTypeSelectClickView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_region_select, "method 'onClick'");
    btnRegionSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type_select, "method 'onClick'");
    btnTypeSelectClickView = view;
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
    // No fragment fields need clearing, so target is only checked and nulled, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    btnRegionSelectClickView.setOnClickListener(null);
    btnRegionSelectClickView = null;
    btnTypeSelectClickView.setOnClickListener(null);
    btnTypeSelectClickView = null;
  }
}
