/*
 * Fetches administrative-district data for the service-area screen: getProvince posts gbCode and
 * parentCode to commonDistrictList and passes the AreaCommontInfo to showAreaInfo, or the error
 * text to showError. No loading indicator is shown around the request.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.ui.view.ServiceAreaView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAreaPresenter extends BasePresenter<ServiceAreaView> {

    public ServiceAreaPresenter(ServiceAreaView baseView) {
        super(baseView);
    }

    public void getProvince(String gbCode,String parentCode){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gbCode",gbCode);
            // Android's JSONObject drops a key whose value is null, so a null gbCode or parentCode
            // is omitted rather than sent as null.
            jsonObject.put("parentCode",parentCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.commonDistrictList(requestBody), new BaseObserver<AreaCommontInfo>(baseView) {
            @Override
            public void onSuccess(AreaCommontInfo areaCommontInfo) {

                baseView.showAreaInfo(areaCommontInfo);

            }

            @Override
            public void onError(String msg) {

                baseView.showError(msg);

            }
        });
    }



}
