/*
 * Lists groups in item_my_group rows, showing each name with its member count and a link label.
 * The divider line is hidden under the final row.
 */
package com.torvovio.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.GroupInfo;

public class MyGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    public MyGroupAdapter() {
        super(R.layout.item_my_group, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, GroupInfo item) {
        helper.setText(R.id.tv_name, item.getGroupName());
        View view = helper.itemView.findViewById(R.id.view_lien);
        // The else branch is needed because rows are recycled. For example, with 4 items only
        // position 3 hides the divider, and a reused row shows it again.
        if(position == getItemCount() -1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        // The label combines the member count with a fixed suffix; for example, a count of 5 gives
        // "(5)查看成员".
        helper.setText(R.id.tv_num, "("+item.getMemberCount() + ")"+"查看成员");
    }
}
