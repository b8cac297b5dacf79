/*
 * Handles the login screen. It checks for a newer Android build, logs in by phone with either a
 * password or an SMS code, and asks the server to send an SMS code. Each request is a JSON body
 * posted through apiServer and observed by a BaseObserver that reports to LoginView. A successful
 * login stores the login flag, token, user id, phone and the whole user as JSON in SPUtils. Other
 * presenters rely on these values, for example the "user_id" that IndividualsInfoPersenter reads.
 */
package com.torvovio.app.ui.presenter;

import android.content.Context;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.LoginView;
import com.torvovio.app.utlis.AppUtils;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * Compares the installed version code with the numeric code of the latest release returned by
     * getLatestAppInfo.
     */
    public void checkNeedUpdate(Context context) {
        int versionCode = AppUtils.getVersionCode(context);
        try {

            // 请求
            JSONObject jsonObject = new JSONObject();
            try {
                // The query always asks for the first page of ten Android releases with an empty
                // name filter.
                jsonObject.put("name","");
                jsonObject.put("offset",0);
                jsonObject.put("pageNo",1);
                jsonObject.put("pageSize",10);
                jsonObject.put("system","android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            addDisposable(apiServer.getLatestAppInfo(requestBody), new BaseObserver<AppLatestVersionInfo>(baseView) {
                @Override
                public void onSuccess(AppLatestVersionInfo result) {
                    try {
                        // 版本号格式不合法时不弹更新框
                        Integer.parseInt(result.version.replace(".", ""));

                        // The dialog appears only when the server code is strictly greater. For
                        // example, local 12 against server 13 shows it, while 13 against 13 does
                        // not.
                        if (versionCode < result.code) {
                            baseView.showUpdateDialog(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println("---------" + result);
                }

                @Override
                public void onError(String msg) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param phone
     * @param passwordOrSmsCode 密码或验证码
     * @param isPasswordLogin 是否 密码登录
     */
    public void getLogin(String phone, String passwordOrSmsCode, boolean isPasswordLogin) {
        // An invalid phone number returns without any view callback, so no loading indicator,
        // error or request follows.
        if (!Utils.isPhone(phone)) {
            return;
        }
        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // The request carries exactly one of password or captcha, chosen by isPasswordLogin,
            // and the second argument fills that one key.
            if(isPasswordLogin){
                jsonObject.put("password",passwordOrSmsCode);
            }else {
                jsonObject.put("captcha",passwordOrSmsCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        baseView.showLoading();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.getLogin(requestBody), new BaseObserver<UserInfo>(baseView) {
            @Override
            public void onSuccess(UserInfo result) {
                baseView.hideLoading();
                // All five values are saved before showUserInfo runs, so the view can read them
                // from SPUtils during that callback.
                SPUtils.getInstance().put("c_user_login_status", true);
                SPUtils.getInstance().put("c_user_token", result.getToken());
                SPUtils.getInstance().put("user_id", result.getId());
                SPUtils.getInstance().put("user_phone", result.getPhone());
                SPUtils.getInstance().put("c_user_json", GsonUtil.getInstance().o2J(result));
                baseView.showUserInfo(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends only the phone number, with no bizType, and shows no loading indicator.
     * ModifyPassWordPresenter calls the same endpoint with bizType "forgetPwd".
     */
    public void getLoginCode(String phone) {

        if (!Utils.isPhone(phone)) {
            return;
        }
        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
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

}
