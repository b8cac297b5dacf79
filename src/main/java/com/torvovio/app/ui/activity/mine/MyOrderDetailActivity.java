/*
 * Shows one repair order's details and lets the customer act on it: cancel, pick a quoting team,
 * call that team, confirm completion, or rate the work. initData reads an order id and a title
 * from the launching Intent, asks the presenter for the detail, and builds the photo and quote
 * lists. The presenter later calls showOrderDetail, which stores the OrderDetail, fills the views
 * and shows buttons by status code. Button and list-item taps go back to the presenter, and each
 * success callback posts an EventBus event, shows a toast and closes the screen. The orderDetail
 * field stays null until showOrderDetail runs, and the click paths read it.
 */
package com.torvovio.app.ui.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.CustomerOrderListResp;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.bean.OrderDetail;
import com.torvovio.app.bean.StarInfo;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;
import com.torvovio.app.ui.adapter.WorkOrderQuotedAdapter;
import com.torvovio.app.ui.dialog.CommonDialog;
import com.torvovio.app.ui.dialog.EvaluationDialog;
import com.torvovio.app.ui.dialog.YouCantdoDialog;
import com.torvovio.app.ui.presenter.MyOrderDetailPresenter;
import com.torvovio.app.ui.view.MyOrderDetailView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.GlideUtil;
import com.torvovio.app.utlis.PermissionUtils;
import com.torvovio.app.utlis.RecyclerViewHelper;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view callback target and as the click listener that the bound
 * buttons route to.
 */
public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter> implements MyOrderDetailView, View.OnClickListener {


    @BindView(R.id.status_notice)
    TextView tvStatusNotice;
    @BindView(R.id.arrive_time)
    TextView arriveTime;
    @BindView(R.id.arrive_limit)
    TextView arriveLimit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type_dict)
    TextView tvTypeDict;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.device_mode)
    TextView tvDeviceMode;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.device_remark)
    TextView deviceRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_)
    TextView tvOrderPrice;
    @BindView(R.id.status_msg)
    TextView statusMsg;
    @BindView(R.id.facilitator_name)
    TextView facilitatorName;
    @BindView(R.id.facilitator_adds)
    TextView facilitatorAdds;
    @BindView(R.id.tv_cost_range)
    TextView costRange;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.offer_time)
    TextView offerTime;
    @BindView(R.id.team_offer)
    TextView teamOffer;
    @BindView(R.id.rl_facilitator)
    RelativeLayout rlFacilitator;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.turn_single)
    Button btnCancelOrder;
    @BindView(R.id.you_cant_do)
    Button btnEvaluate;
    @BindView(R.id.btn_complete)
    Button btn_complete;
    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_qua)
    RecyclerView mRecyclerViewQua;
    @BindView(R.id.control_container)
    View controlContainer;
    @BindView(R.id.qua_container)
    LinearLayout quaContainer;

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    private DisplayRemotePhotoAdapter photoAdapter;
    private List<ImageAttachListBean> photoList;
    private WorkOrderQuotedAdapter quotedAdapter;
    /**
     * Filled only when the title is 派单中, and only appended to, so each showOrderDetail call with
     * that title adds the team quotes again.
     */
    private List<OrderDetail.SimpleMaintainQuotnListBean> quotedList;
    private CustomerOrderListResp.CustomerOrder engineerOrder;
    /**
     * Null until showOrderDetail runs; the cancel, choose-quote and assessment paths all read it.
     */
    private OrderDetail orderDetail;
    /**
     * Starts as the Intent's title extra and is replaced by the server's status name in
     * showOrderDetail; initTop and the team-quote check compare it to fixed labels.
     */
    private String title;


    YouCantdoDialog youCantdoDialog;
    EditText inputRemark;

    EvaluationDialog mEvaluationDialog;
    /**
     * Kept in a field so the permission result callback can retry the call with the same number
     * once CALL_PHONE is granted.
     */
    private String telPhone;

    @Override
    protected void initData() {
        initToolbar("订单详情");
        // The detail request goes out before the lists and adapters below are built, so
        // showOrderDetail relies on photoAdapter and quotedAdapter existing by the time the detail
        // arrives.
        try {
            // A missing extra gives id 0, which is still sent to the presenter.
            long id = getIntent().getLongExtra("id", 0L);
            title = getIntent().getStringExtra("title");
            presenter.getOrderDetail(id);
            tvStatusNotice.setText(title);
            // Runs here with the Intent title; it runs again in showOrderDetail with the status
            // name.
            initTop();
        } catch (Exception e) {

        }


        photoList = new ArrayList<>();
        quotedList = new ArrayList<>();

        mRecyclerViewQua.setLayoutManager(new LinearLayoutManager(this));
        quotedAdapter = new WorkOrderQuotedAdapter();
        mRecyclerViewQua.setAdapter(quotedAdapter);

        // The helper binds photoList to the photo RecyclerView; showOrderDetail later swaps in the
        // equipment's image list through setNewData.
        photoAdapter = RecyclerViewHelper.commonDisplayRemoteListView(this, mRecyclerView, photoList);
        quotedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetail.SimpleMaintainQuotnListBean item = (OrderDetail.SimpleMaintainQuotnListBean) adapter.getItem(position);
                // btn_second dials the quoting team's phone; btn_first asks the presenter to
                // select that team's user for this order.
                if (view.getId() == R.id.btn_second) {
                    telPhone = item.getQuotnUserTel();
                    call(telPhone);
                } else if (view.getId() == R.id.btn_first) {
                    //选定
                    presenter.chooseQuotUser(orderDetail.getOrderId(), item.getQuotnUserId());
                }

            }
        });

        // Built once and reused on each confirm tap; its input sends an assessment with the typed
        // remark, fixed "1" values and null in place of star ids.
        youCantdoDialog = new YouCantdoDialog(MyOrderDetailActivity.this, new YouCantdoDialog.OnInputClickListener() {
            @Override
            public void onInputClick(String remark) {
                // Concatenating with "" turns the numeric id into a String, so an id of 1024
                // becomes "1024".
                presenter.orderAssessmentSave(orderDetail.getOrderId() + "", "1", remark, "1", null);
            }
        });
    }


    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        this.title = orderDetail.getStatusName();
        // A code outside 0 to 6 matches no case, leaving the notice text set from the Intent
        // title.
        switch (orderDetail.getStatus()) {
            case "0":
                //审核中
                tvStatusNotice.setText("审核中");
                break;
            case "1":
                //待报价
                tvStatusNotice.setText("待报价");
                break;
            case "2":
                //维修中
                tvStatusNotice.setText("维修中");
                break;
            case "3":
                //已处理
                tvStatusNotice.setText("已处理");
                break;
            case "4":
                //已评价
                tvStatusNotice.setText("已评价");
                break;
            case "5":
                //已失败
                tvStatusNotice.setText("已失败");
                break;
            case "6":
                //待指派
                tvStatusNotice.setText("待指派");
                break;
        }

        initTop();
        tvName.setText(orderDetail.getSimpleEquipment().getEqpName());
        tvTypeDict.setText(orderDetail.getSimpleEquipment().getTypeDictName());
        tvBrand.setText(orderDetail.getSimpleEquipment().getBrandDictName());
        tvDeviceMode.setText(orderDetail.getSimpleEquipment().getModelDictName());
        // With lower cost 100 and upper cost 500 this shows "￥ 100~ ￥ 500".
        tvBudget.setText("￥ " + orderDetail.getSimpleEquipment().getLowerCosts() + "~ ￥ " + orderDetail.getSimpleEquipment().getUpperCosts());
        deviceRemark.setText(orderDetail.getDescription());
        photoAdapter.setNewData(orderDetail.getSimpleEquipment().getImageAttachList());
        tvTime.setText("服务时间: " + orderDetail.getArrivalTime());
        companyName.setText("没有返回");
        tvContact.setText(orderDetail.getSimpleCustomer().getContacts());
        tvPhone.setText(orderDetail.getSimpleCustomer().getContactTel());
        tvAddress.setText(orderDetail.getSimpleEquipment().getAddress());
        tvOrderTime.setText(orderDetail.getSubmitTime());
        tvOrderId.setText(orderDetail.getOrderNo());
        // A price of exactly "0" shows the no-budget text; any other value, such as "350", shows
        // "￥ 350".
        tvOrderPrice.setText(orderDetail.price.equals("0") ? "暂无预算费用" : "￥ " + orderDetail.price);


        //服务商报价
        if (orderDetail.getSimpleMaintainQuotn() != null) {
            // With a selected quote the time row and provider card are shown; without one only the
            // time row is hidden, and the card keeps whatever initTop set.
            llTime.setVisibility(View.VISIBLE);
            GlideUtil.loadPortrait(this, "", avatar);
            rlFacilitator.setVisibility(View.VISIBLE);
            facilitatorName.setText(orderDetail.getSimpleMaintainQuotn().getQuotnUserName());
            // Joins province, city and county with "/", so "A", "B" and "C" give "A/B/C".
            facilitatorAdds.setText(orderDetail.getSimpleMaintainQuotn().getProvinceName()+ "/"+
                    orderDetail.getSimpleMaintainQuotn().getCityName()+"/"+orderDetail.getSimpleMaintainQuotn().getCountyName());
            //是否含税: 1-含税
            String isTax = "1".equals(orderDetail.getSimpleMaintainQuotn().getTaxFlag()) ? ",含税" : ",不含税";
            // Only the quote's upper cost is shown, followed by the tax note; an upper cost of 800
            // with taxFlag "1" gives "￥800,含税", any other flag gives ",不含税".
            costRange.setText("￥"+orderDetail.getSimpleMaintainQuotn().getUpperCosts() + isTax);
            tvRemark.setText(orderDetail.getSimpleMaintainQuotn().getRemark());
            offerTime.setText(orderDetail.getSimpleMaintainQuotn().getCreateTime());
            arriveTime.setText(orderDetail.getSimpleMaintainQuotn().getServeTime());
            // The expected period is shown in hours, so 24 becomes "24小时".
            arriveLimit.setText(orderDetail.getSimpleMaintainQuotn().getExpectPeriod()+"小时");
        } else {
            llTime.setVisibility(View.GONE);
        }

        // The check passes only when the status name just taken from the detail equals 派单中.
        if (!"待验收".equals(title) && "派单中".equals(title)) {

            //团队报价
            teamOffer.setText("有" + orderDetail.getSimpleMaintainQuotnList().size() + "个团队报价");
            quotedList.addAll(orderDetail.getSimpleMaintainQuotnList());
            quotedAdapter.setNewData(quotedList);
        }

        // Statuses 0, 1, 2 and 6 share the cancel button; status 3 shows both the rate and confirm
        // buttons; other codes show neither. This method only makes buttons visible and does not
        // hide them.
        switch (orderDetail.getStatus()) {
            case "0":
                //审核中
            case "1":
                //待报价
            case "2":
                //维修中
            case "6":
                //待指派
                btnCancelOrder.setVisibility(View.VISIBLE);
                break;
            case "3":
                //已处理
                btnEvaluate.setVisibility(View.VISIBLE);
                btn_complete.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * When checkAndRequestPermission returns true the number is dialled now; otherwise nothing
     * happens here, and onRequestPermissionsResult retries with the saved telPhone.
     */
    public void call(String phone) {
        //判断权限
        if (PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CALL_PHONE, PermissionUtils.CALL_PHONE)) {
            callPhone(phone);
        }
    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer, which is why call() checks
     * CALL_PHONE before reaching here.
     */
    public void callPhone(String phone) {
        //意图：想干什么事
        Intent intent = new Intent(Intent.ACTION_CALL);//直接拨打
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // CALL_PHONE must match the code used in call(). An empty grantResults, as from a
        // cancelled request, counts as denied.
        if (requestCode == PermissionUtils.CALL_PHONE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Goes through call() rather than callPhone(), so the permission is checked once
                // more before dialling.
                call(telPhone);
            } else {
                ToastUtil.show("起重机调用摄像头权限被禁\n请进入设置界面开启");
            }
        } else {
            // Results for any other request code go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected MyOrderDetailPresenter createPresenter() {
        return new MyOrderDetailPresenter(this);
    }


    /**
     * Only the three listed titles change visibility; any other title leaves the views as they
     * are, and nothing here hides quaContainer again.
     */
    private void initTop() {

        if ("待报价".equals(title)) {
            // 待报价
            statusMsg.setVisibility(View.GONE);
            rlFacilitator.setVisibility(View.GONE);
        } else if ("待验收".equals(title)) {
            //待验收
            statusMsg.setVisibility(View.VISIBLE);
            rlFacilitator.setVisibility(View.VISIBLE);
        } else if ("派单中".equals(title)) {
            //派单中
            quaContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.turn_single, R.id.you_cant_do, R.id.btn_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.turn_single:

                // The order is cancelled by its bizId only after the user confirms in the dialog.
                CommonDialog.showDialog(this, "您确定要取消当前订单吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(orderDetail.bizId);
                    }
                });
                break;
            case R.id.btn_complete:
                // Opens the remark dialog built in initData; its confirm sends the remark-only
                // assessment.
                youCantdoDialog.show();
                break;
            case R.id.you_cant_do:
                // The dialog is kept in a field so the save callback can dismiss it.
                mEvaluationDialog = EvaluationDialog.showDialog(this, new EvaluationDialog.OnConfirmClickListener() {
                    @Override
                    public void OnConfirm(String star, List<StarInfo.DataBean> stars) {
                        List<Integer> starIds = new ArrayList<>();
                        for (StarInfo.DataBean dataBean : stars) {
                            // Each star id must be numeric text; Integer.valueOf throws
                            // NumberFormatException otherwise.
                            starIds.add(Integer.valueOf(dataBean.getId()));
                        }
                        // Star path sends an empty remark and the rating with the chosen
                        // star ids.
                        presenter.orderAssessmentSave(orderDetail.getOrderId() + "", "1", "", star, starIds);
                    }
                });
                break;
        }
    }

    @Override
    public void cancelOrder() {
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_CANCELORDER));
        ToastUtil.show("操作成功");
        finish();
    }

    @Override
    public void showOrderFail() {
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_CANCELORDER));
        ToastUtil.show("操作成功");
        finish();
    }

    @Override
    public void orderAssessmentSave() {
        if (mEvaluationDialog != null) {
            mEvaluationDialog.dismiss();
        }
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_COMPLETE));
        ToastUtil.show("操作成功");
        finish();
    }

    @Override
    public void chooseQuotUser() {
        ToastUtil.show("操作成功");
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_CANCELORDER));
        finish();
    }
}
