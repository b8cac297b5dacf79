/*
 * Shows a publish-success screen where both the back button and the toolbar navigation ask the
 * presenter for user info, and the activity closes only when showUserInfo delivers that response.
 * If the user-info request never returns, the screen stays open.
 */
package com.torvovio.app.ui.activity.service;

import android.view.View;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.presenter.MyFragmentPresenter;
import com.torvovio.app.ui.view.MyFragmentView;

public class publishSuccessActivity extends BaseActivity<MyFragmentPresenter> implements MyFragmentView {
    @Override
    protected MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter(this);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_success;
    }

    @Override
    protected void initData() {
        initToolbar("发布成功");
        findViewById(R.id.btn_back_take).setOnClickListener(v -> {
            presenter.getUserInfo();
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getUserInfo();
            }
        });
    }

    @Override
    public void showUpdateDialog(AppLatestVersionInfo info) {

    }
}
