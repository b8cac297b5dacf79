/*
 * Fetches the user's equipment list one page at a time. It passes the requested page number back
 * with each result to MyDeviceListView, and failures go to showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.MyEquipmentList;
import com.torvovio.app.ui.view.MyDeviceListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDeviceListPresenter extends BasePresenter<MyDeviceListView> {

    public MyDeviceListPresenter(MyDeviceListView baseView) {
        super(baseView);
    }



    public void getDeviceList(int page) {

        JSONObject deviceParam = new JSONObject();
        try {
            // The page is sent as pageNo exactly as given, with no bounds check. The page size is
            // fixed at 10.
            deviceParam.put("pageNo", page);
            deviceParam.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), deviceParam.toString());

        addDisposable(apiServer.myEquipmentList( requestBody), new BaseObserver<MyEquipmentList>(baseView) {
            @Override
            public void onSuccess(MyEquipmentList result) {
                // The page value is the one captured from this call, so overlapping requests each
                // report their own page number with their result.
                baseView.showDeviceList(page, result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
