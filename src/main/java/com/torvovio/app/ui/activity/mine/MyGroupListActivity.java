/*
 * Shows the user's groups in a refreshable list, and what a tap on a group does depends on the
 * "type" intent extra. initData builds the list helper and starts a refresh. Page loads requested
 * through the helper reach onLoadPage, which asks the presenter for the groups. The presenter
 * answers through showGroupList or showError. The toolbar's confirm text becomes an "add group"
 * button, and the list reloads when an event reports an added group or a deleted member.
 */
package com.torvovio.app.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.GroupInfo;
import com.torvovio.app.ui.activity.my.AddGroupActivity;
import com.torvovio.app.ui.activity.my.TeamPersonnelActivity;
import com.torvovio.app.ui.adapter.MyGroupAdapter;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.presenter.MyGroupPresenter;
import com.torvovio.app.ui.view.MyGroupView;
import com.torvovio.app.utlis.EventBusUtil;

import java.util.List;

/**
 * 我的群组
 */
public class MyGroupListActivity extends BaseActivity<MyGroupPresenter> implements MyGroupView, RefreshListHelper.RefreshListListener<GroupInfo> {

    @BindView(R.id.confirm)
    TextView mConfirm;

    private RefreshListHelper listHelper;
    //type为12345时，选中群组后通过事件返回
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected MyGroupPresenter createPresenter() {
        return new MyGroupPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("我的群组");
        mConfirm.setVisibility(View.VISIBLE);
        mConfirm.setText("新增群组");
        mConfirm.setTextColor(getColor(R.color.reg_captcha_color));
        listHelper = RefreshListHelper
                .create(this, new MyGroupAdapter(), this, 0)
                .setEmptyInfo("您当前还没有任何群组哦！");
        listHelper.refresh();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, replacing the empty default.
            // onClickItem compares the literals first, so a null type takes the default branch.
            type = getIntent().getStringExtra("type");
        }
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddGroupActivity.class);
            }
        });
    }

    @Override
    public void onLoadPage(int page) {
        presenter.getGroupList();
    }

    @Override
    public void onClickItem(GroupInfo groupInfo) {
        // There are three outcomes. "12345" posts the chosen group as an event and closes this
        // screen. "9999" opens the member screen and also closes this one. Any other value, null
        // included, opens the member screen and leaves this one in the back stack. Both
        // screen-opening branches pass the group id and type along.
        if ("12345".equals(type)) {
            EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_ADD_GROUPID, groupInfo));
            finish();
        } else if ("9999".equals(type)) {
            Intent intent = new Intent(MyGroupListActivity.this, TeamPersonnelActivity.class);
            intent.putExtra("groupId", groupInfo.getId());
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(MyGroupListActivity.this, TeamPersonnelActivity.class);
            intent.putExtra("groupId", groupInfo.getId());
            intent.putExtra("type", type);

            startActivity(intent);
        }


    }

    @Override
    public void onItemChildClick(int position, GroupInfo groupInfo) {
    }

    @Override
    public void onLongClickItem(GroupInfo groupInfo) {
    }

    @Override
    public void showGroupList(List<GroupInfo> list) {
        // The whole list arrives in one response, so it is always handed over as page 1.
        listHelper.onPageData(1, list);
    }

    @Override
    public void showError(String str) {
        // The error text takes the place of the empty-list message, and stopping the refresh
        // clears the loading state, which no data arrives to end.
        listHelper.setEmptyInfo(str);
        listHelper.stopRefreshing();
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Either of these two commands reloads the list from the presenter; other events are
        // ignored.
        if (event.getCommand().equals(BaseEvent.EVENT_SERVICE_ADD_GROUP)) {
            listHelper.refresh();
        }
        if (BaseEvent.EVENT_DELETEMEMBER.equals(event.getCommand())) {
            listHelper.refresh();
        }
    }
}
