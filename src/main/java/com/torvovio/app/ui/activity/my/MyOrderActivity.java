/*
 * Lists open orders page by page through RefreshListHelper, which calls onLoadPage and takes
 * results back through showOrderList. Two buttons open the area and service-type pickers; their
 * choices come back as bus events, get stored in mulAreaReqs and equipServReq, and each restarts
 * the list with refresh(). Both filters go with every page request until replaced. Tapping a row
 * opens OrderDetailActivity with the order id.
 */
package com.torvovio.app.ui.activity.my;

import android.content.Intent;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.EquipServReq;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.ui.activity.order.OrderDetailActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.adapter.OrderFragListAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.MyOrderPresenter;
import com.torvovio.app.ui.view.MyOrderView;
import com.torvovio.app.utlis.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单: every open order, paged, with the area and service-type filters of the order tab.
 * The filters arrive as bus events and stay for paging and refresh.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderView, RefreshListHelper.RefreshListListener<EngineerOrderList.ListDTO> {

    private RefreshListHelper<EngineerOrderList.ListDTO> listHelper;
    /**
     * Both filters stay null until their event arrives and are then passed unchanged on every page
     * load.
     */
    private EngineerSave.MulAreaReqsBean mulAreaReqs;
    private EquipServReq equipServReq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("全部订单");
        listHelper = RefreshListHelper.create(this, new OrderFragListAdapter(), this);
        listHelper.setEmptyInfo("当前还没有单可以接哦！");
        findViewById(R.id.btn_region_select).setOnClickListener(v -> {
            // Ignores taps that come too quickly after the last one, so one tap opens one picker.
            if (Utils.isFastClick()) return;
            startActivity(ServiceAreaActivity.class);
        });
        findViewById(R.id.btn_type_select).setOnClickListener(v -> {
            if (Utils.isFastClick()) return;
            startActivity(ServiceTypeSelectActivity.class);
        });
        // First load runs with both filters still null.
        listHelper.refresh();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (BaseEvent.EVENT_INDUVDUALS_MULTIS.equals(event.getCommand())) {
            mulAreaReqs = (EngineerSave.MulAreaReqsBean) event.getMessage();
            listHelper.refresh();
        } else if (BaseEvent.EVENT_SERVICE_TYPE_SELECT_LIST.equals(event.getCommand())) {
            // As in OrderFragment: the last category with its children's values.
            List<ExpandReqsBean> list = (List<ExpandReqsBean>) event.getMessage();
            // Only the last category counts, e.g. for [A, B] the filter uses B's dictId and B's
            // children's values.
            ExpandReqsBean last = list.get(list.size() - 1);
            equipServReq = new EquipServReq();
            equipServReq.setServiceDictId(last.getDictId());
            List<String> values = new ArrayList<>();
            // Collects each child's value in order, e.g. children with values "x" and "y" give
            // ["x", "y"].
            for (int i = 0; i < last.getChlidList().size(); i++) {
                values.add(last.getChlidList().get(i).value);
            }
            equipServReq.setServerTypeDictValueList(values);
            listHelper.refresh();
        }
    }

    @Override
    public void onLoadPage(int page) {
        // Sends the current filters with the page number the helper asks for.
        presenter.getOrderList(page, mulAreaReqs, equipServReq);
    }

    @Override
    public void onClickItem(EngineerOrderList.ListDTO dto) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("id", dto.id);
        startActivity(intent);
    }

    @Override
    public void showOrderList(int page, EngineerOrderList engineerOrderList) {
        // A null reply becomes a null list rather than a null dereference.
        listHelper.onPageData(page, engineerOrderList == null ? null : engineerOrderList.list);
    }

    @Override
    public void showMyOrder() {
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Ends the refresh state after the base class shows the message.
        listHelper.stopRefreshing();
    }
}
