/*
 * showDeviceType takes no data, while showServiceType receives a QueryDictList.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.QueryDictList;

public interface SelectDeviceTypeView extends BaseView {
    void showDeviceType();

    void showServiceType(QueryDictList queryDictList);
}
