/*
 * Model picker: it reuses the whole bottom-sheet flow of SelectDeviceTypeDialog and changes only
 * the title, the row adapter and the query. The query asks for the children of the parent named in
 * the launching intent.
 */
package com.torvovio.app.ui.dialog;

import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.adapter.SelectCommonAdapter;
import com.torvovio.app.ui.adapter.SelectDeviceModeAdapter;

import java.util.List;

/**
 * Picks the model: the "pepType" entries whose pid is the chosen sub-type ("dictValue").
 */
public class SelectDeviceModeDialog extends SelectDeviceTypeDialog {

    @Override
    protected String getDialogTitle() {
        return "选择设备型号";
    }

    @Override
    protected SelectCommonAdapter<QueryDictList.ListBean> createAdapter(List<QueryDictList.ListBean> data) {
        return new SelectDeviceModeAdapter(this, data);
    }

    @Override
    protected void loadData() {
        // Needs "dictName" and "dictValue" in the intent, normally those of the chosen sub-type.
        loadChildren();
    }
}
