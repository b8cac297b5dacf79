/*
 * Runs the forgot-password screen. The user requests an SMS code for a phone number, enters it
 * along with a new password typed twice, and ModifyPassWordPresenter performs the reset. The
 * presenter reports back through showSmsCode and showModifyPassWord. A DownTimer turns the
 * get-code button into a 60-second countdown through onTick and onFinish. Input checks run here
 * before any reset request is sent.
 */
package com.torvovio.app.ui.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.presenter.ModifyPassWordPresenter;
import com.torvovio.app.ui.view.ModifyPassWordView;
import com.torvovio.app.utlis.DownTimer;
import com.torvovio.app.utlis.DownTimerListener;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.utlis.Utils;

/**
 * 忘记修改密码
 */
public class ModifyPassWordActivity extends BaseActivity<ModifyPassWordPresenter> implements ModifyPassWordView, View.OnClickListener, DownTimerListener {


    @BindView(R.id.reg_getcode)
    Button regCode;
    @BindView(R.id.et_name)
    EditText etPhone;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    DownTimer mDownTimer;

    @Override
    protected ModifyPassWordPresenter createPresenter() {
        return new ModifyPassWordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pass_word;
    }

    @Override
    protected void initData() {
        initToolbar("忘记密码");
        regCode.setOnClickListener(this);
        mDownTimer = new DownTimer();


    }

    @Override
    public void showSmsCode() {
        // Starts the 60000 ms countdown only once the presenter confirms the code was sent.
        mDownTimer.startDown(60000);
        ToastUtil.show("短信已发送成功,请注意查收");
    }

    @Override
    public void showModifyPassWord(UserInfo userInfo) {
        ToastUtil.show("修改成功");
        // Unlike the login screen, this does not call finish, so the reset screen stays below
        // MainActivity.
        startActivity(MainActivity.class);
    }

    @OnClick({R.id.reg_getcode, R.id.bt_paw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.reg_getcode:
                // Set before the request so that the timer started in showSmsCode reports to this
                // activity.
                mDownTimer.setListener(this);
                presenter.getForgetPwd(etPhone.getText().toString().trim());
                break;

            case R.id.bt_paw:
                String phone = etPhone.getText().toString().trim();
                String code = inputCode.getText().toString().trim();
                String paw = password.getText().toString().trim();


                // The checks run in order and stop at the first failure: phone format via
                // Utils.isPhone, a non-empty code, at least 6 characters, then both trimmed
                // passwords equal. For example, "abc12" fails the length check and "abc123" passes
                // it.
                if (!Utils.isPhone(phone)) {
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                } else if (paw.length() < 6) {
                    ToastUtil.show("请输入6位以上的密码");
                    return;
                } else if (!paw.equals(confirmPassword.getText().toString().trim())) {
                    ToastUtil.show("二次密码不一致");
                    return;
                }

                // confirmPassword is sent as the new password; after the equality check it holds
                // the same trimmed text as paw.
                presenter.ModifyPassWord(etPhone.getText().toString().trim(), code, confirmPassword.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds by integer division, so 30999 ms shows "30  s". The gray color and
        // disabled click mark the running countdown.
        regCode.setText(String.valueOf(millisUntilFinished / 1000) + "  s");
        regCode.setClickable(false);
        regCode.setTextColor(getResources().getColor(R.color.gray_9));
    }

    @Override
    public void onFinish() {
        // Restores the clickable state and the captcha color so that a new code can be requested.
        regCode.setText("重新获取");
        regCode.setClickable(true);
        regCode.setTextColor(getResources().getColor(R.color.reg_captcha_color));
    }
    @Override
    protected void onDestroy() {
        // The timer exists once initData has run; stopping it ends the countdown begun in
        // showSmsCode before teardown.
        if (mDownTimer != null) {
            mDownTimer.stopDown();
        }
        super.onDestroy();
    }
}
