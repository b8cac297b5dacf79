/*
 * showSmsCode carries no data, and showRegisteredUser receives a UserInfo.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.UserInfo;

public interface RegisteredView extends BaseView {

    void showSmsCode();

    void showRegisteredUser(UserInfo userInfo);
}
