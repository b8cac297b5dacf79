/*
 * Presenter for AddDeviceView with two separate operations. addDevice checks three required
 * fields. It then builds a JSON body from the location codes and names, the dictionary ids and the
 * image descriptors, and posts it through addDisposable. uploadMultiImgs sends local images in one
 * multipart request through Retrofit's own callback API and passes the parsed result or an error
 * message to the view.
 */
package com.torvovio.app.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.bean.UploadImgResponse;
import com.torvovio.app.ui.view.AddDeviceView;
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

public class AddDevicePresenter extends BasePresenter<AddDeviceView> {

    public AddDevicePresenter(AddDeviceView baseView) {
        super(baseView);
    }

    /**
     * 提交设备
     *
     * @param eqpName
     * @param province
     * @param give_provincename
     * @param city
     * @param give_cityname
     * @param area
     * @param give_countyname
     * @param address
     * @param brandDictId
     * @param modelDictId
     * @param ptypeDictId
     * @param typeDictId
     * @param imglist
     */
    public void addDevice(String eqpName, String province, String give_provincename, String city, String give_cityname, String area, String give_countyname, String address, int brandDictId, int modelDictId, int ptypeDictId, int typeDictId, List<ListImageBean> imglist) {

        // Validation stops at the first empty field, checked in the order name, province, address.
        // It shows that field's message and sends nothing. Area, city and the int ids are not
        // checked, so ids of 0 are sent as they are.
        if (TextUtils.isEmpty(eqpName)) {
            baseView.showError("请输入设备名称");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            baseView.showError("请选择区域");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            baseView.showError("请输入详细地址");
            return;
        }
        // Keys are the request field names. Each give_* name fills the matching *Name key, for
        // example give_cityname goes to cityName.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", address);
            jsonObject.put("area", area);
            jsonObject.put("areaName", give_countyname);
            jsonObject.put("brandDictId", brandDictId);
            jsonObject.put("city", city);
            jsonObject.put("cityName", give_cityname);
            jsonObject.put("eqpName", eqpName);
            jsonObject.put("modelDictId", modelDictId);
            jsonObject.put("province", province);
            jsonObject.put("provinceName", give_provincename);
            jsonObject.put("ptypeDictId", ptypeDictId);
            jsonObject.put("typeDictId", typeDictId);

            JSONArray jsonArray = new JSONArray();
            // A null imglist still sends attachReqList, as an empty array, rather than leaving the
            // key out.
            if (imglist != null) {
                // Each image becomes an object with attachName, attachType and showUrl, and
                // showUrl is read from getUrl.
                for (ListImageBean item : imglist) {
                    JSONObject object = new JSONObject();
                    object.put("attachName", item.getAttachName());
                    object.put("attachType", item.getAttachType());
                    object.put("showUrl", item.getUrl());
                    jsonArray.put(object);
                }
            }
            jsonObject.put("attachReqList", jsonArray);

        } catch (JSONException e) {
            // If a put fails, the exception is only printed. The request below still goes out with
            // the fields added before the failure.
            e.printStackTrace();
        }
        Log.e("==========", "jsonObject: ====128===" + jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The returned string is not read. Success only calls showAddDeviceSuccess, and this
        // method neither shows nor hides a loading indicator.
        addDisposable(apiServer.equipmentSave(body), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.showAddDeviceSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void uploadMultiImgs(List<LocalMedia> images) {
        // Both Retrofit callbacks hide this indicator again. An exception thrown before enqueue
        // leaves it showing.
        baseView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (LocalMedia media : images) {
            String path;
            // Cut but not compressed uses the cut path. Any compressed media uses the compressed
            // path, even when it was also cut. Everything else uses the original path. Example:
            // isCut true and isCompressed true takes the second branch.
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

            // Each part is sent as image/jpeg under the repeated field name files, carrying the
            // file's own name.
            File file = new File(path);
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("files", file.getName(), imageBody);   //"files"为服务器接口的参数名
        }
        // images must not be empty. OkHttp refuses to build a multipart body with no parts, and it
        // throws after showLoading has run.
        List<MultipartBody.Part> parts = builder.build().parts();
        // This runs through enqueue rather than addDisposable, so the presenter does not track it.
        // On Android, Retrofit's default executor delivers the callbacks on the main thread.
        ApiRetrofit.getInstance().getApiService()
                .uploadMultiImgs(parts)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        baseView.hideLoading();
                        try {
                            // For a non-2xx response, body() is null. string() then throws, and
                            // the catch reports the generic upload failure.
                            String result = response.body().string();
                            UploadImgResponse imgResponse = GsonUtil.getInstance().j2O(result, UploadImgResponse.class);
                            // Success is decided by the flag in the JSON body. A body that fails
                            // to read or parse is logged and shown as an upload error.
                            if (imgResponse.isSuccess()) {
                                baseView.uploadMultiImg(imgResponse);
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
                        // Network and conversion failures show a fixed message. The throwable's
                        // message goes only to the log.
                        baseView.hideLoading();
                        baseView.showError("上传失败");
                        Log.e("========", "onFailure: =======" + t.getMessage());
                    }
                });
    }
}
