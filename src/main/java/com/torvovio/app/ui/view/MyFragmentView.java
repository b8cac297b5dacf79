/*
 * Shares the showUserInfo and showUpdateDialog signatures with LoginView but has no showSmsCode
 * callback.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;

public interface MyFragmentView extends BaseView {

    void showUserInfo(UserInfo userInfo);

    void showUpdateDialog(AppLatestVersionInfo info);
}
