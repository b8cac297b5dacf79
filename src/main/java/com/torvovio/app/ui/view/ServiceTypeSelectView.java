package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.QueryDictList;

/**
 * showServiceList passes selectPosition and i through together with the list.
 */
public interface ServiceTypeSelectView extends BaseView {
    void showServiceList(QueryDictList queryDictList, int selectPosition, int i);
}
