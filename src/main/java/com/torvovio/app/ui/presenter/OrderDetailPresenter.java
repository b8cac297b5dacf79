/*
 * Fetches the engineer-side view of one order and asks the server whether this order can be taken.
 * getOrderDetail wraps its request in show and hide calls on the loading indicator, while
 * isOrderTaking neither shows nor hides it. Both report failures through showError.
 */
package com.torvovio.app.ui.presenter;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.EngineerOrderDetail;
import com.torvovio.app.bean.EngineerOrderTakingResp;
import com.torvovio.app.ui.view.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    public OrderDetailPresenter(OrderDetailView orderDetailView) {
        super(orderDetailView);
    }


    public void getOrderDetail(long orderId) {
        baseView.showLoading();
        addDisposable(apiServer.engineerOrderDetail(orderId), new BaseObserver<EngineerOrderDetail>(baseView) {
            @Override
            public void onSuccess(EngineerOrderDetail orderDetail) {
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

    public void isOrderTaking(long orderId) {
        // This request is not wrapped in the loading indicator, so it leaves whatever indicator
        // state the view has unchanged.
        addDisposable(apiServer.engineerIsOrderTaking(orderId), new BaseObserver<EngineerOrderTakingResp>(baseView) {
            @Override
            public void onSuccess(EngineerOrderTakingResp engineerOrderTakingResp) {
                // The response is split into its flag and its message, and the view receives those
                // two values rather than the response object.
                baseView.showIsOrderTaking(engineerOrderTakingResp.takingFLag,engineerOrderTakingResp.message);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }



}
