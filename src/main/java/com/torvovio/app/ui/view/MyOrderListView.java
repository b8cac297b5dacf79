/*
 * showOrderList receives a CustomerOrderListResp with no page number, and cancelOrder carries no
 * data.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.CustomerOrderListResp;

public interface MyOrderListView extends BaseView {
    void showOrderList(CustomerOrderListResp customerOrderListResp);

    void cancelOrder();
}
