/*
 * Callbacks that WorkOrderDetailPresenter calls after its requests succeed; the showLoading,
 * hideLoading and showError calls it also makes come from BaseView.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.MyEngineerOrderDetailResp;

public interface WorkOrderDetailView extends BaseView {
    void showOrderDetail(MyEngineerOrderDetailResp myEngineerOrderDetailResp);

    void showOrderFail();

    void transferOrder();

    void engineerOrderStart();
}
