/*
 * Handles the engineer profile screen. It uploads images picked through the picture library, loads
 * the engineer's details for the stored user id, and submits an edited profile as one JSON body.
 * The two upload methods call ApiRetrofit with plain Retrofit callbacks and parse the raw response
 * text with GsonUtil. The detail load and the update go through addDisposable with a BaseObserver.
 * Every path ends in a call on IndividualsInfoView: a loading toggle, a result callback, or
 * showError with a message.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ChlidListBean;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.EngineerDetails;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.ExpandReqsBean;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.view.IndividualsInfoView;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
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

/**
 * baseView and apiServer are not declared here; they come from BasePresenter, and the constructor
 * passes the view up to it.
 */
public class IndividualsInfoPersenter extends BasePresenter<IndividualsInfoView> {

    public IndividualsInfoPersenter(IndividualsInfoView baseView) {
        super(baseView);
    }

    /**
     * 上传多张图片
     * @param list
     */
    public void uploadMultiImgs(List<LocalMedia> list) {
        // The loading indicator shown here is hidden again in both onResponse and onFailure,
        // whatever the upload's outcome.
        baseView.showLoading();

        // All images go into a single form-data body, and every part uses the same field name
        // "files", so the server receives them as one repeated field in list order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia localMadia : list){
            String path = "" ;
            // Because the first branch already takes a cropped, uncompressed image, the second
            // test holds only when the image is neither cropped nor compressed; an image that is
            // cropped and then compressed fails both tests because isCompressed is true, and uses
            // getCompressPath.
            if (localMadia.isCut() && !localMadia.isCompressed()) {
                // 裁剪过
                path = localMadia.getCutPath();
            } else if (!localMadia.isCompressed() && (!localMadia.isCut() || !localMadia.isCompressed())) {
                // 原图
                path = localMadia.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMadia.getCompressPath();
            }
            File file =new File(path);
            // Every file is sent with the type image/jpeg, whatever its real format.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpeg"), file);
            // The part's file name comes from the chosen path, so a cropped or compressed copy is
            // uploaded under that copy's own name.
            builder.addFormDataPart("files",file.getName(),requestFile);
        }
        // With an empty list no part is added, and OkHttp's MultipartBody.Builder.build() throws
        // IllegalStateException, which is not caught here after showLoading has run. Callers must
        // pass at least one image.
        List<MultipartBody.Part> parts =builder.build().parts();

        ApiRetrofit.getInstance().getApiService().uploadMultiImgs(parts)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        baseView.hideLoading();
                        try {
                            // Any exception here, including a null body on a non-2xx reply or JSON
                            // that does not parse, is printed and shown as a failed upload.
                            String json =response.body().string();
                            UploadImgResponse uploadImgResponse =GsonUtil.getInstance().j2O(json,UploadImgResponse.class);
                            // Success is decided by the flag inside the parsed body, not by the
                            // HTTP status. A 2xx reply with isSuccess false shows the server's
                            // errMsg.
                            if (uploadImgResponse.isSuccess()) {
                                baseView.uploadPictures(uploadImgResponse);
                            }else {
                                baseView.showError(uploadImgResponse.getErrMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseView.showError("上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network or request failures show the fixed message "上传失败", and the
                        // Throwable is dropped.
                        baseView.hideLoading();
                        baseView.showError("上传失败");
                    }
                });

    }

    /**
     * 上传单张图片
     * @param img
     * @param isFront
     */
    public void uploadMultiImg(String img,boolean  isFront) {
        // Unlike uploadMultiImgs, this method never shows or hides a loading indicator. It sends
        // one part under the field name "file".
        File file =new File(img);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file",file.getName(),requestFile);
        ApiRetrofit.getInstance().getApiService().uploadMultiImg(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json =response.body().string();
                            ImageBean imageBean =GsonUtil.getInstance().j2O(json,ImageBean.class);
                            if (imageBean.isSuccess()) {
                                // The isFront flag is handed back to the view unchanged.
                                baseView.uploadPictures(imageBean,isFront);
                            }else {
                                baseView.showError(imageBean.getErrMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseView.showError("上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Here the failure shows the Throwable's own message to the user and also
                        // logs it.
                        baseView.showError(t.getMessage());
                        Log.e("==========","onFailure: ========="+t.getMessage());
                    }
                });
    }

    public void getUserInfo(){
        baseView.showLoading();
        // "user_id" is the key LoginPresenter and ModifyPassWordPresenter write after a successful
        // login or password reset, so this request depends on one of those having run first.
        int userId = SPUtils.getInstance().getInt("user_id");

        addDisposable(apiServer.engineerInfo(userId), new BaseObserver<EngineerDetails>(baseView) {
            @Override
            public void onSuccess(EngineerDetails result) {
                baseView.hideLoading();
                baseView.getInfo(result);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
    /**
     * Builds the request by hand from EngineerSave: flat profile fields, then attachReqs, then an
     * optional areaReqs object, then expandReqs. It posts the result to engineerUpdate.
     */
    public void engineerUpdate(EngineerSave engineerSave){
        baseView.showLoading();
        // 请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address",engineerSave.getAddress());
            jsonObject.put("certNo",engineerSave.getCertNo());
            // certType is always sent as 0; it is not read from engineerSave.
            jsonObject.put("certType",0);
            jsonObject.put("city",engineerSave.getCity());
            jsonObject.put("cityName",engineerSave.getCityName());
            jsonObject.put("county",engineerSave.getCounty());
            jsonObject.put("countyName",engineerSave.getCountyName());
            jsonObject.put("provinceName",engineerSave.getProvinceName());
            jsonObject.put("province",engineerSave.getProvince());
            jsonObject.put("userName",engineerSave.getUserName());
            // attachReqs is always present in the request, as an empty array when engineerSave has
            // no attachments. Each attachment's attachName is sent under the key "name".
            JSONArray attachReqs = new JSONArray();
            if(engineerSave.getAttachReqs()!=null&&engineerSave.getAttachReqs().size()>0){
                for(ListImageBean fixedBean:engineerSave.getAttachReqs()){
                    JSONObject ob = new JSONObject();
                    Log.e("==========","onFailure: ====111113333333333===getAttachName=="+fixedBean.getAttachName());
                    Log.e("==========","onFailure: ====111113333333333==getBizType==="+fixedBean.getBizType());
                    ob.put("name",fixedBean.getAttachName());
                    ob.put("attachType",fixedBean.getAttachType());
                    ob.put("showUrl",fixedBean.getShowUrl());
                    ob.put("bizType",fixedBean.getBizType());
                    attachReqs.put(ob);
                }
            }
            jsonObject.put("attachReqs",attachReqs);
            //AreaReqs 对象
            if(engineerSave.getAreaReqs()!=null){
                EngineerSave.MulAreaReqsBean reqsBean=engineerSave.getAreaReqs();
                JSONObject areaReqs = new JSONObject();
                areaReqs.put("province",reqsBean.province);
                areaReqs.put("provinceName",reqsBean.provinceName);
                // cityInfoList is a map. Its values become array entries in the map's own
                // iteration order. When the map is null or empty, the cityInfoList key is omitted.
                if(reqsBean.cityInfoList!=null&&!reqsBean.cityInfoList.isEmpty()){
                    JSONArray cityInfoListArr=new JSONArray();
                    for(CityInfoList.CityInfoListBean cityInfoListBean:reqsBean.cityInfoList.values()){
                        JSONObject cityInfoListJson = new JSONObject();
                        cityInfoListJson.put("city",cityInfoListBean.getCity());
                        cityInfoListJson.put("cityName",cityInfoListBean.getCityName());
                        List<CityInfoList.CityInfoListBean.AreaInfoListBean> areaInfoListBeans =cityInfoListBean.getAreaInfoList();
                        JSONArray areaInfoListArr = new JSONArray();
                        // A city with no areas is still added, but without an areaInfoList key.
                        if (areaInfoListBeans!=null&&!areaInfoListBeans.isEmpty()){
                            for (CityInfoList.CityInfoListBean.AreaInfoListBean areaInfoListBean:areaInfoListBeans){
                                JSONObject areaInfoListJson = new JSONObject();
                                areaInfoListJson.put("area",areaInfoListBean.getArea());
                                areaInfoListJson.put("areaName",areaInfoListBean.getAreaName());
                                areaInfoListArr.put(areaInfoListJson);
                            }
                            cityInfoListJson.put("areaInfoList",areaInfoListArr);
                        }
                        cityInfoListArr.put(cityInfoListJson);
                    }
                    areaReqs.put("cityInfoList",cityInfoListArr);
                }
                jsonObject.put("areaReqs",areaReqs);
            }
            // expandReqs 扩展 list
            JSONArray expandReqs = new JSONArray();
            if(engineerSave.getExpandReqs()!=null&&engineerSave.getExpandReqs().size()>0){
                for(ExpandReqsBean expandReqsBean :engineerSave.getExpandReqs()){
                    JSONObject expandReqsJson = new JSONObject();
                    JSONArray chlidListArr = new JSONArray();
                    expandReqsJson.put("dictId",expandReqsBean.getDictId());
                    expandReqsJson.put("dictName",expandReqsBean.getDictName());
                    expandReqsJson.put("expandType",expandReqsBean.getExpandType());
                    // Each expand entry needs a non-null child list. Iterating null throws
                    // NullPointerException, which the JSONException handler does not catch.
                    for (ChlidListBean chlidListBean:expandReqsBean.getChlidList()){
                        JSONObject chlidListJson= new JSONObject();
                        chlidListJson.put("dictId",chlidListBean.getDictId());
                        chlidListJson.put("dictName",chlidListBean.getDictName());
                        chlidListJson.put("expandType",chlidListBean.getExpandType());
                        chlidListArr.put(chlidListJson);
                    }
                    expandReqsJson.put("chlidList",chlidListArr);
                    expandReqs.put(expandReqsJson);
                }
            }
            jsonObject.put("expandReqs",expandReqs);
        } catch (JSONException e) {
            // If a put fails, filling stops at that field, and the request below is still sent
            // with whatever was added before the failure.
            e.printStackTrace();
        }
        baseView.showLoading();
        Log.e("==========","onFailure: ====111113333333333====="+jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.engineerUpdate(requestBody), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(Object result) {
                // Other subscribers get EVENT_SERVICE_IN_SUCCESS through EventBusUtil before the
                // loading indicator is hidden and the view's engineerSave callback runs.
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
}
