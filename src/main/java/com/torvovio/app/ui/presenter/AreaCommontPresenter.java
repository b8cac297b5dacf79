/*
 * Fetches district data. getProvince posts a gbCode and parentCode pair and hands the returned
 * AreaCommontInfo to the view, or the error message on failure.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.ui.view.AreaCommontView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaCommontPresenter extends BasePresenter<AreaCommontView> {
    public AreaCommontPresenter(AreaCommontView baseView) {
        super(baseView);
    }
    /**
     * Which districts come back depends only on the two codes. A null code drops its key, because
     * org.json put with a null value removes the mapping. No loading indicator is shown here.
     */
    public void getProvince(String gbCode, String parentCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gbCode", gbCode);
            jsonObject.put("parentCode", parentCode);
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.commonDistrictList(body), new BaseObserver<AreaCommontInfo>(baseView) {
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
