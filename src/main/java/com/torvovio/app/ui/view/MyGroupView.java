/*
 * Single callback that hands the screen a List of GroupInfo; other callbacks come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.GroupInfo;

import java.util.List;

public interface MyGroupView extends BaseView {
    void showGroupList(List<GroupInfo> groupInfoList);
}
