/*
 * Binds the views of CustomersInFragment's layout to the fragment's fields and sends taps on five
 * of them to its onClick, then undoes all of it in unbind. The constructor looks up each id under
 * the given root view. The quoted description names the field in the error that a lookup raises
 * when the id is missing or the view has the wrong type. The five clickable views are also kept in
 * this object's own fields, because unbind nulls the fragment's fields before it detaches the
 * listeners. Each binding can be unbound only once.
 */
package com.torvovio.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class CustomersInFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is set to null on the first unbind, which
   * is how a second call is caught.
   */
  private CustomersInFragment target;

  /**
   * These five are the views that received listeners here. They are held separately from the
   * fragment's fields so the listeners can still be removed after those fields are nulled.
   */
  private View clickPositive;
  private View clickReverse;
  private View clickArea;
  private View clickDelete1;
  private View clickDelete2;

  /**
   * Lookups and listener setup happen in one pass. If any required id is missing, the exception
   * leaves the fields bound before it already set, with no listeners on the later views.
   */
  @UiThread
  public CustomersInFragment_ViewBinding(final CustomersInFragment target, View source) {
    this.target = target;

    View view;
    target.mInputNameFirm = Utils.findRequiredViewAsType(source, R.id.input_name_firm, "field 'mInputNameFirm'", EditText.class);
    target.mInputLicense = Utils.findRequiredViewAsType(source, R.id.input_license, "field 'mInputLicense'", EditText.class);
    target.mInputContact = Utils.findRequiredViewAsType(source, R.id.input_contact, "field 'mInputContact'", EditText.class);
    target.mInputContactPhone = Utils.findRequiredViewAsType(source, R.id.input_contact_phone, "field 'mInputContactPhone'", EditText.class);
    target.mInputDutuies = Utils.findRequiredViewAsType(source, R.id.input_dutuies, "field 'mInputDutuies'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mInputName'", EditText.class);
    target.mInputCard = Utils.findRequiredViewAsType(source, R.id.input_card, "field 'mInputCard'", EditText.class);
    target.mInputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'mInputAddress'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customer_type, "field 'customerType'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    // The view is found once and then cast, so the same instance is stored in the fragment field,
    // kept in clickPositive, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
    clickPositive = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap
    // reaches onClick once. All five handlers pass the tapped view, so the fragment must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse, "field 'mIvReverse'", ImageView.class);
    clickReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named mTvNArea while the id is tv_area. The string only labels the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvNArea' and method 'onClick'");
    target.mTvNArea = Utils.castView(view, R.id.tv_area, "field 'mTvNArea'", TextView.class);
    clickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    clickDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    clickDelete2 = view;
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
    CustomersInFragment target = this.target;
    // A second unbind throws here before anything is touched, instead of failing later on the
    // already-null click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputNameFirm = null;
    target.mInputLicense = null;
    target.mInputContact = null;
    target.mInputContactPhone = null;
    target.mInputDutuies = null;
    target.mRecyclerView = null;
    target.mInputName = null;
    target.mInputCard = null;
    target.mInputAddress = null;
    target.inputPhone = null;
    target.mTvNum = null;
    target.customerType = null;
    target.tvTop = null;
    target.llPersonal = null;
    target.llCompany = null;
    target.mIvPositive = null;
    target.mIvReverse = null;
    target.mTvNArea = null;
    target.ivDelete1 = null;
    target.ivDelete2 = null;

    // Removing each listener drops the anonymous handler that captured the fragment, so these
    // views stop holding a reference to it. The local copies are used because the fragment's
    // fields were nulled just above.
    clickPositive.setOnClickListener(null);
    clickPositive = null;
    clickReverse.setOnClickListener(null);
    clickReverse = null;
    clickArea.setOnClickListener(null);
    clickArea = null;
    clickDelete1.setOnClickListener(null);
    clickDelete1 = null;
    clickDelete2.setOnClickListener(null);
    clickDelete2 = null;
  }
}
