/*
 * Single callback that hands the screen an OrderQuotnList; other callbacks come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.OrderQuotnList;

public interface OrderTakingHistoryView extends BaseView {

    void showTakingHistory(OrderQuotnList orderQuotnList);
}
