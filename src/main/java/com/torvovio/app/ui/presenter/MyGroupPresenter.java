/*
 * Requests all groups and hands the list to MyGroupView, or passes the error message to showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.GroupInfo;
import com.torvovio.app.ui.view.MyGroupView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyGroupPresenter extends BasePresenter<MyGroupView> {

    public MyGroupPresenter(MyGroupView baseView) {
        super(baseView);
    }

    public void getGroupList() {

        // The body is the empty JSON object "{}". No paging fields are sent, and the whole list
        // comes back in one response.
        JSONObject jsonObject = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.queryGroups( requestBody), new BaseObserver<List<GroupInfo>>(baseView) {
            @Override
            public void onSuccess(List<GroupInfo> result) {
                baseView.showGroupList(result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
