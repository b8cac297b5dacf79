/*
 * Connects each of LookOfferActivity's annotated view fields to the layout view with the matching
 * id and checks the type on the way. No click listeners are set, so unbind only clears the fields.
 */
package com.torvovio.app.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvovio.app.R;

public class LookOfferActivity_ViewBinding implements Unbinder {
  private LookOfferActivity target;

  @UiThread
  public LookOfferActivity_ViewBinding(LookOfferActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookOfferActivity_ViewBinding(LookOfferActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.regionAddress = Utils.findRequiredViewAsType(source, R.id.region_address, "field 'regionAddress'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    // This id does not match the field's name: the company_name view is stored as serveTime.
    target.serveTime = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'serveTime'", TextView.class);
    target.coast = Utils.findRequiredViewAsType(source, R.id.coast, "field 'coast'", TextView.class);
    // The contact_user view is stored as expectPeriod, so it shows the period text, not a contact.
    target.expectPeriod = Utils.findRequiredViewAsType(source, R.id.contact_user, "field 'expectPeriod'", TextView.class);
    target.deviceBrand = Utils.findRequiredViewAsType(source, R.id.device_brand, "field 'deviceBrand'", TextView.class);
    target.deviceMode = Utils.findRequiredViewAsType(source, R.id.device_mode, "field 'deviceMode'", TextView.class);
    // The contact_tel view is stored as quotePrice and shows the price.
    target.quotePrice = Utils.findRequiredViewAsType(source, R.id.contact_tel, "field 'quotePrice'", TextView.class);
    target.tvtax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvtax'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvDescription'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookOfferActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity stops holding its views after unbinding.
    target.titleTv = null;
    target.regionAddress = null;
    target.orderNum = null;
    target.deviceName = null;
    target.serveTime = null;
    target.coast = null;
    target.expectPeriod = null;
    target.deviceBrand = null;
    target.deviceMode = null;
    target.quotePrice = null;
    target.tvtax = null;
    target.tvRemark = null;
    target.tvDescription = null;
    target.mRecyclerView = null;
  }
}
