/*
 * Presenter for CustomersInInfoView with four separate requests. customerInfo loads the customer
 * for the user id stored under user_id. uploadMultiImg and uploadMultiImgs send local images as
 * multipart uploads through Retrofit callbacks, outside addDisposable. getCustomers posts the
 * fields of a CustomersInRequest as JSON to the customer save call. A successful save also posts
 * EVENT_SERVICE_IN_SUCCESS on the event bus before this view is updated.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.CustomerInfo;
import com.torvovio.app.bean.CustomersInRequest;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.CustomersInInfoView;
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

public class CustomersInInfoPresenter extends BasePresenter<CustomersInInfoView> {
    public CustomersInInfoPresenter(CustomersInInfoView baseView) {
        super(baseView);
    }

    /**
     * Loading is shown first and hidden on both outcomes.
     */
    public void customerInfo() {
        baseView.showLoading();
        int user_id = SPUtils.getInstance().getInt("user_id");
        addDisposable(apiServer.customerInfo(user_id), new BaseObserver<CustomerInfo>(baseView) {
            @Override
            public void onSuccess(CustomerInfo customerInfo) {
                baseView.hideLoading();
                baseView.showCustomersInInfo(customerInfo);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * Uploads one file under form field "file". isFront is not read here. It is handed back unchanged
     * with the result.
     */
    public void uploadMultiImg(String url, boolean isFront) {
        baseView.showLoading();
        // url is a local file path. It is wrapped as a File and sent as image/jpeg.
        File file = new File(url);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), imageBody); //"file"为服务器接口的参数名
        ApiRetrofit.getInstance().getApiService()
                .uploadMultiImg(body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Hidden before parsing. A body that fails to read or parse is logged and
                        // reported as a failed upload.
                        baseView.hideLoading();
                        try {
                            // For a non-2xx response, body() is null, so string() throws and the
                            // catch reports the generic upload failure.
                            String result = response.body().string();
                            ImageBean imageBean = GsonUtil.getInstance().j2O(result, ImageBean.class);
                            if (imageBean.isSuccess()) {
                                // The two-argument uploadPictures carries the single-image
                                // ImageBean. The multi-image upload uses the one-argument form.
                                baseView.uploadPictures(imageBean, isFront);
                            } else {
                                baseView.showError(imageBean.getErrMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            baseView.showError("上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Here the raw throwable message is shown, not a fixed text, and it is
                        // shown before loading is hidden.
                        baseView.showError(t.getMessage());
                        baseView.hideLoading();
                    }
                });
    }

    /**
     * 上传多张图片
     *
     * @param images
     */
    public void uploadMultiImgs(List<LocalMedia> images) {
        // This uses the same path choice and the same field name files as the single upload, but
        // sends every image in one request.
        baseView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (LocalMedia media : images) {
            String path;
            // Compressed wins over cut, and cut wins over the original. Example: cut only gives
            // getCutPath, and cut plus compressed gives getCompressPath.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            File file = new File(path);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), imageBody);   //"files"为服务器接口的参数名
        }
        // images must not be empty. OkHttp refuses to build a multipart body with no parts, and it
        // throws after showLoading has run.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRetrofit.getInstance().getApiService()
                .uploadMultiImgs(parts)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        baseView.hideLoading();
                        try {
                            String result = response.body().string();
                            UploadImgResponse imgResponse = GsonUtil.getInstance().j2O(result, UploadImgResponse.class);
                            if (imgResponse.isSuccess()) {
                                // On success the view gets the whole UploadImgResponse. Otherwise
                                // it gets the error message from the body.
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
                        // Network failures show a fixed message, and the throwable is not logged.
                        baseView.hideLoading();
                        baseView.showError("上传失败");
                    }
                });
    }

    public void getCustomers(CustomersInRequest customersIn, int mType) {
        baseView.showLoading();
        // Built field by field from customersIn. Any getter that returns null drops its key,
        // because org.json put with a null value removes the mapping.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", customersIn.getAddress());
            jsonObject.put("certNo", customersIn.getCertNo());
            jsonObject.put("certType", customersIn.getCertType());
            jsonObject.put("city", customersIn.getCity());
            jsonObject.put("cityName", customersIn.getCityName());
            jsonObject.put("contactPost", customersIn.getContactPost());
            jsonObject.put("contactTel", customersIn.getContactTel());
            jsonObject.put("contacts", customersIn.getContacts());
            jsonObject.put("county", customersIn.getCounty());
            jsonObject.put("countyName", customersIn.getCountyName());
            jsonObject.put("province", customersIn.getProvince());
            jsonObject.put("provinceName", customersIn.getProvinceName());
            jsonObject.put("userName", customersIn.getUserName());

            JSONArray attachReqList = new JSONArray();
            // Attachments come only from a non-empty list. attachReqs is still sent as an array,
            // and it is empty when there are none.
            if (customersIn.getAttachReqs() != null && customersIn.getAttachReqs().size() > 0) {
                for (ListImageBean listImageBean : customersIn.getAttachReqs()) {
                    JSONObject object = new JSONObject();
                    object.put("attachName", listImageBean.getAttachName());
                    object.put("attachType", listImageBean.getAttachType());
                    object.put("showUrl", listImageBean.getShowUrl());
                    attachReqList.put(object);
                }
            }
            jsonObject.put("attachReqs", attachReqList);

        } catch (JSONException e) {
            // A failed put is only printed, and the save still goes out with the fields added
            // before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The returned UserInfo is not read. Reaching onSuccess is what counts as a completed
        // save.
        addDisposable(apiServer.customerSave(body), new BaseObserver<UserInfo>(baseView) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The broadcast comes first, so bus listeners receive EVENT_SERVICE_IN_SUCCESS
                // before this view hides loading and calls showCustomersIn.
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_IN_SUCCESS));
                baseView.hideLoading();
                baseView.showCustomersIn();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

}
