/*
 * Connects a CustomersInActivity to the views of its layout with ButterKnife. The constructor
 * looks up each view by ID, stores it in the activity's fields, and attaches click listeners that
 * forward to the activity's onClick; unbind undoes all of this. Views that carry a listener are
 * also kept in this class's own fields, because unbind needs them to detach the listeners after
 * the activity's fields have been cleared. Binding has to run on the UI thread once the layout
 * exists, and each binding can be unbound once.
 */
package com.torvovio.app.ui.activity.login;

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

public class CustomersInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a cleared binding is recognised.
   */
  private CustomersInActivity target;

  private View customerTypeView;

  private View positiveView;

  private View reverseView;

  private View areaView;

  private View delete1View;

  private View delete2View;

  /**
   * bt_enter has no field on the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View enterView;

  @UiThread
  public CustomersInActivity_ViewBinding(CustomersInActivity target) {
    // The window's decor view becomes the search root, so IDs are looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomersInActivity_ViewBinding(final CustomersInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the description string, if the ID is
    // absent or the view has another type, so layout mismatches fail at bind time instead of
    // surfacing later as a null.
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
    // Clickable views are found once and then cast, so the same instance receives both the field
    // and the listener; the description names both uses so a failure shows which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.customer_type, "field 'customerType' and method 'onClick'");
    target.customerType = Utils.castView(view, R.id.customer_type, "field 'customerType'", TextView.class);
    customerTypeView = view;
    // The debouncing listener suppresses rapid repeat clicks; all seven listeners hand the clicked
    // view to the single onClick, which must tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'mIvPositive' and method 'onClick'");
    target.mIvPositive = Utils.castView(view, R.id.iv_positive, "field 'mIvPositive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'mIvReverse' and method 'onClick'");
    target.mIvReverse = Utils.castView(view, R.id.iv_reverse, "field 'mIvReverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvNArea' and method 'onClick'");
    target.mTvNArea = Utils.castView(view, R.id.tv_area, "field 'mTvNArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'ivDelete1' and method 'onClick'");
    target.ivDelete1 = Utils.castView(view, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
    delete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'ivDelete2' and method 'onClick'");
    target.ivDelete2 = Utils.castView(view, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.bt_enter, "method 'onClick'");
    enterView = view;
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
    // A local copy is needed because the field is cleared before the activity's fields are nulled.
    CustomersInActivity target = this.target;
    // A second call to unbind fails here with a clear message, instead of failing on the
    // already-nulled listener views below.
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

    // Each listener captures the activity, so detaching it drops the view's reference to the
    // activity; the stored view reference is then released as well.
    customerTypeView.setOnClickListener(null);
    customerTypeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
