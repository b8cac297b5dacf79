/*
 * Drives the login screen: the user logs in with either a password or an SMS code, and both kinds
 * of login, the code request and an update check go to LoginPresenter. The presenter answers
 * through the LoginView callbacks showUserInfo, showSmsCode and showUpdateDialog. A DownTimer runs
 * the 60-second resend countdown through onTick and onFinish. The loginType flag links the mode
 * toggle in onClick to the login request. The timer must get this activity as its listener before
 * a code is requested, so that its ticks reach this screen.
 */
package com.torvovio.app.ui.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.App;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.presenter.LoginPresenter;
import com.torvovio.app.ui.view.LoginView;
import com.torvovio.app.utlis.DownTimer;
import com.torvovio.app.utlis.DownTimerListener;
import com.torvovio.app.utlis.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView, DownTimerListener {


    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.get_code)
    TextView mGetCode;
    @BindView(R.id.tv_reg)
    TextView mTvloginType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.password)

    EditText password;
    DownTimer mDownTimer;
    /**
     * True means password login and false means SMS-code login. It starts true, flips only in the
     * tv_reg branch of onClick, and is passed as the third argument of getLogin.
     */
    private boolean loginType = true;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Asks the presenter whether a newer app version exists; a positive answer comes back
        // through showUpdateDialog.
        presenter.checkNeedUpdate(this);
        mDownTimer = new DownTimer();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lights the login button only when the phone field holds exactly 11 characters:
                // 10 digits gives false and 11 gives true. The selected state only changes how the
                // button looks, and onClick still sends the request at any length.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    mBtLogin.setSelected(true);
                } else {
                    mBtLogin.setSelected(false);
                }
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.bt_reg, R.id.get_code, R.id.tv_modify, R.id.tv_reg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // Both inputs are trimmed. With loginType false, the password field carries the
                // SMS code instead of a password.
                presenter.getLogin(etPhone.getText().toString().trim(), password.getText().toString().trim(), loginType);
                break;
            case R.id.bt_reg:
                startActivity(RegisteredActivity.class);
                break;
            case R.id.get_code:
                // The listener is set before the request because showSmsCode starts the timer, and
                // its onTick and onFinish calls need this activity to update mGetCode.
                mDownTimer.setListener(this);
                presenter.getLoginCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_modify:
                startActivity(ModifyPassWordActivity.class);
                break;
            case R.id.tv_reg:
                // The mode is read from the label text itself. When it shows "短信登录", the screen
                // switches to code mode, clears the field and shows the get-code link. Otherwise
                // it returns to password mode without clearing what was typed.
                if ("短信登录".equals(mTvloginType.getText().toString())) {
                    loginType = false;
                    mGetCode.setVisibility(View.VISIBLE);
                    password.setText("");
                    password.setHint("请输入验证码");
                    mTvloginType.setText("密码登录");
                } else {
                    mGetCode.setVisibility(View.GONE);
                    password.setHint("请输入登录密码");
                    loginType = true;
                    mTvloginType.setText("短信登录");
                }
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Called once login succeeds; finishing removes the login screen from the back stack after
        // MainActivity opens.
        ToastUtil.show("登录成功");
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showSmsCode() {
        // Starts the 60000 ms countdown only once the presenter confirms the code was sent.
        mDownTimer.startDown(60000);
        ToastUtil.show("短信已发送成功,请注意查收");
    }

    @Override
    public void showUpdateDialog(AppLatestVersionInfo latestVersionInfo) {
        // The positive button passes linkUrl to App.downloadAndInstallLatestApk; the empty
        // negative handler just lets the dialog close.
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage(latestVersionInfo.content)
                // 设置一个 PositiveButton
                .setPositiveButton("更新", (dialog, which) -> ((App) getApplication()).downloadAndInstallLatestApk(latestVersionInfo.linkUrl))
                // 设置一个 NegativeButton
                .setNegativeButton("取消", (dialog, which) -> {
                }).show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division gives whole seconds, so 59500 ms shows "59  s". The link stays
        // unclickable during the countdown, so no second code can be requested.
        mGetCode.setText(String.valueOf(millisUntilFinished / 1000) + "  s");
        mGetCode.setClickable(false);
    }

    @Override
    public void onFinish() {
        // Makes the link clickable again so another code can be requested.
        mGetCode.setText("重新获取");
        mGetCode.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData created the timer. Stopping it ends
        // the countdown begun in showSmsCode before the activity goes away.
        if (mDownTimer != null) {
            mDownTimer.stopDown();
        }
        super.onDestroy();
    }
}
