/*
 * Connects ModifyPassWordActivity's view fields to its layout and sends clicks on the get-code and
 * submit buttons to the activity's onClick; unbind reverses both. Sharing the activity's package
 * lets it assign the activity's package-private fields.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View regCodeView;

  private View btPawView;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method names if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.reg_getcode, "field 'regCode' and method 'onClick'");
    target.regCode = Utils.castView(view, R.id.reg_getcode, "field 'regCode'", Button.class);
    regCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text inputs are looked up by type only and get no click handling.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etPhone'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    // bt_paw receives clicks but is never stored on the activity, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.bt_paw, "method 'onClick'");
    btPawView = view;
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
    ModifyPassWordActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    target.regCode = null;
    target.etPhone = null;
    target.inputCode = null;
    target.password = null;
    target.confirmPassword = null;

    // Detaching the listeners ends their hold on the activity through target.
    regCodeView.setOnClickListener(null);
    regCodeView = null;
    btPawView.setOnClickListener(null);
    btPawView = null;
  }
}
