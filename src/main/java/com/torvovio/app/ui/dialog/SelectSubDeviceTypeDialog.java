/*
 * Sub-type picker: it keeps the bottom-sheet flow of SelectDeviceTypeDialog and swaps the title
 * and the row adapter. It loads the children of the type whose key arrives as "dictValue" in the
 * launching intent.
 */
package com.torvovio.app.ui.dialog;

import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.adapter.SelectCommonAdapter;
import com.torvovio.app.ui.adapter.SelectSubDeviceTypeAdapter;

import java.util.List;

/**
 * Picks the sub-type: the "pepType" entries whose pid is the chosen type ("dictValue").
 */
public class SelectSubDeviceTypeDialog extends SelectDeviceTypeDialog {

    @Override
    protected String getDialogTitle() {
        return "选择二级类型";
    }

    @Override
    protected SelectCommonAdapter<QueryDictList.ListBean> createAdapter(List<QueryDictList.ListBean> data) {
        return new SelectSubDeviceTypeAdapter(this, data);
    }

    @Override
    protected void loadData() {
        // Needs "dictName" and "dictValue" in the intent, normally those of the chosen type.
        loadChildren();
    }
}
