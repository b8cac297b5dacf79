/*
 * Handles the closing steps of a service order: uploading photos, completing a maintenance order
 * with a description and attachments, loading and completing a planned order's strategy items, and
 * saving the customer's assessment. Uploaded photos reach the view through uploadPictures, while
 * the attachment beans sent by engineerMaintainOrderComplete are supplied by the caller. Every
 * request except the upload is subscribed through addDisposable with a BaseObserver, and every
 * success or error path calls hideLoading before the view callback.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.ListReqs;
import com.torvovio.app.bean.OrderComplete;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.view.ServiceCompleteView;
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

public class ServiceCompletePresenter extends BasePresenter<ServiceCompleteView> {
    public ServiceCompletePresenter(ServiceCompleteView baseView) {
        super(baseView);
    }

    /**
     * Precondition: fileList is non-empty, because MultipartBody.Builder.build() throws when no
     * part has been added.
     */
    public void uploadMultiImgs(List<LocalMedia> fileList) {


        baseView.showLoading();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (LocalMedia localMedia : fileList) {

            String url = "";
            // Picks the most processed file: a cropped but uncompressed image sends its crop path,
            // any compressed image its compress path, otherwise the original path. For example
            // isCut true and isCompressed true falls to the second branch and sends the compressed
            // file.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                url = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                url = localMedia.getCompressPath();
            } else {
                url = localMedia.getPath();
            }
            File file = new File(url);

            // Each file is sent as image/jpeg under the form field name files, keeping its own
            // file name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

            builder.addFormDataPart("files", file.getName(), imageBody);
        }

        // The body is built only to take its list of parts, which the service method receives as
        // separate multipart parts.
        List<MultipartBody.Part> parts = builder.build().parts();

        // Enqueued on the Retrofit Call with a plain Callback rather than through addDisposable;
        // on Android, Retrofit delivers these callbacks on the main thread, so the view can be
        // touched directly.
        ApiRetrofit.getInstance().getApiService().uploadMultiImgs(parts).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                // Loading is hidden before the body is parsed, so it comes down whatever the parse
                // outcome.
                baseView.hideLoading();

                try {
                    UploadImgResponse uploadImgResponse = GsonUtil.getInstance().j2O(response.body().string(), UploadImgResponse.class);

                    // A response with isSuccess false shows its own error message. If parsing
                    // throws, the view gets the same message as a failed request.
                    if(uploadImgResponse.isSuccess()){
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

                baseView.hideLoading();

                baseView.showError("上传失败");

                Log.e("========", "onFailure: =======" + t.getMessage());
            }
        });

    }


    /**
     * Builds {id, dealDescription, dealAttachReqs}, where each ListImageBean becomes one object
     * with its name, type, cover URL, width, height and URL; a null imageList still sends
     * dealAttachReqs as an empty array.
     */
    public void engineerMaintainOrderComplete(List<ListImageBean> imageList, String desc, int id) {

        baseView.showLoading();

        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("id", id);
            jsonObject.put("dealDescription", desc);

            JSONArray jsonArray = new JSONArray();

            if (imageList != null)
                for (ListImageBean listImageBean : imageList) {
                    JSONObject image = new JSONObject();
                    image.put("attachName", listImageBean.getAttachName());
                    image.put("attachType", listImageBean.getAttachType());
                    image.put("coverUrl", listImageBean.getCoverUrl());
                    image.put("height", listImageBean.getHeight());
                    image.put("url", listImageBean.getUrl());
                    image.put("width", listImageBean.getWidth());

                    jsonArray.put(image);
                }


            jsonObject.put("dealAttachReqs", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("=========", "=======jsonObject====" + jsonObject.toString());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Raw BaseObserver: the success payload is ignored and only showOrderComplete is
        // signalled.
        addDisposable(apiServer.engineerMaintainOrderComplete(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {

                baseView.hideLoading();
                baseView.showOrderComplete();

            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * The id goes to apiServer.orderStrategyList as a plain argument, not in a JSON body; both
     * paths call hideLoading without this method calling showLoading, leaving that to whoever
     * raised the indicator.
     */
    public void getOrderStrategyList(int id) {

        addDisposable(apiServer.orderStrategyList(id), new BaseObserver<List<OrderComplete>>(baseView) {
            @Override
            public void onSuccess(List<OrderComplete> listBaseDataResponse) {

                baseView.hideLoading();

                baseView.orderStrategyList(listBaseDataResponse);
            }

            @Override
            public void onError(String msg) {

                baseView.hideLoading();
                baseView.showError(msg);
            }
        });

    }

    /**
     * Sends id plus listReqs, one object per ListReqs carrying currentValue, directionFlag, exeId,
     * modeFlag and planOrderId. Unlike the maintenance call, a null listReqs leaves the listReqs
     * key out entirely instead of sending an empty array.
     */
    public void engineerPlanOrderComplete(int id, List<ListReqs> listReqs) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

            JSONArray jsonArray = new JSONArray();
            if (listReqs != null) {
                JSONObject itemObject      = null;

                for (ListReqs listReq : listReqs) {

                    itemObject = new JSONObject();

                    itemObject.put("currentValue", listReq.getCurrentValue());
                    itemObject.put("directionFlag", listReq.getDirectionFlag());
                    itemObject.put("exeId", listReq.getExeId());
                    itemObject.put("modeFlag", listReq.getModeFlag());
                    itemObject.put("planOrderId", listReq.getPlanOrderId());

                    jsonArray.put(itemObject);
                }

                jsonObject.put("listReqs", jsonArray);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        baseView.showLoading();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.engineerPlanOrderComplete(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {

                baseView.hideLoading();

                baseView.engineerPlanOrderComplete();

            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    public void orderAssessmentSave(String bizId, String finishFlag, String opinion, String star, List<String> tagNames) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("bizId", bizId);
            jsonObject.put("finishFlag", finishFlag);
            jsonObject.put("opinion", opinion);
            jsonObject.put("star", star);
            // JSONObject.wrap turns the List into a JSONArray, so tagNames is sent as an array of
            // strings, while star and finishFlag go as the strings passed in.
            jsonObject.put("tagNames", JSONObject.wrap(tagNames));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        baseView.showLoading();

        addDisposable(apiServer.orderAssessmentSave(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {

                baseView.hideLoading();

                baseView.orderAssessmentSave();

            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });

    }
}
