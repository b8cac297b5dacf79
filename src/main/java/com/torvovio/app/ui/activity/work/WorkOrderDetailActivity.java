/*
 * Shows one engineer work order and offers the engineer's actions on it. initData reads the id and
 * asks the presenter for details. showOrderDetail fills the text views, status label and photos,
 * sets which buttons are visible from the response flags, and keeps the response for later.
 * onClick handles four buttons: start, cannot-do (a reason dialog), transfer, and complete.
 * Transfer opens a group list, and the chosen value comes back as an EVENT_SINGLE event in
 * receiveEvent, which then calls the presenter. Complete sends the user to one of two screens
 * depending on the service type. Each success callback shows a toast, posts EVENT_ORDERSTART and
 * finishes.
 */
package com.torvovio.app.ui.activity.work;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.bean.MyEngineerOrderDetailResp;
import com.torvovio.app.ui.activity.mine.MyGroupListActivity;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;
import com.torvovio.app.ui.adapter.WorkOrderQuotedAdapter;
import com.torvovio.app.ui.dialog.YouCantdoDialog;
import com.torvovio.app.ui.presenter.WorkOrderDetailPresenter;
import com.torvovio.app.ui.view.WorkOrderDetailView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.RecyclerViewHelper;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailActivity extends BaseActivity<WorkOrderDetailPresenter> implements WorkOrderDetailView, View.OnClickListener {

    @BindView(R.id.rl_photo)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_qua)
    RecyclerView mRecyclerViewQua;

    @BindView(R.id.status_notice)
    TextView tvStatusNotice;

    @BindView(R.id.remark)
    TextView remark;

    @BindView(R.id.btn_start)
    Button btnStart;

    @BindView(R.id.you_cant_do)
    Button youCantdo;

    @BindView(R.id.turn_single)
    Button turnsingle;

    @BindView(R.id.btn_complete)
    Button btnComplete;

    @BindView(R.id.control_container)
    LinearLayout controlContainer;


    private DisplayRemotePhotoAdapter photoAdapter;
    /**
     * Collects remote image attachments from the detail response. RecyclerViewHelper builds the
     * adapter around this list.
     */
    private List<ImageAttachListBean> photoList;

    private WorkOrderQuotedAdapter quotedAdapter;
    private List<String> quotedList;

    /**
     * Order id from the "id" extra; 0 when the extra is absent.
     */
    int id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_detail;
    }


    @Override
    protected WorkOrderDetailPresenter createPresenter() {
        return new WorkOrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("工单详情");
        try {
            id = getIntent().getIntExtra("id", 0);
            presenter.getOrderDetail(id);
        } catch (Exception e) {
        }
        photoList = new ArrayList<>();
        photoAdapter = RecyclerViewHelper.commonDisplayRemoteListView(this, mRecyclerView, photoList);
    }


    /**
     * A null message is skipped, so the layout's existing text stays. The view is looked up by id
     * on every call. The parameter id hides the order id field.
     */
    private void setText(int id, String message) {
        if (message == null) return;

        TextView textView = findViewById(id);
        textView.setText(message);
    }

    /**
     * Set by showOrderDetail and read when the complete button is tapped to choose the next
     * screen.
     */
    private MyEngineerOrderDetailResp detailResp;

    //回显数据
    @Override
    public void showOrderDetail(MyEngineerOrderDetailResp response) {
        this.detailResp = response;


        setText(R.id.device_name, response.getSimpleEquipment().getEqpName());
        setText(R.id.device_brand, response.getSimpleEquipment().getBrandDict());
        setText(R.id.device_mode, response.getSimpleEquipment().getModelDict());

        //状态: -1 已删除 0审核中 1待报价 2维修中 3待验收 4已评价 5已失败 6待指派
        switch (response.getStatus()) {
            case "0":
                tvStatusNotice.setText("审核中");
                break;
            case "1":
                tvStatusNotice.setText("待报价");
                break;
            case "2":
                tvStatusNotice.setText("维修中");
                break;
            case "3":
                tvStatusNotice.setText("待验收");
                break;
            case "4":
                tvStatusNotice.setText("已评价");
                break;
            case "5":
                tvStatusNotice.setText("已失败");
                break;
            case "6":
                tvStatusNotice.setText("待指派");
                break;
            case "-1":
                tvStatusNotice.setText("已删除");
                break;
        }

        // The string concatenation means the message is never null, so this line always writes the
        // price.
        setText(R.id.price, "￥" + response.getSimpleEquipment().upperCosts);

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the remark.
        if (TextUtils.isEmpty(response.getSimpleEquipment().getDescription())) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            remark.setText(response.getSimpleEquipment().getDescription());
        }

        // Attachments are added to whatever the list already holds, then handed back to the
        // adapter.
        photoList.addAll(response.getSimpleEquipment().getImageAttachList());
        photoAdapter.setNewData(photoList);

        setText(R.id.company_name, response.getSimpleCustomer().getCustName());

        setText(R.id.contact_user, response.getSimpleCustomer().getContacts());
        setText(R.id.contact_tel, response.getSimpleCustomer().getContactTel());
        setText(R.id.address, response.getSimpleCustomer().getCustAddress());
        setText(R.id.order_num, response.getSimpleOrder().getNo());
        setText(R.id.service_type, response.getSimpleOrder().getServiceTypeName());
        setText(R.id.pperCosts, "￥ " + response.getSimpleQuotn().getUpperCosts());
        setText(R.id.engineer, response.getImpUserName());
        setText(R.id.begin_time, response.getSimpleOrder().getServeTime());

        //是否可以转单
        if (response.getTeamOrderFlag().equals("0")) {
            turnsingle.setVisibility(View.GONE);
        } else {
            turnsingle.setVisibility(View.VISIBLE);

        }

        //是否开始维修
        if (response.getServeFlag().equals("1")) {

            btnStart.setVisibility(View.VISIBLE);
        } else {
            btnStart.setVisibility(View.GONE);
        }
        //是否完成维修
        if (response.getFinishFlag().equals("1")) {

            btnComplete.setVisibility(View.VISIBLE);
            youCantdo.setVisibility(View.VISIBLE);

        } else {
            btnComplete.setVisibility(View.GONE);
            youCantdo.setVisibility(View.GONE);
        }

    }


    EditText inputRemark;

    @OnClick({R.id.btn_start, R.id.you_cant_do, R.id.turn_single, R.id.btn_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (Utils.isFastClick()) return;

                presenter.engineerOrderStart(id, "0", "0");

                break;
            case R.id.you_cant_do:
                if (Utils.isFastClick()) return;
                // The dialog collects a reason and sends it with the id. On success the presenter
                // calls showOrderFail.
                new YouCantdoDialog(this, new YouCantdoDialog.OnInputClickListener() {
                    @Override
                    public void onInputClick(String reason) {
                        presenter.engineerOrderFail(reason, id);
                    }
                }).show();
                break;
            // The braces give this case its own intent variable, separate from the one in the
            // complete case.
            case R.id.turn_single: {
                if (Utils.isFastClick()) return;

                // The group list is opened without a result request. The chosen value comes back
                // through receiveEvent as EVENT_SINGLE.
                Intent intent = new Intent(this, MyGroupListActivity.class);
                intent.putExtra("type", "9999");
                startActivity(intent);
            }


            break;

            //完成维修
            case R.id.btn_complete:
                if (Utils.isFastClick()) return;

                // Service types CONCHECK and GENCHECK go to WorkOrderWorkingActivity, and every
                // other type goes to WorkOrderCompleteActivity. Both get the id, and this screen
                // finishes.
                if ("CONCHECK".equals(detailResp.getSimpleOrder().getServiceType())||"GENCHECK".equals(detailResp.getSimpleOrder().getServiceType())){
                    Intent intent = new Intent(this, WorkOrderWorkingActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();

                }else {
                    Intent intent = new Intent(this, WorkOrderCompleteActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                }

                break;
        }

    }


    @Override
    public void showOrderFail() {
        ToastUtil.show("操作成功");
        // EVENT_ORDERSTART lets listeners refresh their order lists before this screen closes.
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_ORDERSTART));
        finish();
    }

    @Override
    public void transferOrder() {
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_ORDERSTART));
        ToastUtil.show("转单成功");
        finish();
    }

    @Override
    public void engineerOrderStart() {
        ToastUtil.show("操作成功");
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_ORDERSTART));
        finish();
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }


    @Override
    protected void receiveEvent(BaseEvent event) {
        if (BaseEvent.EVENT_SINGLE.equals(event.getCommand())) {
            // The transfer call is posted to the UI thread. The event's message must be an
            // Integer, because it is cast and passed to transferOrder along with the order id.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.transferOrder(id, (Integer) event.getMessage());

                }
            });
        }

    }
}
