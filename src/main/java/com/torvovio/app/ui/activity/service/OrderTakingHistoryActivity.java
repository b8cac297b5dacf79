/*
 * Lists the user's quotation records under three tabs and pages them through RefreshListHelper.
 * Selecting a tab records its index, sets that tab's empty message and refreshes the list.
 * onLoadPage then asks OrderTakingHistoryPresenter for a page using the matching status code.
 * showTakingHistory hands the returned page number and rows back to the helper. Tapping a row
 * opens LookOfferActivity for that record.
 */
package com.torvovio.app.ui.activity.service;

import android.content.Intent;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.OrderQuotnList;
import com.torvovio.app.ui.activity.order.LookOfferActivity;
import com.torvovio.app.ui.adapter.OrderTakingHistoryAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.OrderTakingHistoryPresenter;
import com.torvovio.app.ui.view.OrderTakingHistoryView;
import com.torvovio.app.utlis.Utils;
import com.torvovio.app.widget.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class OrderTakingHistoryActivity extends BaseActivity<OrderTakingHistoryPresenter> implements OnTabSelectListener, RefreshListHelper.RefreshListListener<OrderQuotnList.ListBean>, OrderTakingHistoryView {
    @BindView(R.id.common_tab)
    CommonTabLayout tabLayout;

    /**
     * 列表
     */
    private RefreshListHelper listHelper;
    /**
     * Indexed by tab position, in parallel with emptyInfoList and the tabs added in initData; for
     * example, tab 1 (已中标) requests status "1".
     */
    private String[] statusList = new String[]{"0", "1", "2"};
    private String[] emptyInfoList = new String[]{"您当前还没有待反馈的订单哦！", "您当前还没有中标的订单哦！", "您当前还没有未中标的订单哦！"};
    /**
     * The tab in effect, which onLoadPage reads, so onTabSelect must set it before it asks for a
     * refresh.
     */
    private int statusTabIndex;

    @Override
    protected OrderTakingHistoryPresenter createPresenter() {
        return new OrderTakingHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_taking_history;
    }

    @Override
    protected void initData() {
        initToolbar("报价记录");
        tabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            add(new TabEntity("待反馈", 0, 0));
            add(new TabEntity("已中标", 0, 0));
            add(new TabEntity("未中标", 0, 0));
        }});
        tabLayout.setOnTabSelectListener(this);
        listHelper = RefreshListHelper.create(this, new OrderTakingHistoryAdapter(), this);
        // Runs only after listHelper exists, because onTabSelect calls into it; it loads the first
        // tab with status "0".
        onTabSelect(0);
    }

    @Override
    public void onTabSelect(int position) {
        statusTabIndex = position;
        listHelper.setEmptyInfo(emptyInfoList[position]).refresh();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onLoadPage(int page) {
        // The page number is sent as a string together with the current tab's status code.
        presenter.getOrderQuotnList(statusList[statusTabIndex], String.valueOf(page));
    }

    @Override
    public void onClickItem(OrderQuotnList.ListBean item) {
        if (Utils.isFastClick()) return;
        Intent intent = new Intent(this, LookOfferActivity.class);
        // LookOfferActivity receives the record's id under the "id" extra.
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }

    @Override
    public void showTakingHistory(OrderQuotnList takingHistoryList) {
        listHelper.onPageData(takingHistoryList.getCurrPage(), takingHistoryList.getList());
    }
}
