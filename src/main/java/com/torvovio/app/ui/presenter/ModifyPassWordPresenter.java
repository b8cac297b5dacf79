/*
 * Handles a password reset. getForgetPwd asks for an SMS code through the same getLoginCode
 * endpoint the login screen uses, tagged with bizType "forgetPwd". ModifyPassWord then posts the
 * phone, that code and the new password to updatePassword. On success, the returned UserInfo is
 * stored in SPUtils under the same keys LoginPresenter writes, so the user ends up logged in, and
 * the view is then told.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.ModifyPassWordView;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.Utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPassWordPresenter extends BasePresenter<ModifyPassWordView> {
    public ModifyPassWordPresenter(ModifyPassWordView baseView) {
        super(baseView);
    }
    public void getForgetPwd(String phone){
        // An invalid phone number returns silently, with no view callback and no request.
        if (!Utils.isPhone(phone)) {
            return;
        }
        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
            // bizType tells the shared code endpoint which purpose the SMS code is for.
            jsonObject.put("bizType","forgetPwd"); // 忘记密码==forgetPwd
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
    /**
     * The phone, code and password are not checked locally; any value is sent, and rejection comes
     * only from the server through onError.
     */
    public void ModifyPassWord(String phone,String code,String pwd) {
        baseView.showLoading();
        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("captcha",code);
            jsonObject.put("password",pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // 更新密码
        addDisposable(apiServer.updatePassword(requestBody), new BaseObserver<UserInfo>(baseView) {
            @Override
            public void onSuccess(UserInfo result) {
                baseView.hideLoading();
                // These five keys and values match the ones LoginPresenter stores, so a change to
                // either place should be made in both.
                SPUtils.getInstance().put("c_user_login_status", true);
                SPUtils.getInstance().put("c_user_token", result.getToken());
                SPUtils.getInstance().put("user_id", result.getId());
                SPUtils.getInstance().put("user_phone", result.getPhone());
                SPUtils.getInstance().put("c_user_json", GsonUtil.getInstance().o2J(result));
                baseView.showModifyPassWord(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });

    }

}
