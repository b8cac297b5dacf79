package com.torvovio.app.ui.activity.my;

import com.torvovio.app.App;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.activity.login.LoginActivity;
import com.torvovio.app.utlis.SPUtils;

/**
 * 设置: log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return false;
    }

    @Override
    protected void initData() {
        initToolbar("设置");
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // Once only: a second tap would open a second login screen.
            v.setEnabled(false);
            logout();
        });
    }

    /**
     * Clears the stored session, opens the login screen and closes every other screen.
     */
    private void logout() {
        SPUtils.getInstance().clear();
        startActivity(LoginActivity.class);
        App.getInstance().finishAllActivity();
    }
}
