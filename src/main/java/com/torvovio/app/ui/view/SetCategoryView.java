/*
 * Receives a QueryDictList, with the same signature as SelectDeviceTypeView.showServiceType.
 */
package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.QueryDictList;

public interface SetCategoryView extends BaseView {
    void showServiceType(QueryDictList queryDictList);
}
