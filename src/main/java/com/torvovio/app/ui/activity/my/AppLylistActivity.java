/*
 * Shows a refreshable list through RefreshListHelper and TeamPersonnelAdapter, backed by
 * TeamPersonnelPresenter. The group id comes from the launching intent. Each page request from the
 * helper asks the presenter for that group's members. The item-click, long-click, child-click and
 * delete callbacks have empty bodies here.
 */
package com.torvovio.app.ui.activity.my;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.GroupInfo;
import com.torvovio.app.bean.GroupUserInfo;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.adapter.TeamPersonnelAdapter;
import com.torvovio.app.ui.presenter.TeamPersonnelPresenter;
import com.torvovio.app.ui.view.TeamPersonnelView;

public class AppLylistActivity extends BaseActivity<TeamPersonnelPresenter> implements TeamPersonnelView,
        RefreshListHelper.RefreshListListener<GroupInfo>{

    private RefreshListHelper listHelper;
    private int groupId;

    @Override
    protected TeamPersonnelPresenter createPresenter() {
        return new TeamPersonnelPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_personnel;
    }

    @Override
    protected void initData() {
        initToolbar("申请列表");
        // Falls back to -1 when the intent has no "groupId" extra, and that value is passed to the
        // presenter unchanged.
        groupId = getIntent().getIntExtra("groupId",-1);

        listHelper = RefreshListHelper
                .create(this, new TeamPersonnelAdapter(), this,1)
                .setEmptyInfo("您当前还没有任何群组哦！");
        listHelper.refresh();
    }

    @Override
    public void showGroupMembers(GroupUserInfo groupInfoList) {

    }

    @Override
    public void onLoadPage(int page) {
        // The page argument is not passed on, so every page request makes the same call for the
        // same group.
        presenter.groupGueryMembers(groupId);
    }

    @Override
    public void onClickItem(GroupInfo item) {

    }

    @Override
    public void onLongClickItem(GroupInfo item) {

    }

    @Override
    public void onItemChildClick(int viewId, GroupInfo item) {

    }


    @Override
    public void deleteGroup() {

    }

    @Override
    public void deleteMember() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
