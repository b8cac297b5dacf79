/*
 * Loads dictionary entries for the device-type picker: both queryDictList overloads post a JSON
 * filter to the same apiServer.queryDictList endpoint and hand the QueryDictList to
 * showServiceType, or the message to showError. The view therefore cannot tell from the callback
 * alone which overload answered.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.view.SelectDeviceTypeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectDeviceTypePresenter extends BasePresenter<SelectDeviceTypeView> {
    public SelectDeviceTypePresenter(SelectDeviceTypeView baseView) {
        super(baseView);
    }

    public void queryDictList(String dictGroupCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dictGroupCode",dictGroupCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.queryDictList(requestBody), new BaseObserver<QueryDictList>(baseView) {
            @Override
            public void onSuccess(QueryDictList serviceTypeResponse) {

                baseView.showServiceType(serviceTypeResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Adds dictName and pid to the filter; on Android's JSONObject a null value removes the key,
     * so null arguments are left out of the body.
     */
    public void queryDictList(String dictGroupCode,String dictName,String pid){


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dictGroupCode",dictGroupCode);
            jsonObject.put("dictName",dictName);
            jsonObject.put("pid",pid);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the request still goes out with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.queryDictList(requestBody), new BaseObserver<QueryDictList>(baseView) {
            @Override
            public void onSuccess(QueryDictList serviceTypeResponse) {

                baseView.showServiceType(serviceTypeResponse);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

}
