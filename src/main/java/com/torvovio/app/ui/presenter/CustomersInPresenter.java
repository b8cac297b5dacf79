/*
 * Sends a customer registration to the server and uploads the images that go with it, reporting
 * each outcome to the bound CustomersInView. getCustomers copies a CustomersInRequest into a JSON
 * body and posts it through addDisposable with a BaseObserver. The two upload methods build OkHttp
 * multipart bodies and enqueue them on the ApiRetrofit singleton's service. Their Retrofit
 * callbacks parse the raw body with GsonUtil into ImageBean or UploadImgResponse. Each of the
 * three calls shows the view's loading state first and hides it on both its success and its
 * failure paths.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.CustomersInRequest;
import com.torvovio.app.bean.ImageBean;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.view.CustomersInView;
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

/**
 * Holds no state of its own; the view handed to the constructor receives every result and error.
 */
public class CustomersInPresenter extends BasePresenter<CustomersInView> {

    public CustomersInPresenter(CustomersInView baseView) {
        super(baseView);
    }

    /**
     * Each request field is copied as its getter returns it, with no checks, and the JSON keys
     * match the getter names.
     */
    public void getCustomers(CustomersInRequest customersInRequest, final int querySubmitStatus) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", customersInRequest.getAddress());
            jsonObject.put("certNo", customersInRequest.getCertNo());
            jsonObject.put("certType", customersInRequest.getCertType());
            jsonObject.put("city", customersInRequest.getCity());
            jsonObject.put("cityName", customersInRequest.getCityName());
            jsonObject.put("contactPost", customersInRequest.getContactPost());
            jsonObject.put("contactTel", customersInRequest.getContactTel());
            jsonObject.put("contacts", customersInRequest.getContacts());
            jsonObject.put("county", customersInRequest.getCounty());
            jsonObject.put("countyName", customersInRequest.getCountyName());
            jsonObject.put("province", customersInRequest.getProvince());
            jsonObject.put("provinceName", customersInRequest.getProvinceName());
            jsonObject.put("userName", customersInRequest.getUserName());
            // The "attachReqs" key is always sent, as an empty array when the request's list is
            // null or empty. Each entry carries only attachName, attachType and showUrl.
            JSONArray attachReqs = new JSONArray();
            if (customersInRequest.getAttachReqs() != null && customersInRequest.getAttachReqs().size() > 0) {
                for (ListImageBean bean : customersInRequest.getAttachReqs()) {
                    JSONObject ob = new JSONObject();
                    ob.put("attachName", bean.getAttachName());
                    ob.put("attachType", bean.getAttachType());
                    ob.put("showUrl", bean.getShowUrl());
                    attachReqs.put(ob);
                }
            }
            jsonObject.put("attachReqs", attachReqs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as application/json text built from the object above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.customerSave(body), new BaseObserver<UserInfo>(baseView) {

            @Override
            public void onSuccess(UserInfo baseResultEntity) {
                // The success event is broadcast before loading is hidden and the view is told, so
                // subscribers hear of the save ahead of this screen's own update.
                EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SERVICE_IN_SUCCESS));
                baseView.hideLoading();
                baseView.showCustomersIn();
            }

            @Override
            public void onError(String msg) {
                // Hiding comes before the message, so the loading state never stays up over the
                // error.
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    //上传图片
    public void uploadMultiImg(String path, boolean isFront) {
        // Loading is hidden in onResponse and in onFailure.
        baseView.showLoading();
        File file = new File(path);
        // The file is labelled image/jpeg whatever its actual format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Single image, sent under the form field "file". isFront is handed back unchanged to
        // uploadPictures.
        ApiRetrofit.getInstance().getApiService().uploadMultiImg(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Loading is hidden before the body is read, so it is dismissed even when parsing
                // then fails.
                baseView.hideLoading();
                String json = "";
                try {
                    // The body is read once as a string. Read and parse errors are caught, printed
                    // and reported as 上传失败.
                    json = response.body().string();
                    ImageBean imgResponse = GsonUtil.getInstance().j2O(json, ImageBean.class);
                    if (imgResponse.isSuccess()) {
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
                // onFailure covers calls that got no HTTP response at all, and it shows the
                // throwable's own message.
                baseView.showError(e.getMessage());
                baseView.hideLoading();
            }
        });
    }

    //多张上传
    public void uploadMultiImgs(List<LocalMedia> pathList) {
        // Loading is hidden in both callbacks of this request.
        baseView.showLoading();
        // All images go in one FORM multipart request. Each is a separate part under the same
        // field name "files", in pathList order.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (LocalMedia imgPath : pathList) {
            // Picks the best local copy of each image. When it is cropped and not compressed, the
            // crop path is used. When it is compressed, cropped or not, the compressed path is
            // used. Otherwise the original path is used. For example, isCut=true and
            // isCompressed=true skips the first branch and yields getCompressPath().
            String path = imgPath.isCut() && !imgPath.isCompressed() ? imgPath.getCutPath() :
                    imgPath.isCompressed() || (imgPath.isCut() && imgPath.isCompressed()) ?
                            imgPath.getCompressPath() : imgPath.getPath();
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), requestFile);
        }
        // The built body is split back into its parts because the upload service takes a list of
        // parts, not a whole body.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiRetrofit.getInstance().getApiService().uploadMultiImgs(parts).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                baseView.hideLoading();
                String json = "";
                try {
                    json = response.body().string();
                    UploadImgResponse imgResponse = GsonUtil.getInstance().j2O(json, UploadImgResponse.class);
                    if (imgResponse.isSuccess()) {
                        // The whole parsed response goes to the view, which can read the URLs of
                        // all uploaded files from it.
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
                // Transport failures show the fixed upload-failed text here, not the throwable's
                // message as the single upload does.
                baseView.hideLoading();
                baseView.showError("上传失败");
            }
        });
    }
}
