/*
 * Receives an EngineerOrderDetail and, through showIsOrderTaking, a message string with a Boolean
 * code; the code is a boxed type and can be null.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EngineerOrderDetail;

public interface OrderDetailView extends BaseView {

    void showOrderDetail(EngineerOrderDetail engineerOrderDetail);

    void showIsOrderTaking(Boolean code,String msg);

}
