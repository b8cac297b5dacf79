/*
 * Drives the customer-side order detail screen, where each public method sends one request through
 * the inherited apiServer and registers it with addDisposable together with a BaseObserver bound
 * to the same view. Every callback follows the same pattern: success hides the loading indicator
 * and calls a view method for that action, while failure hides the indicator and passes the
 * message to showError. Three of the five actions build a JSON object by hand and wrap it as an
 * application/json RequestBody, and the other two pass the order id directly. The presenter keeps
 * no state of its own between calls.
 */
package com.torvovio.app.ui.presenter;

import android.util.Log;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.OrderDetail;
import com.torvovio.app.ui.view.MyOrderDetailView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView> {

    public MyOrderDetailPresenter(MyOrderDetailView myOrderDetailView) {
        super(myOrderDetailView);
    }

    public void getOrderDetail(long orderId) {
        baseView.showLoading();
        // Success hides the indicator before handing over the detail, so the view renders with
        // loading already dismissed.
        addDisposable(apiServer.customerOrderDetail(orderId), new BaseObserver<OrderDetail>(baseView) {
            @Override
            public void onSuccess(OrderDetail orderDetail) {
                baseView.hideLoading();
                baseView.showOrderDetail(orderDetail);
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    public void cancelOrder(Long id) {
        baseView.showLoading();
        // The observer is raw, so the response payload arrives as a plain Object and is ignored;
        // the view learns only that cancellation succeeded, and here it is told before the
        // indicator is hidden.
        addDisposable(apiServer.cancelOrder(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.cancelOrder();
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the assessment as JSON, with star and finishFlag passed through as the strings given.
     * tagNames is optional: when null the "tagNames" key is omitted entirely, while an empty list
     * sends an empty array, and a list such as [3, 7] goes out as "tagNames":[3,7] in the same
     * order.
     */
    public void orderAssessmentSave(String bizId, String finishFlag, String opinion, String star, List<Integer> tagNames) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bizId", bizId);
            jsonObject.put("finishFlag", finishFlag);
            jsonObject.put("opinion", opinion);
            jsonObject.put("star", star);
            JSONArray array = new JSONArray();
            if (tagNames != null) {
                for (int i = 0; i < tagNames.size(); i++) {
                    array.put(tagNames.get(i));
                }
                jsonObject.put("tagNames", array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("=========","orderAssessmentSave:========= "+jsonObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // The body is fully serialised before the loading indicator appears, so the indicator
        // covers only the network call.
        baseView.showLoading();
        addDisposable(apiServer.orderAssessmentSave(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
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

    /**
     * The order id goes under "id" and the free-text reason under "dealDescription"; on success
     * showOrderFail is called with no payload.
     */
    public void engineerOrderFail(String dealDescription,int id) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("dealDescription", dealDescription);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.engineerOrderFail(body), new BaseObserver(baseView) {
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
     * The order id is sent as "mtoId" and the chosen quoting user as "quotnUserId", both as JSON
     * numbers, so the long id keeps its full value.
     */
    public void chooseQuotUser(long id, int quotnId) {
        baseView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mtoId", id);
            jsonObject.put("quotnUserId", quotnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        addDisposable(apiServer.chooseQuotUser(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.chooseQuotUser();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
