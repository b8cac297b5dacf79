/*
 * Builds filtered, paged queries for the engineer order list and hands each result back to the
 * view together with the page number it was requested for. Two getOrderList overloads post to the
 * same engineerOrderList endpoint: one takes flat lists of order types and region codes, and the
 * other a nested area selection plus an equipment-service filter that it converts to JSON by hand.
 * Both fix the page size at 10 and leave out any filter passed as null, so the server receives
 * only the keys that were supplied. Neither overload touches the loading indicator.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.EquipServReq;
import com.torvovio.app.ui.view.MyOrderView;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {

    public MyOrderPresenter(MyOrderView myOrderView) {
        super(myOrderView);
    }

    public void getMyOrder(){
    }


    /**
     * 获取工单列表
     */
    public void getOrderList(int page, List<String> orderTypeList, List<String> provinceList,
                             List<String> cityList, List<String> areaList) {
        // Each non-null list becomes a JSON array under its own key, and a null list leaves its
        // key out. For example, orderTypeList ["a"] with the other three lists null yields a body
        // with only orderTypeList, pageNo and pageSize, while an empty list would still send [].
        JSONObject jsonObject = new JSONObject();
        try {
            if (orderTypeList != null){
                jsonObject.put("orderTypeList", new JSONArray(orderTypeList));
            }

            if (provinceList != null){
                jsonObject.put("provinceList", new JSONArray(provinceList));
            }

            if (cityList != null){
                jsonObject.put("cityList", new JSONArray(cityList));
            }
            if (areaList != null){
                jsonObject.put("areaList", new JSONArray(areaList));
            }
            // Paging keys are added after the filters but in the same try block, so a failure
            // while building a filter array also drops pageNo and pageSize.
            jsonObject.put("pageNo", page);
            jsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.engineerOrderList(body), new BaseObserver<EngineerOrderList>(baseView) {
            @Override
            public void onSuccess(EngineerOrderList engineerOrderList) {
                // The page argument is captured by the anonymous observer and returned alongside
                // the list.
                baseView.showOrderList(page, engineerOrderList);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * 获取工单列表
     */
    public void getOrderList(int page,
                             EngineerSave.MulAreaReqsBean mulAreaReqsBeanX,
                             EquipServReq equipServReq) {
        // Produces "areaReq" shaped as {province, provinceName, cityInfoList:[{city, cityName,
        // areaInfoList:[{area, areaName}]}]} plus an optional "equipServReq". cityInfoList on the
        // bean is a map read through values(), so cities are emitted in that map's iteration
        // order.
        JSONObject jsonObject = new JSONObject();
        try {
            if (mulAreaReqsBeanX != null) {
                JSONObject areaReqListJson = new JSONObject();
                areaReqListJson.put("province", mulAreaReqsBeanX.province);
                areaReqListJson.put("provinceName", mulAreaReqsBeanX.provinceName);
                // A null or empty city map leaves "cityInfoList" out of areaReq, so the request
                // narrows only by province.
                if (mulAreaReqsBeanX.cityInfoList != null && !mulAreaReqsBeanX.cityInfoList.isEmpty()) {
                    JSONArray cityInfoListJsonArray = new JSONArray();
                    for (CityInfoList.CityInfoListBean cityInfoListBean : mulAreaReqsBeanX.cityInfoList.values()) {
                        JSONObject cityInfoJson = new JSONObject();
                        cityInfoJson.put("city", cityInfoListBean.getCity());
                        cityInfoJson.put("cityName", cityInfoListBean.getCityName());
                        List<CityInfoList.CityInfoListBean.AreaInfoListBean> areaInfoListBeans = cityInfoListBean.getAreaInfoList();
                        JSONArray areaJSONArray = new JSONArray();
                        // A city with no areas is still sent, but without an "areaInfoList" key,
                        // because the array is attached only after at least one area is added.
                        if (areaInfoListBeans != null && !areaInfoListBeans.isEmpty()) {
                            for (CityInfoList.CityInfoListBean.AreaInfoListBean areaInfoListBean : areaInfoListBeans) {
                                JSONObject areaJson = new JSONObject();
                                areaJson.put("area", areaInfoListBean.getArea());
                                areaJson.put("areaName",areaInfoListBean.getAreaName());
                                areaJSONArray.put(areaJson);
                            }
                            cityInfoJson.put("areaInfoList", areaJSONArray);
                        }
                        cityInfoListJsonArray.put(cityInfoJson);
                    }
                    areaReqListJson.put("cityInfoList", cityInfoListJsonArray);
                }
                jsonObject.put("areaReq", areaReqListJson);
            }
            // Copies serviceDictId and each server type value into the filter. The value list is
            // iterated without a null check, so it must be non-null whenever equipServReq is
            // given.
            if (equipServReq != null) {
                JSONObject equipServReqJson = new JSONObject();
                equipServReqJson.put("serviceDictId",equipServReq.getServiceDictId());
                Gson gson = new Gson();
                gson.toJson(equipServReq.getServerTypeDictValueList());
                JSONArray jsonArray = new JSONArray();
                for (String valueStr : equipServReq.getServerTypeDictValueList()) {
                    jsonArray.put(valueStr);
                }
                equipServReqJson.put("serverTypeDictValueList", jsonArray);
                jsonObject.put("equipServReq", equipServReqJson);
            }

            // Page size is fixed at 10, matching the other list query in this class.
            jsonObject.put("pageNo", page);
            jsonObject.put("pageSize", 10);

            System.out.println(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The serialised string is kept once and reused for both the log line and the request
        // body, so both show the same JSON.
        String params = jsonObject.toString();
        Log.e("==========","getOrderList:====89982====== "+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                params);
        addDisposable(apiServer.engineerOrderList(body), new BaseObserver<EngineerOrderList>(baseView) {
            @Override
            public void onSuccess(EngineerOrderList engineerOrderList) {
                baseView.showOrderList(page, engineerOrderList);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
