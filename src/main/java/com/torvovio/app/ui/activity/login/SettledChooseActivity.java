/*
 * Shows the settle-in choice screen, with two buttons leading to entry pages and a skip action
 * that opens MainActivity. Which entries are visible depends on the string from getUserAuthority,
 * read once in initData. Clicks arrive through the OnClick binding on three ids.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.presenter.SettledPresenter;
import com.torvovio.app.ui.view.SettledView;

/**
 * 入驻选择页面
 */
public class SettledChooseActivity extends BaseActivity<SettledPresenter> implements SettledView {

    @BindView(R.id.btn_join_engineer)
    LinearLayout joinEngineer;
    @BindView(R.id.btn_join_customer)
    LinearLayout joinCustomer;
    @BindView(R.id.view_audit)
    View viewAudit;
    @BindView(R.id.ll_audit)
    LinearLayout llAudit;

    @Override
    protected SettledPresenter createPresenter() {
        return new SettledPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settled;
    }

    @Override
    protected void initData() {
        //隐藏掉右侧图标
        initToolbar("入驻");
        // The right toolbar view is hidden but still gets red "跳过" text, so making it visible
        // would show that label.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setTextColor(getColor(R.color.text_common_red));
        mTvRight.setText("跳过");

        // getUserAuthority is compared as a string. "1" hides the engineer entry, and "2" hides
        // the customer entry and both audit views. Any other value, null included since equals is
        // called on the literal, shows all four views.
        if ("1".equals(getUserAuthority())) {
            joinEngineer.setVisibility(View.GONE);
            joinCustomer.setVisibility(View.VISIBLE);
            viewAudit.setVisibility(View.VISIBLE);
            llAudit.setVisibility(View.VISIBLE);
        } else if ("2".equals(getUserAuthority())) {
            joinCustomer.setVisibility(View.GONE);
            viewAudit.setVisibility(View.GONE);
            llAudit.setVisibility(View.GONE);
            joinEngineer.setVisibility(View.VISIBLE);
        } else {
            joinEngineer.setVisibility(View.VISIBLE);
            joinCustomer.setVisibility(View.VISIBLE);
            viewAudit.setVisibility(View.VISIBLE);
            llAudit.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.btn_join_engineer, R.id.btn_join_customer, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join_engineer:
                // Each branch starts a new activity without finishing this one, so going back
                // returns here.
                startActivity(IndividualsInActivity.class);
                break;
            case R.id.btn_join_customer:
                startActivity(CustomersInActivity.class);
                break;
            // confirm skips the choice and goes straight to MainActivity.
            case R.id.confirm :
                //跳过
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }
}
