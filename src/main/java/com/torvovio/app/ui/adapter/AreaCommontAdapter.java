/*
 * Shows area entries with a check icon in either single- or multi-select mode, fixed at
 * construction. In multi mode each item's own selected flag holds its state, and getSelectedItems
 * collects the flagged items. In single mode one highlighted row is kept in mIndex. A row click
 * updates the state and then calls the listener. setDataSlect flags every row and posts the
 * resulting selection through EventBusUtil. checkStates is a separate per-position map that only
 * setItemChecked, isItemChecked and setCleanheckStates touch.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseEvent;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.utlis.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class AreaCommontAdapter extends RecyclerView.Adapter {
    OnItemClickListener clickListener;
    /**
     * Keyed by adapter position, not by item, so entries stay with positions if the list changes.
     */
    private SparseBooleanArray checkStates;
    private boolean isChecked;
    private List<AreaCommontInfo.ListBean> datas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row starts highlighted in single mode.
     */
    private int mIndex = -1; // 选择的下标
    private boolean ismulti;

    public AreaCommontAdapter(Context context, boolean ismulti, List<AreaCommontInfo.ListBean> datas) {
        this.ismulti = ismulti;
        this.datas = datas;
        this.checkStates = new SparseBooleanArray(0);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(List<AreaCommontInfo.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setDataSlect(boolean select) {
        // Every item's flag is set and each row is redrawn on its own. One event then carries the
        // new selection: select(true) on 3 items posts those 3, and select(false) posts an empty
        // list.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).selected = select;
            notifyItemChanged(i);
        }
        EventBusUtil.sendEvent(new BaseEvent(BaseEvent.EVENT_SELECT_AREA_MULTI, getSelectedItems()));
    }

    public void setIndex(int index) {
        // A full refresh is used because both the previously and newly highlighted rows must
        // redraw.
        mIndex = index;
        notifyDataSetChanged();
    }

    public void setCleanheckStates() {
        System.out.println("------------ clean check status");

        checkStates.clear();
    }

    public ArrayList<AreaCommontInfo.ListBean> getSelectedItems() {
        ArrayList<AreaCommontInfo.ListBean> selected = new ArrayList<>();
        for (AreaCommontInfo.ListBean datum : datas) {
            if (datum.selected) {
                selected.add(datum);
            }
        }
        return selected;
    }

    public void setItemChecked(int position, boolean isChecked) {
        this.isChecked = isChecked;
        checkStates.put(position, isChecked);
    }

    public boolean isItemChecked(int position) {
        // SparseBooleanArray returns false for a position that was never set.
        return checkStates.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_area_common, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).bind(position, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, AreaCommontInfo.ListBean data);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView imageView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.iv_select);
        }

        /**
         * The row is drawn from the selected flag first. In single mode the mIndex check then
         * overrides the colour and icon, so there only the highlighted position shows as chosen.
         */
        private void bind(int position, AreaCommontInfo.ListBean data) {
            tvTitle.setText(data.getName());
            imageView.setImageResource(data.selected ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
            tvTitle.setTextColor(context.getResources().getColor(data.selected ? R.color.text_common_red : R.color.gray_3));

            if (!ismulti) {
                if (mIndex == position) {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.text_common_red));
                    imageView.setImageResource(R.mipmap.icon_check);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.gray_3));
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // The listener is rebuilt on every bind, so it captures the position and item from the
            // latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps change neither the flags nor the highlight.
                    if (clickListener != null) {
                        if (ismulti) {
                            // In multi mode the flag is toggled and only the icon is updated here.
                            // The text colour keeps its old value until the row is rebound.
                            if (data.selected) {
                                data.selected = false;
                                imageView.setImageResource(R.mipmap.icon_uncheck);
                            } else {
                                data.selected = true;
                                imageView.setImageResource(R.mipmap.icon_check);
                            }
                        } else {
                            // In single mode setIndex moves the highlight and redraws all rows.
                            setIndex(position);
                        }
                        clickListener.onClick(position, data);
                    }
                }
            });
        }
    }
}
