/*
 * Shows the user's orders as a paged, refreshable list filtered by a status tab. Selecting a tab
 * maps its position to a code in statusList, hands it to the presenter and restarts loading.
 * RefreshListHelper then calls onLoadPage, the presenter fetches that page, and showOrderList
 * passes the result back to the helper. Cancel and complete events from the bus, and the
 * presenter's cancelOrder callback, also trigger a refresh. Tapping an order or its detail button
 * opens MyOrderDetailActivity with the order id and the current tab title.
 */
package com.torvovio.app.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.CustomerOrderListResp;
import com.torvovio.app.ui.adapter.MyOrderListAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.dialog.CommonDialog;
import com.torvovio.app.ui.presenter.MyOrderListPresenter;
import com.torvovio.app.ui.view.MyOrderListView;
import com.torvovio.app.widget.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseActivity<MyOrderListPresenter> implements MyOrderListView, OnTabSelectListener, RefreshListHelper.RefreshListListener<CustomerOrderListResp.CustomerOrder> {

    @BindView(R.id.tab_layout)
    CommonTabLayout typeTabLayout;

    private RefreshListHelper listHelper;
    private ArrayList<CustomTabEntity> customTabEntities;
    /**
     * This is the title of the tab shown: the first tab's until onTabSelect first runs.
     */
    private String statusName;

    /**
     * Indexed in step with customTabEntities: tab position n sends statusList[n] to the presenter,
     * so both must keep the same length and order. For example, selecting position 3 sends "6",
     * and position 0 sends null.
     */
    private String[] statusList = new String[]{
            null,
            "0",
            "1",
            "6",
            "2",
            "3",
    };


    @Override
    protected MyOrderListPresenter createPresenter() {
        return new MyOrderListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initData() {
        initToolbar("订单");

        customTabEntities = new ArrayList<CustomTabEntity>() {{
            add(new TabEntity("全部", 0, 0));
            add(new TabEntity("审核中", 0, 0));
            add(new TabEntity("待报价", 0, 0));
            add(new TabEntity("待指派", 0, 0));
            add(new TabEntity("维修中", 0, 0));
            add(new TabEntity("待验收", 0, 0));
        }};


        typeTabLayout.setTabData(customTabEntities);
        // The status has to be set before listHelper.refresh() below, because the first page load
        // reads it from the presenter.
        presenter.setStatus(statusList[0]);
        statusName = customTabEntities.get(0).getTabTitle();
        typeTabLayout.setOnTabSelectListener(this);

        listHelper = RefreshListHelper
                .create(this, new MyOrderListAdapter(), this)
                .setEmptyInfo("您当前还没有任何订单哦！");
        listHelper.refresh();
    }


    private int statusTabIndex;

    @Override
    public void onTabSelect(int position) {
        statusTabIndex = position;
        statusName = customTabEntities.get(position).getTabTitle();
        // The new status is set before refresh so that the reload already uses the new filter.
        presenter.setStatus(statusList[position]);
        listHelper.refresh();
    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onLoadPage(int page) {
        // Called by listHelper with the page it wants; the presenter answers through
        // showOrderList.
        presenter.getOrderList(page);
    }

    @Override
    public void showOrderList(CustomerOrderListResp listResp) {
        // The helper is given the page number reported by the server, not the one that was
        // requested.
        listHelper.onPageData(listResp.currPage, listResp.list);
    }

    @Override
    protected boolean isRegisterRxBus() {
        // Returning true enables delivery to receiveEvent below.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        // Only these two commands cause a reload; every other event is ignored.
        if (BaseEvent.EVENT_CANCELORDER.equals(baseEvent.getCommand())
                ||BaseEvent.EVENT_COMPLETE.equals(baseEvent.getCommand())) {
            listHelper.refresh();
        }
    }


    @Override
    public void onClickItem(CustomerOrderListResp.CustomerOrder item) {
        Intent intent = new Intent(this, MyOrderDetailActivity.class);
        intent.putExtra("id", item.orderId);
        // The title is the label of the tab selected at the time of the click.
        intent.putExtra("title", statusName);
        startActivity(intent);
    }

    @Override
    public void onLongClickItem(CustomerOrderListResp.CustomerOrder item) {

    }

    @Override
    public void onItemChildClick(int viewId, CustomerOrderListResp.CustomerOrder item) {
        switch (viewId) {
            case R.id.btn_detail:
                //订单详情
                Intent intent = new Intent(this, MyOrderDetailActivity.class);
                intent.putExtra("id", item.orderId);
                intent.putExtra("title", statusName);
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                // presenter.cancelOrder runs only when the dialog's confirm listener fires;
                // success comes back through cancelOrder() below.
                CommonDialog.showDialog(MyOrderListActivity.this, "您确定要取消当前订单吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(item.bizId);
                    }
                });

                break;
        }
    }

    @Override
    public void cancelOrder() {
        // Called by the presenter after a cancel succeeds; the list reloads under the current
        // status filter.
        listHelper.refresh();
    }




}
