/*
 * Shows a screen titled 接单 that has no presenter. Tapping the confirm button opens
 * OrderTakingHistoryActivity, unless Utils.isFastClick() reports a rapid repeat. The layout comes
 * from getLayoutId, and the click reaches onClick through ButterKnife's @OnClick binding.
 */
package com.torvovio.app.ui.activity.service;

import android.view.View;

import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.utlis.Utils;

public class OrderTakingActivity extends BaseActivity {

    @Override
    protected void initData() {
        initToolbar("接单");
    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.confirm) {
            if (Utils.isFastClick()) return;
            startActivity(OrderTakingHistoryActivity.class);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_taking;
    }
}
