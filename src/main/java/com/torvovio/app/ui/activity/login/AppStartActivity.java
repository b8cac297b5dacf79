/*
 * Launch screen with no presenter that opens MainActivity when a non-empty token is saved under
 * "c_user_token" and LoginActivity otherwise, then finishes itself.
 */
package com.torvovio.app.ui.activity.login;

import android.text.TextUtils;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.utlis.SPUtils;

/**
 * @description 程序欢迎页
 */
public class AppStartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_start;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one sends
        // the user to login.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("c_user_token"))) {
            startActivity(LoginActivity.class);
            // finish() removes this screen from the back stack, so pressing Back from the next
            // screen does not return here.
            finish();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }
}
