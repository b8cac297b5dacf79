/*
 * showGroupMembers receives a GroupUserInfo, while deleteGroup and deleteMember carry no data.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.GroupUserInfo;

public interface TeamPersonnelView extends BaseView {
    void showGroupMembers(GroupUserInfo groupUserInfo);

    void deleteGroup();

    void deleteMember();
}
