/*
 * Backs the user's own profile screen. getUserInfo refreshes the current user and caches them
 * under "c_user_json". checkNeedUpdate looks for a newer Android release using the same request
 * and rule as LoginPresenter.
 */
package com.torvovio.app.ui.presenter;

import android.content.Context;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.MyFragmentView;
import com.torvovio.app.utlis.AppUtils;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragmentPresenter extends BasePresenter<MyFragmentView> {

    public MyFragmentPresenter(MyFragmentView baseView) {
        super(baseView);
    }

    /**
     * Only "c_user_json" is refreshed; the token, id and phone saved at login are left as they
     * were.
     */
    public void getUserInfo(){
        try {
            // Failures are ignored: onError is empty and the catch block does nothing, so on error
            // the view gets no callback at all.
            addDisposable(apiServer.getUserInfo(), new BaseObserver<UserInfo>(baseView) {
                @Override
                public void onSuccess(UserInfo info) {
                    SPUtils.getInstance().put("c_user_json", GsonUtil.getInstance().o2J(info));
                    baseView.showUserInfo(info);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }catch (Exception e){

        }
    }

    public void checkNeedUpdate(Context context) {
        // The installed version code is read once, before the request, and the response handler
        // compares against it.
        int versionCode = AppUtils.getVersionCode(context);
        try {

            // 请求
            JSONObject jsonObject = new JSONObject();
            try {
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

                        // A dialog is shown only when the server's code is strictly higher than
                        // the installed one.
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
}
