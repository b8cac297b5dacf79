/*
 * Submits an individual engineer's registration and uploads its images, reporting each result to
 * IndividualsInView. engineerSave turns an EngineerSave into nested JSON: flat identity fields,
 * attachments, a province with its cities and areas, and expandable dictionary entries. It posts
 * this through addDisposable. The two upload methods enqueue multipart requests on the ApiRetrofit
 * singleton and parse the replies with GsonUtil into UploadImgResponse or ImageBean. On success,
 * engineerSave broadcasts an EventBus event; the upload methods only call the view.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ChlidListBean;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.view.IndividualsInView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndividualsInPresenter extends BasePresenter<IndividualsInView> {

    public IndividualsInPresenter(IndividualsInView baseView) {
        super(baseView);
    }


    /**
     * Builds the request body in four parts: top-level fields, "attachReqs", an optional
     * "areaReqs" and "expandReqs".
     */
    public void engineerSave(EngineerSave engineerSave) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", engineerSave.getAddress());
            jsonObject.put("certNo", engineerSave.getCertNo());
            // certType is always sent as 0, whatever the EngineerSave holds.
            jsonObject.put("certType", 0);
            jsonObject.put("city", engineerSave.getCity());
            jsonObject.put("cityName", engineerSave.getCityName());
            jsonObject.put("county", engineerSave.getCounty());
            jsonObject.put("countyName", engineerSave.getCountyName());
            jsonObject.put("provinceName", engineerSave.getProvinceName());
            jsonObject.put("province", engineerSave.getProvince());
            jsonObject.put("userName", engineerSave.getUserName());
            // "attachReqs" is always present, empty when there are no attachments. Unlike the
            // customer request, each entry also carries bizType.
            JSONArray jsonArray = new JSONArray();
            if (engineerSave.getAttachReqs() != null && engineerSave.getAttachReqs().size() > 0) {
                for (ListImageBean bean : engineerSave.getAttachReqs()) {
                    JSONObject ob = new JSONObject();
                    ob.put("attachName", bean.getAttachName());
                    ob.put("attachType", bean.getAttachType());
                    ob.put("showUrl", bean.getShowUrl());
                    ob.put("bizType", bean.getBizType());
                    jsonArray.put(ob);
                }
            }
            jsonObject.put("attachReqs", jsonArray);

            // "areaReqs" is added only when the area object is non-null. It nests a province, its
            // cities and each city's areas.
            if (engineerSave.getAreaReqs() != null) {
                EngineerSave.MulAreaReqsBean areaReqsBean = engineerSave.getAreaReqs();
                JSONObject ob = new JSONObject();
                ob.put("province", areaReqsBean.province);
                ob.put("provinceName", areaReqsBean.provinceName);
                // The "cityInfoList" key is omitted when the map is null or empty. Cities are read
                // from the map's values, so their order follows the map's iteration order.
                if (areaReqsBean.cityInfoList != null && !areaReqsBean.cityInfoList.isEmpty()) {
                    JSONArray jsonCityArray = new JSONArray();
                    for (CityInfoList.CityInfoListBean cityInfoListBean : areaReqsBean.cityInfoList.values()) {
                        JSONObject city = new JSONObject();
                        city.put("city", cityInfoListBean.getCity());
                        city.put("cityName", cityInfoListBean.getCityName());
                        List<CityInfoList.CityInfoListBean.AreaInfoListBean> areaInfoList = cityInfoListBean.getAreaInfoList();
                        JSONArray jsonAreaArray = new JSONArray();
                        // A city with no areas keeps only its city and cityName keys, with no
                        // "areaInfoList" key. It is still added to the city array.
                        if (areaInfoList != null && !areaInfoList.isEmpty()) {
                            for (CityInfoList.CityInfoListBean.AreaInfoListBean area : areaInfoList) {
                                JSONObject areaJson = new JSONObject();
                                areaJson.put("area", area.getArea());
                                areaJson.put("areaName", area.getAreaName());
                                jsonAreaArray.put(areaJson);
                            }
                            city.put("areaInfoList", jsonAreaArray);
                        }
                        jsonCityArray.put(city);
                    }
                    ob.put("cityInfoList", jsonCityArray);
                }
                jsonObject.put("areaReqs", ob);
            }

            // "expandReqs" is always present, as an empty array when the list is null or empty.
            JSONArray expandreqs = new JSONArray();
            if (engineerSave.getExpandReqs() != null && engineerSave.getExpandReqs().size() > 0) {
                for (ExpandReqsBean bean : engineerSave.getExpandReqs()) {
                    JSONObject ob = new JSONObject();
                    JSONArray chlidListArr = new JSONArray();
                    ob.put("dictId", bean.getDictId());
                    ob.put("dictName", bean.getDictName());
                    ob.put("expandType", bean.getExpandType());
                    // getChlidList() is iterated with no null check, so each ExpandReqsBean must
                    // carry a non-null list. An empty list yields "chlidList":[].
                    for (ChlidListBean chlidListBean : bean.getChlidList()) {
                        JSONObject chlidListJson = new JSONObject();
                        chlidListJson.put("dictId", chlidListBean.getDictId());
                        chlidListJson.put("dictName", chlidListBean.getDictName());
                        chlidListJson.put("expandType", chlidListBean.getExpandType());
                        chlidListArr.put(chlidListJson);
                    }
                    ob.put("chlidList", chlidListArr);
                    expandreqs.put(ob);
                }
            }
            jsonObject.put("expandReqs", expandreqs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The full request JSON is written to the log at error level before sending.
        Log.e("==================", "=====1234===jsonObject==========" + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.engineerSave(body), new BaseObserver<Object>(baseView) {

            @Override
            public void onSuccess(Object baseResultEntity) {
                // The event goes out before loading is hidden and before the view's engineerSave
                // callback.
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_IN_SUCCESS));
                baseView.hideLoading();
                baseView.engineerSave();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);

            }
        });
    }


    //多张上传
    public void uploadMultiImgs(List<LocalMedia> pathList) {
        // Loading is hidden in both callbacks of this request.
        baseView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia imgPath : pathList) {

            // Cropped but uncompressed images use the crop path. Any compressed image uses the
            // compressed path, and anything else uses the original. For example, a cropped and
            // compressed image resolves to getCompressPath().
            String path = imgPath.isCut() && !imgPath.isCompressed() ? imgPath.getCutPath() :
                    imgPath.isCompressed() || (imgPath.isCut() && imgPath.isCompressed()) ?
                            imgPath.getCompressPath() : imgPath.getPath();
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Every image is labelled image/jpeg and shares the "files" field name.
            builder.addFormDataPart("files", file.getName(), requestFile);
        }
        // The parts keep the order of pathList.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRetrofit.getInstance().getApiService().uploadMultiImgs(parts).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Loading is hidden before the body is read, so it goes away even when parsing
                // fails.
                baseView.hideLoading();
                String json = "";
                try {
                    json = response.body().string();
                    UploadImgResponse imgResponse = GsonUtil.getInstance().j2O(json, UploadImgResponse.class);
                    if (imgResponse.isSuccess()) {
                        baseView.uploadPictures(imgResponse);
                    } else {
                        baseView.showError(imgResponse.getErrMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseView.showError("上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the fixed upload-failed text.
                baseView.hideLoading();
                baseView.showError("上传失败");
            }
        });
    }

    //上传图片
    public void uploadMultiImg(String path, boolean isFront) {
        // Unlike the multi-file upload, this method neither shows nor hides a loading state.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The single image is sent under the form field "file".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiRetrofit.getInstance().getApiService().uploadMultiImg(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = "";
                try {
                    // The body is read once as a string. Any read or parse exception is caught
                    // below and shown as the fixed upload-failed text.
                    json = response.body().string();
                    ImageBean imgResponse = GsonUtil.getInstance().j2O(json, ImageBean.class);
                    if (imgResponse.isSuccess()) {
                        // isFront is passed through unchanged with the parsed result.
                        baseView.uploadPictures(imgResponse, isFront);
                    } else {
                        baseView.showError(imgResponse.getErrMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseView.showError("上传失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                // The throwable's message is shown to the user and also written to the log.
                baseView.showError(e.getMessage());
                Log.e("==========", "onFailure: =========" + e.getMessage());
            }
        });
    }

}
