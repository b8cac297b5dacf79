/*
 * Receives an OrderDetail through showOrderDetail; the other four callbacks take no arguments and
 * carry no data.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.OrderDetail;

public interface MyOrderDetailView extends BaseView {
    void showOrderDetail(OrderDetail orderDetail);

    void orderAssessmentSave();

    void cancelOrder();

    void showOrderFail();

    void chooseQuotUser();
}
