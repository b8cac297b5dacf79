/*
 * showOrderList pairs the page number with an EngineerOrderList, and showMyOrder carries no data.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EngineerOrderList;

public interface MyOrderView extends BaseView {

    void showOrderList(int page, EngineerOrderList engineerOrderList);

    void showMyOrder();
}
