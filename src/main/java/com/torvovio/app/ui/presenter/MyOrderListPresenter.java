/*
 * Loads pages of the customer's own orders and cancels orders from that list, both through
 * apiServer with results reported by BaseObserver. The status filter is stored by setStatus and
 * read on every page request, so it must be set before getOrderList is called. Only cancellation
 * shows and hides the loading indicator.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.CustomerOrderListResp;
import com.torvovio.app.ui.view.MyOrderListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderListPresenter extends BasePresenter<MyOrderListView> {

    public MyOrderListPresenter(MyOrderListView myOrderListView) {
        super(myOrderListView);
    }

    /**
     * Filter shared by all later page requests; while it is null, JSONObject.put removes the
     * "status" key, so the request carries no status filter.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 获取工单列表
     */
    public void getOrderList(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", page);
            // Page size is fixed at 10; the caller supplies only the page number.
            jsonObject.put("pageSize", 10);
            jsonObject.put("status", status);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // No loading indicator is used here: the response goes straight to showOrderList, and
        // errors only call showError.
        addDisposable(apiServer.customerOrderList(body), new BaseObserver<CustomerOrderListResp>(baseView) {
            @Override
            public void onSuccess(CustomerOrderListResp customerOrderListResp) {
                baseView.showOrderList(customerOrderListResp);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void cancelOrder(Long id) {
        baseView.showLoading();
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
}
