/*
 * Shows the members of one group and lets the user leave or dissolve it, open an invite QR code,
 * or remove members. When started with type "9999" it instead lets the user pick another member.
 * initData reads groupId and type and starts a list refresh, and page requests come back through
 * onLoadPage to the presenter. The presenter answers with showGroupMembers, which stores userInfo
 * and isMainFlag, and the click handlers depend on both. Successful deletes post
 * EVENT_DELETEMEMBER on the event bus, then either reload the list or close the screen.
 */
package com.torvovio.app.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.GroupUserInfo;
import com.torvovio.app.ui.adapter.RefreshListHelper;
import com.torvovio.app.ui.adapter.TeamPersonnelAdapter;
import com.torvovio.app.ui.dialog.CommonDialog;
import com.torvovio.app.ui.presenter.TeamPersonnelPresenter;
import com.torvovio.app.ui.view.TeamPersonnelView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

public class TeamPersonnelActivity extends BaseActivity<TeamPersonnelPresenter>
        implements TeamPersonnelView,
        RefreshListHelper.RefreshListListener<GroupUserInfo.MemberListBean> {
    @BindView(R.id.leave_team)
    Button leaveTeam;
    @BindView(R.id.invited_in)
    Button invitedIn;
    @BindView(R.id.control_container)
    LinearLayout controlContainer;

    private RefreshListHelper listHelper;
    /**
     * Stays -1 when the intent carries no "groupId" extra, and that -1 is still sent to the
     * presenter.
     */
    private int groupId;
    /**
     * False until the first member load, so a leave click before then asks to quit rather than
     * dissolve.
     */
    private boolean isMainFlag;
    /**
     * Null until showGroupMembers runs; the invite button ignores clicks while it is null.
     */
    private GroupUserInfo userInfo;

    /**
     * Replaced in initData by getStringExtra, which can give null; every check uses
     * "9999".equals(type), so null simply means normal mode.
     */
    private String type="";


    @Override
    protected TeamPersonnelPresenter createPresenter() {
        return new TeamPersonnelPresenter(this);
    }

    @Override
    protected void initData() {
        initToolbar("团队人员");
        groupId = getIntent().getIntExtra("groupId", -1);
        type = getIntent().getStringExtra("type");
        // This activity is passed as the RefreshListListener, so the helper's page requests arrive
        // in onLoadPage.
        listHelper = RefreshListHelper.create(this, new TeamPersonnelAdapter(), this, 1)
                .setEmptyInfo("您当前还没有任何群组哦！");
        listHelper.refresh();
        // In selection mode both action buttons are hidden and the list is used only for picking a
        // member.
        if ("9999".equals(type)) {
            leaveTeam.setVisibility(View.GONE);
            invitedIn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.leave_team, R.id.invited_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_team:
                // Both texts open the same dialog; what happens on confirm is decided by
                // isMainFlag at that moment.
                showDialog(isMainFlag ? "您确定要解散当前团队吗" : "您确定要退出当前团队吗");
                break;
            case R.id.invited_in:
                if (Utils.isFastClick() || userInfo == null) return;
                presenter.qrCode(this, groupId, userInfo.getGroupName(), userInfo.getUserName());
                break;
        }
    }

    private void showDialog(String content) {
        CommonDialog.showDialog(this, content, listener);
    }

    /**
     * Shared by the leave and dissolve dialogs. The call it makes depends only on isMainFlag when
     * the dialog is confirmed.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The owner deletes the whole group; anyone else removes only their own membership,
            // using the user_id kept in SPUtils.
            if (isMainFlag) {
                presenter.deleteGroup(groupId);
            } else {
                presenter.deleteMember(groupId, SPUtils.getInstance().getInt("user_id"));
            }
        }
    };

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
        // A failed load stops the refresh indicator and hides the action buttons until a later
        // load succeeds.
        listHelper.stopRefreshing();
        controlContainer.setVisibility(View.GONE);
    }

    @Override
    public void showGroupMembers(GroupUserInfo data) {
        // Hidden for an empty list; shown again when a later load brings members.
        if (data.getMemberList().size() <= 0) {
            controlContainer.setVisibility(View.GONE);
        } else {
            controlContainer.setVisibility(View.VISIBLE);
        }
        userInfo = data;
        // The full member list comes back in one response, so it is always handed over as page 1.
        listHelper.onPageData(1, data.getMemberList());
        // A mainFlag of "1" turns the button into the dissolve action and routes later confirms to
        // deleteGroup.
        if (data.getMainFlag().equals("1")) {
            leaveTeam.setText("解散团队");
            isMainFlag = true;
        } else {
            leaveTeam.setText("离开团队");
            isMainFlag = false;
        }
    }

    @Override
    public void onLoadPage(int nextPage) {
        // nextPage is ignored; each request reloads the whole member list for groupId.
        presenter.groupGueryMembers(groupId);
    }

    @Override
    public void onClickItem(GroupUserInfo.MemberListBean data) {
        // Selection mode: picking yourself is refused with a toast, while any other member's user
        // id is posted as an EVENT_SINGLE event before the screen closes.
        if ("9999".equals(type)) {
            if (SPUtils.getInstance().getInt("user_id") == data.getUserId()) {
                ToastUtil.show("不能转给自己");
                return;
            }
            EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SINGLE,data.getUserId()));
            finish();
        }else {
            // Only the owner can remove members, and rows whose user id matches userInfo.getId()
            // or the signed-in user open no dialog.
            if (isMainFlag && data.getUserId() != userInfo.getId()) {
                if (SPUtils.getInstance().getInt("user_id") == data.getUserId()) return;
                CommonDialog.showDialog(this, "您确定要移除当前成员吗 ?",
                        v -> presenter.deleteMember(groupId, data.getUserId()));
            }
        }
    }

    @Override
    public void onItemChildClick(int childClickPos, GroupUserInfo.MemberListBean clickData) {
        ToastUtil.show("onItemChildClick");
    }

    @Override
    public void deleteMember() {
        // Leaving or removing a member: the list is reloaded without them, and so are my groups.
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_DELETEMEMBER));
        listHelper.refresh();
    }

    @Override
    public void deleteGroup() {
        // The group no longer exists after dissolving, so the screen closes instead of reloading.
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_DELETEMEMBER));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_personnel;
    }

    @Override
    public void onLongClickItem(GroupUserInfo.MemberListBean data) {

    }


}
