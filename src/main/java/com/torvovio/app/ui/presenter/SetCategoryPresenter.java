/*
 * Fetches one dictionary group for the category-setting screen: queryDictList posts
 * {dictGroupCode} to apiServer.queryDictList and passes the QueryDictList to showServiceType, or
 * the error text to showError. No loading indicator is shown, and a JSONException while building
 * the body is only printed, after which the request still goes out.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.view.SetCategoryView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCategoryPresenter extends BasePresenter<SetCategoryView> {

    public SetCategoryPresenter(SetCategoryView baseView) {
        super(baseView);
    }

    public void queryDictList(String dictGroupCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dictGroupCode", dictGroupCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.queryDictList(requestBody), new BaseObserver<QueryDictList>(baseView) {
            @Override
            public void onSuccess(QueryDictList queryDictList) {
                baseView.showServiceType(queryDictList);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
