/*
 * Connects SelectAreaDialog's three click targets (ll_content, confirm and clear_text) to its
 * onClick. Each view is found with Utils.findRequiredView, kept in a field, and given a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind removes the listeners and
 * drops every reference, and can run only once.
 */
package com.torvovio.app.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class SelectAreaDialog_ViewBinding implements Unbinder {
  private SelectAreaDialog target;

  private View llContentView;
  private View confirmView;
  private View clearTextView;

  @UiThread
  public SelectAreaDialog_ViewBinding(SelectAreaDialog target) {
    // The window's decor view is the search root, so ids are looked up across all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAreaDialog_ViewBinding(final SelectAreaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_text, "method 'onClick'");
    clearTextView = view;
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
    // target being null marks the bindings as cleared, so a second call throws and nothing is
    // detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops these views from calling back into the activity after unbind.
    llContentView.setOnClickListener(null);
    llContentView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
