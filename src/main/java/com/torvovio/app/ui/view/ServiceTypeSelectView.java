package com.torvovio.app.ui.view;

import com.torvovio.app.base.BaseView;
import com.torvovio.app.bean.QueryDictList;

/**
 * showServiceList passes type and pid through together with the list.
 */
public interface ServiceTypeSelectView extends BaseView {
    void showServiceList(QueryDictList queryDictList, int type, int pid);
}
