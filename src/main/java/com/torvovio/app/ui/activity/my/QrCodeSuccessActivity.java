/*
 * Shows the team name and owner from a scanned QR code and lets the engineer join that team.
 * initData reads the QrCodeInfo from the "codedContent" extra and keeps its payload in dic; the
 * join button sends the team id to the presenter, and memberEnter is the callback that confirms
 * and closes the screen.
 */
package com.torvovio.app.ui.activity.my;

import android.widget.TextView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.QrCodeInfo;
import com.torvovio.app.ui.presenter.HomeFragmentPresenter;
import com.torvovio.app.ui.view.HomeFragmentView;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

/**
 * Shown after scanning a team QR code ("addTeam"): the team and its owner, and a button to join.
 */
public class QrCodeSuccessActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentView {

    /**
     * Kept so the click handler reads the same team that is shown.
     */
    private QrCodeInfo.Qrcode dic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_success;
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    protected boolean isRegisterRxBus() {
        return false;
    }

    @Override
    protected void initData() {
        initToolbar("加入团队");
        // Precondition: the extra must hold a QrCodeInfo with a non-null payload.
        QrCodeInfo info = (QrCodeInfo) getIntent().getSerializableExtra("codedContent");
        dic = info.getDic();
        ((TextView) findViewById(R.id.tv_group_name)).setText(dic.getGroupName());
        ((TextView) findViewById(R.id.tv_owner_name)).setText(dic.getOwnerName());
        findViewById(R.id.btn_join).setOnClickListener(v -> {
            if (Utils.isFastClick()) return;
            // Debounced so one tap sends one join request; the id goes as text, e.g. 7 as "7".
            presenter.memberEnter(String.valueOf(dic.getGroupId()));
        });
    }

    @Override
    public void memberEnter() {
        ToastUtil.show("加入成功");
        finish();
    }

    @Override
    public void showRecommendList(int page, EngineerOrderList body) {
    }
}
