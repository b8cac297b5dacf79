/*
 * Shows the enter screen: the toolbar's confirm text serves as a skip link to MainActivity, and
 * two rows open the customer or individual entry screens. No presenter is created.
 */
package com.torvovio.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.activity.login.CustomersInActivity;
import com.torvovio.app.ui.activity.login.IndividualsInActivity;
import com.torvovio.app.utlis.Utils;

public class EnterActivity extends BaseActivity {

    @BindView(R.id.confirm)
    TextView mConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        initToolbar("入驻");
        // Reuses the toolbar's confirm view as the skip action, making it visible and tinting it
        // with the primary color.
        mConfirm.setText("跳过");
        mConfirm.setVisibility(View.VISIBLE);
        mConfirm.setTextColor(getResources().getColor(R.color.primary));
    }



    @OnClick({R.id.confirm, R.id.rl_customer, R.id.rl_personal})
    public void onClick(View v) {
        // Dispatch is by view id. Each branch returns without navigating when Utils.isFastClick
        // reports a rapid repeat tap, on top of the debouncing the click listeners already apply.
        switch (v.getId()) {
            case R.id.confirm:
                if (Utils.isFastClick()) return;
                startActivity(MainActivity.class);
                break;
            case R.id.rl_customer:
                if (Utils.isFastClick()) return;
                startActivity(CustomersInActivity.class);
                break;
            case R.id.rl_personal:
                if (Utils.isFastClick()) return;
                startActivity(IndividualsInActivity.class);
                break;
        }
    }
}
