/*
 * Requests one page of quotation history filtered by status and hands the parsed list to
 * showTakingHistory. No loading indicator is used, and failures go to showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.OrderQuotnList;
import com.torvovio.app.ui.view.OrderTakingHistoryView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderTakingHistoryPresenter extends BasePresenter<OrderTakingHistoryView> {

    public OrderTakingHistoryPresenter(OrderTakingHistoryView orderTakingHistoryView) {
        super(orderTakingHistoryView);
    }


    /**
     * 报价历史
     *
     * @param status
     * @param pageNo 页面码
     */
    public void getOrderQuotnList(String status, String pageNo) {
        // pageSize and pageNo are put as String values, so they go out as JSON strings ("10", not
        // 10). A null status removes the "status" key, and a null pageNo does the same for
        // "pageNo".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", "10");
            jsonObject.put("status", status);
            jsonObject.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The response is passed to the view as parsed, without any paging logic in the presenter.
        addDisposable(apiServer.orderQuotnList(body), new BaseObserver<OrderQuotnList>(baseView) {
            @Override
            public void onSuccess(OrderQuotnList orderQuotnList) {
                baseView.showTakingHistory(orderQuotnList);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
