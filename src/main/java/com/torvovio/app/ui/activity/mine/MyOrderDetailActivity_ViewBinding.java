/*
 * Connects MyOrderDetailActivity's view fields to the views of its layout and routes three button
 * taps to the activity's onClick. The constructor looks up each id under a root view, casts it to
 * the field's type and stores it on the target. The three clickable views are also kept here so
 * that unbind can remove their listeners. unbind may run at most once after construction: it
 * clears every field the constructor set and detaches the listeners.
 */
package com.torvovio.app.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvovio.app.R;
import com.torvovio.app.widget.CircleImageView;

/**
 * Holds the target only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  /**
   * Kept apart from the target's button fields because unbind nulls those first and still needs
   * these views to detach their listeners.
   */
  private View cancelOrderClickView;
  private View evaluateClickView;
  private View btnCompleteClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each fetched as a plain View before being cast.
    View view;
    target.tvStatusNotice = Utils.findRequiredViewAsType(source, R.id.status_notice, "field 'tvStatusNotice'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.arriveLimit = Utils.findRequiredViewAsType(source, R.id.arrive_limit, "field 'arriveLimit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeDict = Utils.findRequiredViewAsType(source, R.id.tv_type_dict, "field 'tvTypeDict'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvDeviceMode = Utils.findRequiredViewAsType(source, R.id.device_mode, "field 'tvDeviceMode'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.deviceRemark = Utils.findRequiredViewAsType(source, R.id.device_remark, "field 'deviceRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_, "field 'tvOrderPrice'", TextView.class);
    target.statusMsg = Utils.findRequiredViewAsType(source, R.id.status_msg, "field 'statusMsg'", TextView.class);
    target.facilitatorName = Utils.findRequiredViewAsType(source, R.id.facilitator_name, "field 'facilitatorName'", TextView.class);
    target.facilitatorAdds = Utils.findRequiredViewAsType(source, R.id.facilitator_adds, "field 'facilitatorAdds'", TextView.class);
    target.costRange = Utils.findRequiredViewAsType(source, R.id.tv_cost_range, "field 'costRange'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.offerTime = Utils.findRequiredViewAsType(source, R.id.offer_time, "field 'offerTime'", TextView.class);
    target.teamOffer = Utils.findRequiredViewAsType(source, R.id.team_offer, "field 'teamOffer'", TextView.class);
    target.rlFacilitator = Utils.findRequiredViewAsType(source, R.id.rl_facilitator, "field 'rlFacilitator'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    // Fetched as a plain View so the same object can be cast into the field, kept for unbind and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.turn_single, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.turn_single, "field 'btnCancelOrder'", Button.class);
    cancelOrderClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The you_cant_do id fills btnEvaluate and shares the same onClick route.
    view = Utils.findRequiredView(source, R.id.you_cant_do, "field 'btnEvaluate' and method 'onClick'");
    target.btnEvaluate = Utils.castView(view, R.id.you_cant_do, "field 'btnEvaluate'", Button.class);
    evaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for btn_complete, whose field name keeps the underscore used in the activity.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onClick'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewQua = Utils.findRequiredViewAsType(source, R.id.rl_qua, "field 'mRecyclerViewQua'", RecyclerView.class);
    // Stored as a plain View with no cast, matching the field's declared type.
    target.controlContainer = Utils.findRequiredView(source, R.id.control_container, "field 'controlContainer'");
    target.quaContainer = Utils.findRequiredViewAsType(source, R.id.qua_container, "field 'quaContainer'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is set to null before anything
   * else is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null, so the activity's view fields are
    // unusable after this point.
    target.tvStatusNotice = null;
    target.arriveTime = null;
    target.arriveLimit = null;
    target.tvName = null;
    target.tvTypeDict = null;
    target.tvBrand = null;
    target.tvDeviceMode = null;
    target.tvBudget = null;
    target.deviceRemark = null;
    target.tvTime = null;
    target.companyName = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.tvOrderPrice = null;
    target.statusMsg = null;
    target.facilitatorName = null;
    target.facilitatorAdds = null;
    target.costRange = null;
    target.tvRemark = null;
    target.offerTime = null;
    target.teamOffer = null;
    target.rlFacilitator = null;
    target.avatar = null;
    target.btnCancelOrder = null;
    target.btnEvaluate = null;
    target.btn_complete = null;
    target.mRecyclerView = null;
    target.mRecyclerViewQua = null;
    target.controlContainer = null;
    target.quaContainer = null;
    target.llTime = null;

    // Removing the listeners drops the anonymous classes' references to target, which they
    // captured as the final constructor parameter.
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
    evaluateClickView.setOnClickListener(null);
    evaluateClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
