/*
 * Posts a paged engineer order list query, optionally filtered by an area selection and an
 * equipment-service filter, and passes each returned page to the view with the page number it was
 * requested for. The JSON body is assembled by hand from the beans and wrapped as application/json
 * for engineerOrderList. No loading indicator is used, and failures reach the view only through
 * showError.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.CityInfoList;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.EngineerSave;
import com.torvovio.app.bean.EquipServReq;
import com.torvovio.app.ui.view.OrderFragmentView;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragmentPresenter extends BasePresenter<OrderFragmentView> {

    public OrderFragmentPresenter(OrderFragmentView orderFragmentView) {
        super(orderFragmentView);
    }


    /**
     * 获取工单列表
     */
    public void getOrderList(int page,
                             EngineerSave.MulAreaReqsBean mulAreaReqsBeanX,
                             EquipServReq equipServReq) {
        // The body nests as areaReq {province, provinceName, cityInfoList:[{city, cityName,
        // areaInfoList:[{area, areaName}]}]} and equipServReq {serviceDictId,
        // serverTypeDictValueList}. A null selection bean or a null filter omits its whole key, so
        // passing both as null sends only pageNo and pageSize.
        JSONObject jsonObject = new JSONObject();
        try {
            if (mulAreaReqsBeanX != null) {
                JSONObject areaReqListJson = new JSONObject();
                areaReqListJson.put("province", mulAreaReqsBeanX.province);
                areaReqListJson.put("provinceName", mulAreaReqsBeanX.provinceName);
                // A null or empty city map sends the province with no "cityInfoList"; otherwise
                // cities follow the map's values() iteration order.
                if (mulAreaReqsBeanX.cityInfoList != null && !mulAreaReqsBeanX.cityInfoList.isEmpty()) {
                    JSONArray cityInfoListJsonArray = new JSONArray();
                    for (CityInfoList.CityInfoListBean cityInfoListBean : mulAreaReqsBeanX.cityInfoList.values()) {
                        JSONObject cityInfoJson = new JSONObject();
                        cityInfoJson.put("city", cityInfoListBean.getCity());
                        cityInfoJson.put("cityName", cityInfoListBean.getCityName());
                        List<CityInfoList.CityInfoListBean.AreaInfoListBean> areaInfoListBeans = cityInfoListBean.getAreaInfoList();
                        JSONArray areaJSONArray = new JSONArray();
                        // The area array is attached only when at least one area exists, so a city
                        // without areas is sent with just city and cityName.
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
            if (equipServReq != null) {
                JSONObject equipServReqJson = new JSONObject();
                equipServReqJson.put("serviceDictId",equipServReq.getServiceDictId());
                Gson gson = new Gson();
                gson.toJson(equipServReq.getServerTypeDictValueList());
                JSONArray jsonArray = new JSONArray();
                // getServerTypeDictValueList is iterated directly and must not be null whenever
                // equipServReq is supplied.
                for (String valueStr : equipServReq.getServerTypeDictValueList()) {
                    jsonArray.put(valueStr);
                }
                equipServReqJson.put("serverTypeDictValueList", jsonArray);
                jsonObject.put("equipServReq", equipServReqJson);
            }

            // Page size is fixed at 10.
            jsonObject.put("pageNo", page);
            jsonObject.put("pageSize", 10);

            System.out.println(jsonObject.toString());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the keys already
            // added.
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        Log.e("==========", "getOrderList:====89982====== " + params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                params);
        addDisposable(apiServer.engineerOrderList(body), new BaseObserver<EngineerOrderList>(baseView) {
            @Override
            public void onSuccess(EngineerOrderList engineerOrderList) {
                // The page number comes from the enclosing call and is captured by the observer.
                baseView.showOrderList(page, engineerOrderList);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
