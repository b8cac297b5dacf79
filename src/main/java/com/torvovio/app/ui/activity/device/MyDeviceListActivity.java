/*
 * Shows the user's devices as a paged, refreshable list. When opened with the extra "type" equal
 * to "type", it acts as a picker: tapping an item posts EVENT_SELECT_DEVICE with that item and
 * closes. RefreshListHelper asks for pages through onLoadPage, which calls the presenter, and
 * showDeviceList passes each returned page back to the helper. The confirm button opens
 * AddDeviceActivity, whose success event makes this screen reload page 1.
 */
package com.torvovio.app.ui.activity.device;

import android.view.View;

import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.MyEquipmentList;
import com.torvovio.app.ui.adapter.MyDeviceListAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.MyDeviceListPresenter;
import com.torvovio.app.ui.view.MyDeviceListView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.Utils;

public class MyDeviceListActivity extends BaseActivity<MyDeviceListPresenter> implements MyDeviceListView, RefreshListHelper.RefreshListListener<MyEquipmentList.ListBean> {

    private RefreshListHelper listHelper;
    /**
     * Picker mode is on only when this equals "type". If the intent has no such extra,
     * getStringExtra gives null, which replaces "-1" but still means normal mode.
     */
    private String type = "-1";  //默认进入本页面为普通模式,  点击进入后将状态变为type

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_device_list;
    }

    @Override
    protected MyDeviceListPresenter createPresenter() {
        return new MyDeviceListPresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        initToolbar("我的设备");
        mTvRight.setText("新增");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        // The helper owns paging and the empty-state text; refresh asks for the first page.
        listHelper = RefreshListHelper.create(this, new MyDeviceListAdapter(), this)
                .setEmptyInfo("您当前还没有任何设备哦！");
        listHelper.refresh();
    }

    @OnClick({R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(AddDeviceActivity.class);
                break;
        }
    }

    @Override
    public void onLoadPage(int nextPage) {
        presenter.getDeviceList(nextPage);
    }

    @Override
    public void onClickItem(MyEquipmentList.ListBean adapterModel) {
        if (Utils.isFastClick()) {
            return;
        }
        // In normal mode a tap does nothing beyond the fast-click check.
        if ("type".equals(type)) {
            EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_DEVICE, adapterModel));
            finish();
        }
    }

    @Override
    public void onLongClickItem(MyEquipmentList.ListBean adapterModel) {
        System.out.println("----------long click item:" + adapterModel);
    }

    @Override
    public void onItemChildClick(int viewId, MyEquipmentList.ListBean adapterModel) {
        System.out.println("----------item child " + viewId + "click item:" + adapterModel);
    }

    @Override
    public void showDeviceList(int page, MyEquipmentList list) {
        // Hands the page number along with its items so the helper can decide between replacing
        // and appending.
        listHelper.onPageData(page, list.getList());
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Sent by AddDeviceActivity after a successful add, so the list is fetched again from page
        // 1.
        if (BaseEvent.EVENT_SELECT_ADD_EQUIPMENT.equals(event.getCommand())) {
            presenter.getDeviceList(1);
        }
    }
}
