/*
 * Shows dictionary entries in one of two modes chosen by type. With type 0 it highlights the
 * single row at index by its background colour and forwards taps to the item click listener. With
 * any other type, each tap toggles a check flag stored on the entry itself and updates the row's
 * icon. The selection getters read those entry flags, not the position map.
 */
package com.torvovio.app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.QueryDictList;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends BaseQuickAdapter<QueryDictList.ListBean, BaseViewHolder> {

    private SparseBooleanArray checkStates;
    private boolean isChecked;
    int type;
    /**
     * A value of -1 means no row is highlighted.
     */
    private int index = -1;

    public ServiceTypeAdapter(int layoutResId, List<QueryDictList.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
        checkStates = new SparseBooleanArray();
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * Clears only the position map. Check marks and the getters follow the entries' own flags,
     * which this method leaves unchanged.
     */
    public void setCheckednotify() {
        checkStates.clear();
        notifyDataSetChanged();
    }

    public void setItemChecked(int position, boolean isChecked) {
        this.isChecked = isChecked;
        checkStates.put(position, isChecked);
    }

    public List<String> getSelectDatas() {
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i)) {
                // Values come in list order, so entries A checked, B not and C checked give [A
                // value, C value]. When none are checked the result is an empty list, not null.
                newList.add(mData.get(i).getValue());
            }
        }
        return newList;
    }

    public List<QueryDictList.ListBean> getSelectListBean() {
        List<QueryDictList.ListBean> newList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (isItemChecked(i)) {
                newList.add(mData.get(i));
            }
        }
        return newList;
    }

    public boolean isItemChecked(int position) {
        return mData.get(position).isCheckStates();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, int position, QueryDictList.ListBean data) {
        holder.setText(R.id.tv_title, data.getName());
        ImageView imageView = holder.getView(R.id.iv_right);
        if (type == 0) {
            if (index == position) {
                holder.itemView.setBackgroundColor(mContext.getColor(R.color.white));
            } else {
                holder.itemView.setBackgroundColor(mContext.getColor(R.color.bg_service));
            }
        } else {
            if (isItemChecked(position)) {
                imageView.setImageResource(R.mipmap.icon_check);
            } else {
                imageView.setImageResource(R.mipmap.icon_uncheck);
            }
        }
        // A new listener is set on each bind so it captures this row's position and icon view. In
        // check mode the icon is updated directly without a notify, and the item click listener is
        // not called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    // setIndex redraws all rows, so the old highlight clears before the listener
                    // is told.
                    ServiceTypeAdapter.this.setIndex(position);
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(ServiceTypeAdapter.this, view, position);
                    }
                } else {
                    if (isItemChecked(position)) {
                        mData.get(position).setCheckStates(false);
                        setItemChecked(position, false);
                        imageView.setImageResource(R.mipmap.icon_uncheck);
                    } else {
                        setItemChecked(position, true);
                        mData.get(position).setCheckStates(true);
                        imageView.setImageResource(R.mipmap.icon_check);
                    }
                }

            }
        });
    }
}
