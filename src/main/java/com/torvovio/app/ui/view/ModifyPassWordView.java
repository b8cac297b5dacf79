/*
 * showSmsCode carries no data, while showModifyPassWord is handed a UserInfo.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.UserInfo;

public interface ModifyPassWordView extends BaseView {
    void showSmsCode();

    void showModifyPassWord(UserInfo userInfo);
}
