/*
 * showSmsCode carries no data, showUserInfo receives a UserInfo, and showUpdateDialog receives an
 * AppLatestVersionInfo.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;

public interface LoginView extends BaseView {
    void showSmsCode();

    void showUserInfo(UserInfo userInfo);

    void showUpdateDialog(AppLatestVersionInfo info);
}
