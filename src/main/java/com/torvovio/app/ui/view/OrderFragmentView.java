/*
 * Receives one page of EngineerOrderList along with its page number.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.EngineerOrderList;

public interface OrderFragmentView extends BaseView {

    void showOrderList(int pageNum,EngineerOrderList engineerOrderList);
}
