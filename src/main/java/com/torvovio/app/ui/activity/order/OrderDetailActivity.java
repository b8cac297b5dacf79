/*
 * Shows an engineer's view of one work order and whether it can be quoted. initData sends two
 * presenter requests for the intent's "id" and builds the photo list. showOrderDetail stores the
 * result, fills the text views by id and enables the confirm button only when the order has been
 * taken and not yet quoted. Confirming passes the stored detail to OrderQuotationActivity and
 * closes this screen.
 */
package com.torvovio.app.ui.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.EngineerOrderDetail;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;
import com.torvovio.app.ui.presenter.OrderDetailPresenter;
import com.torvovio.app.ui.view.OrderDetailView;
import com.torvovio.app.utlis.RecyclerViewHelper;
import com.torvovio.app.utlis.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {

    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;

    @BindView(R.id.top_toast)
    TextView tvToast;
    @BindView(R.id.ll_submit)
    View submitWrap;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private DisplayRemotePhotoAdapter photoAdapter;
    private List<ImageAttachListBean> photoList;
    /**
     * Null until showOrderDetail runs; onClick sends it as the "info" extra.
     */
    private EngineerOrderDetail detail;


    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(OrderDetailActivity.this);
    }

    @Override
    protected void initData() {
        initToolbar("订单详情");

        // Any exception from the two requests is printed and ignored, so the screen still opens. A
        // missing id arrives as 0.
        try {
            long id = getIntent().getLongExtra("id", 0);
            presenter.getOrderDetail(id);
            presenter.isOrderTaking(id); //判断订单是否接单
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is created before the adapter is built, and setNewData replaces its rows later.
        photoList = new ArrayList<>();
        photoAdapter = RecyclerViewHelper.commonDisplayRemoteListView(this, mRecyclerView, photoList);
    }

    /**
     * A null value leaves the view's layout text unchanged. The id has to refer to a TextView, or
     * the cast fails.
     */
    private void setText(int id, String text) {
        if (text == null) return;

        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        // Repeated taps are dropped, and the screen closes after the quotation screen is started,
        // so Back does not return here.
        if (view.getId() == R.id.btn_confirm) {
            if (Utils.isFastClick()) return;
            Intent intent = new Intent(this, OrderQuotationActivity.class);
            intent.putExtra("info", detail);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The taking state is taken from the detail's engineerOrderTakingResp, so this callback has
     * nothing to do.
     */
    @Override
    public void showIsOrderTaking(Boolean isTaking, String message) {

    }

    @Override
    public void showOrderDetail(EngineerOrderDetail engineerOrderDetail) {
        this.detail = engineerOrderDetail;
        photoAdapter.setNewData(engineerOrderDetail.mtrImageList);
        // This early disable is overridden by the check further down, which sets the button state
        // again.
        if (engineerOrderDetail.quotnFlag) {
            btnConfirm.setText("已报价");
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.btn_reset_normal);
        }

        // Example: eqpName "Pump" and orderType "Repair" give the title "Pump | Repair".
        setText(R.id.title, engineerOrderDetail.eqpName + " | " + engineerOrderDetail.orderType);    //工单详情名称

        setText(R.id.region_address, engineerOrderDetail.address);      //地址

        setText(R.id.order_num, engineerOrderDetail.orderNo);
        setText(R.id.order_num2, engineerOrderDetail.orderNo);
        setText(R.id.device_name, engineerOrderDetail.typeDict);
        setText(R.id.device_brand, engineerOrderDetail.brandDict);
        setText(R.id.device_mode, engineerOrderDetail.modelDict);
        // The device_cnt view shows the customer name, the same value as company_name.
        setText(R.id.device_cnt, engineerOrderDetail.custName);

        // Only the exact string "0.00" counts as no budget. Otherwise lower "100.00" and upper
        // "500.00" show as "￥ 100.00~ ￥ 500.00".
        if (engineerOrderDetail.upperCosts.equals("0.00")) {
            setText(R.id.coast, "暂无预算费用");            //费用区间
        } else {
            setText(R.id.coast, "￥ " + engineerOrderDetail.lowerCosts + "~ " + "￥ " + engineerOrderDetail.upperCosts);
        }

        setText(R.id.remark, engineerOrderDetail.description);          //备注
        setText(R.id.service_time, engineerOrderDetail.arrivalTime);
        setText(R.id.company_name, engineerOrderDetail.custName);
        setText(R.id.contact_user, engineerOrderDetail.contacts);
        setText(R.id.contact_tel, engineerOrderDetail.contactTel);
        setText(R.id.time, engineerOrderDetail.createTime);
        btnConfirm.setText(engineerOrderDetail.quotnFlag ? "已报价" : "订单报价");

        // quotnFlag 是否已经报价 (接单报价才能点击订单报价)
        if (engineerOrderDetail.engineerOrderTakingResp.takingFLag && !engineerOrderDetail.quotnFlag) {
            // Taken and not yet quoted is the only case that enables the button; the other three
            // combinations disable it with the reset background.
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.s_btn_main);
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundResource(R.drawable.btn_reset_normal);
        }

        // The tip is shown only for a non-empty message and is never hidden again here once it has
        // been shown.
        if (!TextUtils.isEmpty(engineerOrderDetail.engineerOrderTakingResp.message)) {
            tvToast.setVisibility(View.VISIBLE);
            tvToast.setText("温馨提示: " + engineerOrderDetail.engineerOrderTakingResp.message);
        }
    }
}
