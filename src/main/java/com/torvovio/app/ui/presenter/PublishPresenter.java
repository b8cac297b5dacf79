/*
 * Publishes a repair request and uploads the photos attached to it. getReleaseOrder goes through
 * apiServer and addDisposable like the other presenters, while uploadMultiImgs uses a Retrofit
 * Call from ApiRetrofit and parses the raw response itself with GsonUtil. Both methods show
 * loading at the start and hide it in each success, error and failure callback before reporting to
 * the view.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.view.PublishView;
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

public class PublishPresenter extends BasePresenter<PublishView> {

    public PublishPresenter(PublishView publishView) {
        super(publishView);
    }

    public void getReleaseOrder(String description, int eqpId, String arrivalTime, String mtrType, List<ListImageBean> listImageBeans, String extra, String mtrUserName, String mtrUserTel) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            // The customer id is not a parameter; it is read from SPUtils under "user_id".
            jsonObject.put("custUserId", SPUtils.getInstance().getInt("user_id"));
            jsonObject.put("description", description);
            jsonObject.put("eqpId", eqpId);
            jsonObject.put("arrivalTime", arrivalTime);
            jsonObject.put("mtrType", mtrType);
            jsonObject.put("mtrUserName", mtrUserName);
            jsonObject.put("mtrUserTel", mtrUserTel);
            // attachReqList is always included: a null or empty listImageBeans gives an empty
            // array. Each bean's getUrl value is sent under "showUrl".
            JSONArray jsonArray = new JSONArray();
            if (listImageBeans != null) {
                for (ListImageBean bean : listImageBeans) {
                    JSONObject attachJson = new JSONObject();
                    attachJson.put("attachName", bean.getAttachName());
                    attachJson.put("attachType", bean.getAttachType());
                    attachJson.put("showUrl", bean.getUrl());
                    jsonArray.put(attachJson);
                }
            }
            jsonObject.put("attachReqList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.applyRepair(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.releaseOrder();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });

    }

    /**
     * 多文件上传
     */
    public void uploadMultiImgs(List<LocalMedia> selectList) {
        baseView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String path;
        // An empty selectList still sends a multipart request, but with no file parts.
        for (LocalMedia localMedia : selectList) {
            // Path choice: cut-only images use the cut path, and any compressed image (cut or not)
            // uses the compressed path. For example, an image both cut and compressed takes the
            // compressed path, and one with neither flag uses the original path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            File file = new File(path);
            // Every part is labelled image/jpeg regardless of the file's real format, and all
            // parts share the form name "files".
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), requestBody);
        }
        // The multipart body is built only to extract its parts, which are then passed to the API
        // method as a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<ResponseBody> call = ApiRetrofit.getInstance().getApiService().uploadMultiImgs(parts);
        // Results arrive through a Retrofit Callback instead of a BaseObserver, so success checks
        // and error reporting are done here by hand.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                baseView.hideLoading();
                // A null body, unparsable JSON or an exception while reading the body lands in the
                // catch, and the view gets the exception's message.
                try {
                    UploadImgResponse uploadImgResponse = GsonUtil.getInstance().j2O(response.body().string(), UploadImgResponse.class);
                    // A well-formed reply whose success flag is false shows the server's errMsg
                    // instead of passing the response on.
                    if (uploadImgResponse.isSuccess()) {
                        baseView.uploadMultiImg(uploadImgResponse);
                    } else {
                        baseView.showError(uploadImgResponse.getErrMsg());
                    }
                } catch (Exception e) {
                    baseView.showError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                baseView.hideLoading();
                // Transport failures show a fixed message, and the Throwable's own message is not
                // passed to the view.
                baseView.showError("上传失败");
            }
        });
    }
}
