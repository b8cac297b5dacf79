package com.torvovio.app.ui.dialog;

import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.ui.adapter.SelectCommonAdapter;
import com.torvovio.app.ui.adapter.SelectDeviceModeAdapter;

import java.util.List;

/**
 * Picks the brand from the "brand" dictionary.
 */
public class SelectDeviceBrandDialog extends SelectDeviceTypeDialog {

    @Override
    protected String getDialogTitle() {
        return "选择设备品牌";
    }

    @Override
    protected SelectCommonAdapter<QueryDictList.ListBean> createAdapter(List<QueryDictList.ListBean> data) {
        // Rows titled by name, like the models.
        return new SelectDeviceModeAdapter(this, data);
    }

    @Override
    protected void loadData() {
        presenter.queryDictList("brand");
    }
}
