/*
 * Creates a group for the signed-in user. addGroup posts the given name with the user id read from
 * SPUtils under user_id, and hides the loading indicator on success and on error.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.ui.view.AddGroupView;
import com.torvovio.app.utlis.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGroupPresenter extends BasePresenter<AddGroupView> {
    public AddGroupPresenter(AddGroupView baseView) {
        super(baseView);
    }

    /**
     * The name is sent as given, with no empty check in this method.
     */
    public void addGroup(String name) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupName", name);
            jsonObject.put("userId", SPUtils.getInstance().getInt("user_id"));
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // This uses a raw BaseObserver, so the success payload arrives as Object and is never
        // read.
        addDisposable(apiServer.groupSave(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.showAdduccess();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
