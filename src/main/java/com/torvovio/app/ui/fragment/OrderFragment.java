/*
 * Shows a paged list of orders that can be taken, filtered by service area and service type.
 * initData builds the toolbar and a RefreshListHelper and starts the first load. The helper asks
 * for each page through onLoadPage, which passes the current filters to the presenter. The
 * presenter returns data through showOrderList or reports failure through showError, and both hand
 * control back to the helper. Filters change only in receiveEvent, which is fed from the event bus
 * because isRegisterRxBus returns true, and each change reloads the list.
 */
package com.torvovio.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.EquipServReq;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.activity.order.OrderDetailActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.OrderTakingHistoryActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.adapter.OrderFragListAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.OrderFragmentPresenter;
import com.torvovio.app.ui.view.OrderFragmentView;
import com.torvovio.app.utlis.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderFragmentPresenter> implements RefreshListHelper.RefreshListListener<EngineerOrderList.ListDTO>, OrderFragmentView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Created in initData. Event and presenter callbacks use it, so they must not arrive before
     * initData has run.
     */
    private RefreshListHelper listHelper;

    /**
     * 当前选中省市区
     */
    private List<String> provinceList;
    private List<String> cityList;
    private List<String> areaList;
    /**
     * Area filter from the last area event. It is null until one arrives and is passed to the
     * presenter as it is.
     */
    private EngineerSave.MulAreaReqsBean mulAreaReqs;

    private List<String> orderTypeList; //当前选中订单类型List

    /**
     * Type filter, rebuilt on each type event and null until the first one arrives.
     */
    private EquipServReq equipServReq;    //当前的订单类型

    public OrderFragment() {
        // Required empty public constructor
    }

    public static OrderFragment newInstance(String param1, String param2) {
        OrderFragment fragment = new OrderFragment();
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
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    protected OrderFragmentPresenter createPresenter() {
        return new OrderFragmentPresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        // Returning true makes the base class subscribe this fragment to the bus, which is how
        // receiveEvent gets called.
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("接单");
        // mTvRight is the toolbar's right-hand text, set up by initToolbar, and here it becomes
        // the link to the quote history.
        mTvRight.setTextColor(getResources().getColor(R.color.text_title));
        mTvRight.setText("报价记录");
        listHelper = RefreshListHelper.create(getView(), new OrderFragListAdapter(), this).setEmptyInfo("当前还没有单可以接哦！");
        // The first refresh goes out with both filters still null.
        listHelper.refresh();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
    }

    /**
     * Bound to the three buttons by OrderFragment_ViewBinding. Each case drops taps that
     * Utils.isFastClick() flags.
     */
    @OnClick({R.id.confirm, R.id.btn_region_select, R.id.btn_type_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:  //报价记录
                if (Utils.isFastClick()) {
                    return;
                }
                // The history opens only when the authority contains "1", e.g. "1" or "12". Both
                // "0" and "2" open SettledChooseActivity, and a null authority throws here.
                if (getUserAuthority().equals("0") || getUserAuthority().indexOf("1") == -1) {
                    startActivity(SettledChooseActivity.class);
                } else {
                    startActivity(OrderTakingHistoryActivity.class);
                }
                break;
            case R.id.btn_region_select:    //服务地区
                if (Utils.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(getContext(), ServiceAreaActivity.class), 1);
                break;
            case R.id.btn_type_select:  //服务类型
                if (Utils.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(getContext(), ServiceTypeSelectActivity.class), 2);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        if (BaseEvent.EVENT_INDUVDUALS_MULTIS.equals(event.getCommand())) {
            // Reloads from page 1 through the list helper with the areas and any type filter.
            mulAreaReqs = (EngineerSave.MulAreaReqsBean) event.getMessage();
            listHelper.refresh();
        } else if (BaseEvent.EVENT_SERVICE_TYPE_SELECT_LIST.equals(event.getCommand())) {
            // Only the last element of the selected list is used. Its dictId becomes the service
            // id, and the value of each of its children is collected, e.g. children with values a
            // and b give [a, b]. An empty list throws IndexOutOfBoundsException.
            List<ExpandReqsBean> list = (List<ExpandReqsBean>) event.getMessage();
            equipServReq = new EquipServReq();
            equipServReq.setServiceDictId(list.get(list.size() - 1).getDictId());
            List<String> values = new ArrayList<>();
            for (int i = 0; i < list.get(list.size() - 1).getChlidList().size(); i++) {
                values.add(list.get(list.size() - 1).getChlidList().get(i).value);
            }
            equipServReq.setServerTypeDictValueList(values);
            // Reloads with the type together with the last received area selection, which may be
            // null.
            listHelper.refresh();
        }
    }

    @Override
    public void onLoadPage(int page) {
        // The filters stay for paging and refresh.
        presenter.getOrderList(page, mulAreaReqs, equipServReq);
    }

    @Override
    public void onClickItem(EngineerOrderList.ListDTO dto) {
        // The detail screen receives the order's id in the "id" extra.
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("id", dto.id);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(int viewId, EngineerOrderList.ListDTO dto) {

    }

    @Override
    public void onLongClickItem(EngineerOrderList.ListDTO dto) {

    }

    @Override
    public void showOrderList(int page, EngineerOrderList engineerOrderList) {
        // A null response is passed to the helper as a null page rather than dropped.
        listHelper.onPageData(page, engineerOrderList == null ? null : engineerOrderList.list);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Stops the refresh indicator so that a failed load does not leave the list spinning.
        listHelper.stopRefreshing();
    }
}
