/*
 * Receives a MyEquipmentList together with the page number it belongs to.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.MyEquipmentList;

public interface MyDeviceListView extends BaseView {

    void showDeviceList(int page, MyEquipmentList myEquipmentList);
}
