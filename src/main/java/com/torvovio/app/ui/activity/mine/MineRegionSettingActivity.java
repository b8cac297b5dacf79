/*
 * Shows the service area settings screen, where two buttons both open RegionSelectActivity for a
 * result. The two buttons are told apart only by request code, 1 for the main region and 2 for the
 * sub region. No presenter is created.
 */
package com.torvovio.app.ui.activity.mine;

import android.content.Intent;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.activity.select.RegionSelectActivity;
import com.torvovio.app.utlis.Utils;

/**
 * 服务区域设置
 */
public class MineRegionSettingActivity extends BaseActivity {
    private static final int RESULT_MAIN = 1;
    private static final int RESULT_SUB = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_region;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        initToolbar("设置服务区域");

        findViewById(R.id.btn_main_region).setOnClickListener(view -> selectRegionForResult(RESULT_MAIN));
        findViewById(R.id.btn_sub_region).setOnClickListener(view -> selectRegionForResult(RESULT_SUB));

    }

    /**
     * 跳转区域选择界面
     */
    private void selectRegionForResult(int requestCode) {
        // A tap that follows another too closely is dropped, so the selection screen is not
        // started twice.
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(MineRegionSettingActivity.this, RegionSelectActivity.class);
        startActivityForResult(intent, requestCode);
    }


}
