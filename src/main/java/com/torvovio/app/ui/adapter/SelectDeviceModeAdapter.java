/*
 * Single-select list of dictionary entries for device modes, with each row titled by the entry's
 * name.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;

import com.torvovio.app.bean.QueryDictList;

import java.util.List;

public class SelectDeviceModeAdapter extends SelectCommonAdapter<QueryDictList.ListBean>{
    public SelectDeviceModeAdapter(Context context, List<QueryDictList.ListBean> data) {
        super(context, data);
    }

    /**
     * Uses getName() as the row title.
     */
    @Override
    protected String getTitleForItem(QueryDictList.ListBean item) {
        return item.getName();
    }
}
