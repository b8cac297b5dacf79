/*
 * Runs the sign-up screen. The phone number is used to request an SMS code, then the phone, code
 * and password go to RegisteredPresenter, which answers through showSmsCode and
 * showRegisteredUser. A DownTimer locks the get-code button for 60 seconds, updating it through
 * onTick and onFinish. Unlike the reset screen, no input is checked here before the presenter
 * call.
 */
package com.torvovio.app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.presenter.RegisteredPresenter;
import com.torvovio.app.ui.view.RegisteredView;
import com.torvovio.app.utlis.DownTimer;
import com.torvovio.app.utlis.DownTimerListener;
import com.torvovio.app.utlis.ToastUtil;

/**
 * 注册
 */
public class RegisteredActivity extends BaseActivity<RegisteredPresenter> implements RegisteredView, View.OnClickListener, DownTimerListener {


    @BindView(R.id.reg_getcode)
    Button regCode;
    @BindView(R.id.et_name)
    EditText etPhone;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.password)
    EditText password;
    DownTimer mDownTimer;

    @Override
    protected RegisteredPresenter createPresenter() {
        return new RegisteredPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initData() {
        initToolbar("注册");
        regCode.setOnClickListener(this);
        mDownTimer = new DownTimer();

    }

    @Override
    public void showSmsCode() {
        // The countdown begins only after the presenter confirms the code was sent.
        mDownTimer.startDown(60000);
        ToastUtil.show("短信已发送成功,请注意查收");
    }

    @Override
    public void showRegisteredUser(UserInfo userInfo) {
        ToastUtil.show("注册成功");
        // Opens MainActivity without finishing, so this screen stays on the back stack.
        startActivity(MainActivity.class);
    }

    @OnClick({R.id.reg_getcode, R.id.bt_reg})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.reg_getcode:
                // Registers this activity with the timer before the request; the code request goes
                // through the presenter's getLoginCode.
                mDownTimer.setListener(this);
                presenter.getLoginCode(etPhone.getText().toString().trim());
                break;

            case R.id.bt_reg:
                // All three values are trimmed and passed as they are, empty strings included.
                presenter.getRegistered(etPhone.getText().toString().trim(), inputCode.getText().toString().trim(), password.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division, so 45200 ms shows "45  s". Clicks are disabled and the text is grayed
        // during the countdown.
        regCode.setText(String.valueOf(millisUntilFinished / 1000) + "  s");
        regCode.setClickable(false);
        regCode.setTextColor(getResources().getColor(R.color.gray_9));
    }

    @Override
    public void onFinish() {
        regCode.setText("重新获取");
        regCode.setClickable(true);
        regCode.setTextColor(getResources().getColor(R.color.reg_captcha_color));
    }

    @Override
    protected void onDestroy() {
        // Ends the running countdown before teardown.
        if (mDownTimer != null) {
            mDownTimer.stopDown();
        }
        super.onDestroy();
    }
}
