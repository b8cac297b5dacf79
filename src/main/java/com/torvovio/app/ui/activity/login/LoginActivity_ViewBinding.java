/*
 * Connects LoginActivity's bound fields to the views of its layout and routes clicks on five views
 * to LoginActivity.onClick; unbind undoes both. Sharing the activity's package lets it assign the
 * package-private view fields directly. Each clickable view is kept in its own field because
 * unbind must detach exactly the listeners the constructor attached.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  private View btLoginView;

  private View tvRegView;

  private View getCodeView;

  private View btRegView;

  private View tvModifyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the layout
    // lacks the id. A removed view therefore fails at binding time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    btLoginView = view;
    // Each clickable view gets a DebouncingOnClickListener that forwards the click to the
    // activity's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields only need a typed lookup and get no click handler.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'mTvloginType' and method 'onClick'");
    target.mTvloginType = Utils.castView(view, R.id.tv_reg, "field 'mTvloginType'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_reg and tv_modify have no field on the activity, so only the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_reg, "method 'onClick'");
    btRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    tvModifyView = view;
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
    LoginActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after, so the next call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them sees
    // null.
    target.mBtLogin = null;
    target.etPhone = null;
    target.password = null;
    target.mTvloginType = null;
    target.mGetCode = null;

    // The listeners are removed because each one reaches the activity through target.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btRegView.setOnClickListener(null);
    btRegView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
  }
}
