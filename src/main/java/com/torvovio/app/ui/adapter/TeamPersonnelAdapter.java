/*
 * Lists group members, filling tv_name in item_team_personnel with each member's user name; the
 * adapter starts with no data and is given its list later.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.GroupUserInfo;

public class TeamPersonnelAdapter  extends BaseQuickAdapter<GroupUserInfo.MemberListBean, BaseViewHolder>{

    public TeamPersonnelAdapter() {
        super(R.layout.item_team_personnel, null);
    }

    @Override
    protected void convert(@NonNull  BaseViewHolder helper, int position, GroupUserInfo.MemberListBean data) {
        helper.setText(R.id.tv_name,data.getUserName());
    }
}
