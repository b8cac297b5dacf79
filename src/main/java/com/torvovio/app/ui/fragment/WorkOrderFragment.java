/*
 * Lists the engineer's work orders, filtered by status through a five-tab bar. Selecting a tab
 * stores its index and restarts paging. RefreshListHelper then calls onLoadPage, which asks the
 * presenter for that page with the status mapped from the index. The presenter answers through
 * showWorkOrderList, whose rows go back into the helper. Tapping a row opens the detail screen,
 * and two bus commands reload the list. listHelper is assigned only in initData, so the tab and
 * event callbacks depend on initData having run first.
 */
package com.torvovio.app.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.MyEngineerOrder;
import com.torvovio.app.bean.MyEngineerOrderList;
import com.torvovio.app.ui.activity.work.WorkOrderDetailActivity;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.adapter.WorkOrderListAdapter;
import com.torvovio.app.ui.presenter.WorkOrderFragmentPresenter;
import com.torvovio.app.ui.view.WorkOrderFragmentView;
import com.torvovio.app.utlis.Utils;
import com.torvovio.app.widget.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class WorkOrderFragment extends BaseFragment<WorkOrderFragmentPresenter> implements RefreshListHelper.RefreshListListener<MyEngineerOrderList>, OnTabSelectListener, WorkOrderFragmentView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tab_layout)
    CommonTabLayout typeTabLayout;

    private String mParam1;
    private String mParam2;
    private RefreshListHelper listHelper;
    //null:全部 2:服务中 3:待验收 4:已完成 5:已取消
    private String[] statusList = new String[]{null, "2", "3", "4", "5"};
    /**
     * Starts at 0, so the first load started in initData asks for the null status.
     */
    private int statusTabIndex = 0;

    public WorkOrderFragment() {

    }

    public static WorkOrderFragment newInstance(String param1, String param2) {
        WorkOrderFragment fragment = new WorkOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("我的工单");
        Resources resources = getResources();
        mTvRight.setCompoundDrawables(resources.getDrawable(R.mipmap.ic_work_order_filter), null, null, null);
        // setCompoundDrawables shows nothing until a drawable has bounds. Applying the same
        // drawable again with intrinsic bounds gives it its natural size.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(mTvRight.getCompoundDrawables()[0],
                null, null, null);
        mTvRight.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.dp_5));
        mTvRight.setTextColor(resources.getColor(R.color.text_common_red));
        mTvRight.setText("已筛选");
        // The filter icon and red label are prepared, but the button is hidden and nothing in this
        // class shows it again.
        mTvRight.setVisibility(View.GONE);
        // These five tabs line up one to one with statusList. Adding or reordering a tab means
        // editing both.
        typeTabLayout.setTabData(new ArrayList<CustomTabEntity>() {{
            add(new TabEntity("全部", 0, 0));
            add(new TabEntity("服务中", 0, 0));
            add(new TabEntity("待验收", 0, 0));
            add(new TabEntity("已完成", 0, 0));
            add(new TabEntity("已取消", 0, 0));
        }});
        typeTabLayout.setOnTabSelectListener(this);
        //listView
        listHelper = RefreshListHelper.create(getView(), new WorkOrderListAdapter(), this).setEmptyInfo("您当前还没有任何工单哦！");
        // The first load, for tab index 0.
        listHelper.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order;
    }

    @Override
    protected WorkOrderFragmentPresenter createPresenter() {
        return new WorkOrderFragmentPresenter(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Example: tapping the third tab gives position 2, so the next onLoadPage sends status
        // "3".
        statusTabIndex = position;
        listHelper.refresh();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onLoadPage(int page) {
        // Example: statusTabIndex 4 sends "5", and index 0 sends null.
        presenter.getOrderList(page, statusList[statusTabIndex]);
    }

    @Override
    public void onItemChildClick(int viewId, MyEngineerOrderList order) {

    }

    @Override
    public void onClickItem(MyEngineerOrderList order) {
        // A tap is dropped when Utils.isFastClick reports it as too quick a repeat, so one burst
        // of taps opens a single detail screen.
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), WorkOrderDetailActivity.class);
        // The detail screen reads the order id from the extra named "id".
        intent.putExtra("id", order.getId());
        startActivity(intent);
    }

    @Override
    public void onLongClickItem(MyEngineerOrderList order) {

    }

    @Override
    public void showWorkOrderList(MyEngineerOrder myEngineerOrder) {
        // The helper receives the page number reported in the response, not the number that was
        // requested, together with that page's rows.
        listHelper.onPageData(myEngineerOrder.getCurrPage(), myEngineerOrder.getList());
    }

    /**
     * The refresh goes back through onLoadPage, so it filters by whichever tab is selected when
     * the event arrives.
     */
    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        // An order started, failed, transferred or completed reloads the list, keeping the current
        // tab's status. All other events are ignored.
        if (BaseEvent.EVENT_ORDERSTART.equals(baseEvent.getCommand())
                || BaseEvent.EVENT_COMPLETE.equals(baseEvent.getCommand())) {
            listHelper.refresh();
        }
    }
}
