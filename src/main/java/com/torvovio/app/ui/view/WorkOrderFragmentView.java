/*
 * WorkOrderFragmentPresenter.getOrderList calls showWorkOrderList with each loaded page, or calls
 * showError from BaseView on failure.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.MyEngineerOrder;

public interface WorkOrderFragmentView extends BaseView {
    void showWorkOrderList(MyEngineerOrder myEngineerOrder);
}
