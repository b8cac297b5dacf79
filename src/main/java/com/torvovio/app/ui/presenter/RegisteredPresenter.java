/*
 * Drives the phone-number sign-up screen: getLoginCode asks the server to send an SMS code, and
 * getRegistered submits phone, code and password to create the account. Both build a JSON body by
 * hand, post it through apiServer, and report back only through the RegisteredView callbacks. A
 * successful registration also writes the returned session into SPUtils, so the user counts as
 * signed in from then on.
 */
package com.torvovio.app.ui.presenter;

import android.text.TextUtils;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.RegisteredView;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredPresenter extends BasePresenter<RegisteredView> {


    public RegisteredPresenter(RegisteredView baseView) {
        super(baseView);
    }

    public void getLoginCode(String phone){

        // An invalid number returns silently, with no error shown and no request sent.
        if(!Utils.isPhone(phone)){
            return;
        }

        JSONObject jsonObject  = new JSONObject();

        try {
            jsonObject.put("phone",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        // The view gets showSmsCode on success; the response string itself is not used.
        addDisposable(apiServer.getLoginCode(requestBody), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String result) {

              baseView.showSmsCode();

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    public void getRegistered(String phone,String code,String pwd){


        // Checks run in the order phone, code, password, all before showLoading, so a rejected
        // input never leaves the loading indicator up; for example a 5-character password stops at
        // the length check with its own message.
        if(!Utils.isPhone(phone)){
            return;
        }

        if(TextUtils.isEmpty(code)){
            baseView.showError("请输入短信验证码");
            return;
        }

        if(pwd.length()<6){
            baseView.showError("请输入6位或以上密码");
            return;
        }

        JSONObject jsonObject  = new JSONObject();

        try {
            jsonObject.put("phone",phone);
            jsonObject.put("captcha",code);
            jsonObject.put("password",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        baseView.showLoading();

        addDisposable(apiServer.getUserSave(requestBody), new BaseObserver<UserInfo>(baseView) {
            @Override
            public void onSuccess(UserInfo userInfo) {


                // Session keys are written before showRegisteredUser, so anything the view reads
                // from SPUtils already holds the new token, id and phone.
                SPUtils.getInstance().put("c_user_login_status",true);
                SPUtils.getInstance().put("c_user_token",userInfo.getToken());
                SPUtils.getInstance().put("user_id",userInfo.getId());
                SPUtils.getInstance().put("user_phone",userInfo.getPhone());

                String userInfoJson = GsonUtil.getInstance().o2J(userInfo);

                SPUtils.getInstance().put("c_user_json",userInfoJson);

                baseView.showRegisteredUser(userInfo);
                baseView.hideLoading();

            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);
                baseView.hideLoading();

            }
        });

    }

}
