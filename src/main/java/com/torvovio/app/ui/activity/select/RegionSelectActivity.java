/*
 * Shows a screen titled with a service-area label, using the activity_region_select layout; it
 * creates no presenter and loads no data of its own.
 */
package com.torvovio.app.ui.activity.select;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;

public class RegionSelectActivity extends BaseActivity {
    @Override
    protected void initData() {
        initToolbar("服务区域");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_select;
    }
}
