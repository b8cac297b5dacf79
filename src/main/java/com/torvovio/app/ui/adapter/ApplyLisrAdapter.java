/*
 * Lists GroupInfo entries in item_team_personnel rows, starting with no data and writing each
 * entry's id into the name text.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.GroupInfo;

public class ApplyLisrAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    public ApplyLisrAdapter() {
        super(R.layout.item_team_personnel, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, GroupInfo item) {
        // The id is concatenated with "" to give text; for example, 12 becomes "12".
        helper.setText(R.id.tv_name, item.getId() + "");
    }
}
