/*
 * Loads dictionary lists for the service-type chooser through apiServer.queryDictList and returns
 * each result together with the caller's context. Both overloads send only dictGroupCode; type and
 * pid are captured as final locals and passed back in showServiceList so the view can tell which
 * request a list belongs to. Errors go to showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.view.ServiceTypeSelectView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTypeSelectPresent extends BasePresenter<ServiceTypeSelectView> {

    public ServiceTypeSelectPresent(ServiceTypeSelectView baseView) {
        super(baseView);
    }

    public void queryDictList(String dictGroupCode, final int type) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dictGroupCode", dictGroupCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.queryDictList(requestBody), new BaseObserver<QueryDictList>(baseView) {
            @Override
            public void onSuccess(QueryDictList queryDicList) {
                // The first overload reports pid 0, so a call queryDictList(code, 2) reaches the
                // view as showServiceList(list, 2, 0).
                baseView.showServiceList(queryDicList, type, 0);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    /**
     * Here pid is an int echoed back to the view, not a request field as in
     * SelectDeviceTypePresenter's three-argument overload.
     */
    public void queryDictList(String dictGroupCode, final int type, String dictName, final int pid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dictGroupCode", dictGroupCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.queryDictList(requestBody), new BaseObserver<QueryDictList>(baseView) {
            @Override
            public void onSuccess(QueryDictList queryDicList) {
                baseView.showServiceList(queryDicList, type, pid);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
