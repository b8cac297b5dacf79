/*
 * Loads one order on the engineer side and submits a price quote for it. Both methods show the
 * loading indicator before the request and hide it in each callback, and failures go to showError.
 * A successful quote is reported to the view only through showQuotationComplete, with no payload.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.EngineerOrderDetail;
import com.torvovio.app.ui.view.OrderQuotationView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderQuotationPresenter extends BasePresenter<OrderQuotationView> {

    public OrderQuotationPresenter(OrderQuotationView orderQuotationView) {
        super(orderQuotationView);
    }

    /**
     * 获取工单详情
     *
     * @param orderId 工单ID
     */
    public void getOrderDetail(int orderId) {
        baseView.showLoading();
        // On success this only hides the indicator and passes nothing to the view.
        addDisposable(apiServer.engineerOrderDetail(orderId), new BaseObserver<EngineerOrderDetail>(baseView) {
            @Override
            public void onSuccess(EngineerOrderDetail orderDetail) {
                baseView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }

    //---------------报价-----------------
    public void quotation(long orderId, float day, float hour, String price, String reason, int tax,int groupId) {
        // Field mapping: orderId goes to "id", day to "expectPeriod", hour to "expectTime", price
        // to "quotedPrice" as a string, reason to "remark", tax to "taxFlag", and groupId to
        // "groupId".
        baseView.showLoading();
        // day and hour are floats and go out as JSON numbers, for example 1.5 days. price is put
        // as a string, so its text is sent unchanged, and "120.00" keeps its trailing zeros.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", orderId);
            jsonObject.put("expectPeriod", day);
            jsonObject.put("expectTime", hour);
            jsonObject.put("quotedPrice", price);
            jsonObject.put("remark", reason);
            jsonObject.put("taxFlag", tax);
            jsonObject.put("groupId", groupId);
        } catch (Exception e) {

        }
        // Any exception while filling the object is swallowed without output, and the request is
        // still sent with the keys added up to that point.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.engineerOrderQuotn(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                // The server reply is ignored and only completion is signalled.
                baseView.showQuotationComplete();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
