/*
 * Drives an engineer's work-order detail screen. Each public method sends one request through
 * apiServer, registers an observer with addDisposable, and reports the result to the
 * WorkOrderDetailView held as baseView. Three of the four requests send a JSON body built from the
 * method arguments; the detail fetch passes its id directly. The detail, fail and start calls show
 * the loading indicator first and hide it in both the success and error branches, while transfer
 * reports without touching the indicator.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.MyEngineerOrderDetailResp;
import com.torvovio.app.ui.view.WorkOrderDetailView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderDetailPresenter extends BasePresenter<WorkOrderDetailView> {

    public WorkOrderDetailPresenter(WorkOrderDetailView baseView) {
        super(baseView);
    }

    /**
     * 我的工单详情
     */
    public void getOrderDetail(long id){
        baseView.showLoading();
        // The observer is typed to MyEngineerOrderDetailResp, so onSuccess receives the parsed
        // detail and hands it to the view unchanged.
        addDisposable(apiServer.engineerWorkOrderDetail(id), new BaseObserver<MyEngineerOrderDetailResp>(baseView) {
            @Override
            public void onSuccess(MyEngineerOrderDetailResp myEngineerOrderDetailResp) {
                baseView.hideLoading();
                baseView.showOrderDetail(myEngineerOrderDetailResp);
            }
            @Override
            public void onError(String msg) {
                Log.e("===========", "===getOrderDetail========" + msg);
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * 工单失败
     */
    public void engineerOrderFail(String dealDescription,int id){
        baseView.showLoading();
        final JSONObject json = new JSONObject();
        // If put throws, the stack trace is printed and the body is still sent with whatever
        // fields were added before the throw.
        try {
            json.put("id",id);
            json.put("dealDescription",dealDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Serializes the object with content type application/json; for example, id 42 and
        // description "no power" become {"id":42,"dealDescription":"no power"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // This is a raw BaseObserver, so the success payload arrives as an Object and is ignored;
        // the showOrderFail call is the only success signal.
        addDisposable(apiServer.engineerOrderFail(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.showOrderFail();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
    /**
     * 转工单
     */
    public void transferOrder(int id, int impUserId){
        // Unlike the other methods, this one never calls showLoading or hideLoading, so the view
        // hears only transferOrder() or showError().
        final JSONObject json = new JSONObject();
        try {
            json.put("id",id);
            json.put("impUserId",impUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.transferOrder(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.transferOrder();
            }

            @Override
            public void onError(String msg) {
                Log.e("===========", "===转单dnla========" + msg);
                baseView.showError(msg);
            }
        });
    }
    /**
     * 工单开始
     */
    public void engineerOrderStart(long id,String lat,String lon){
        baseView.showLoading();
        final JSONObject json = new JSONObject();
        try {
            json.put("id",id);
            // The coordinates are put as strings, so they appear quoted in the JSON, for example
            // "latitude":"31.2", rather than as numbers.
            json.put("latitude",lat);
            json.put("longitude",lon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.engineerOrderStart(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.engineerOrderStart();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
