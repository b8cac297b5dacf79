/*
 * Base adapter for picking items from a list laid out with item_select_common, in single or multi
 * mode. Checked rows are kept in a SparseBooleanArray keyed by position that holds only true
 * entries, so its size is the count of checked rows. A row tap toggles that state, redraws the
 * affected rows and then runs the base item click handling. Subclasses only supply each row's
 * title.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表公共类
 */
public abstract class SelectCommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Positions refer to the current list, which is why setNewData clears them.
     */
    private SparseBooleanArray checkStates;
    private boolean isMulti;

    private int colorSelected,colorUnSelected;

    public SelectCommonAdapter(Context context, List<T> data) {
        this(context, data, false);
    }

    public SelectCommonAdapter(Context context, List<T> data, boolean isMulti) {
        super(R.layout.item_select_common, data);
        this.isMulti = isMulti;
        checkStates = new SparseBooleanArray(0);
        Resources res = context.getResources();
        colorSelected = res.getColor(R.color.text_common_red);
        colorUnSelected = res.getColor(R.color.gray_3);
        setOnItemClickListener(this);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        checkStates.clear();
        super.setNewData(data);
    }

    /**
     * 是否有item被选中
     */
    public boolean isChecked(){
        return checkStates.size()>0;
    }

    /**
     * Returns null, not an empty list, when nothing is checked. Otherwise items come in ascending
     * position order, so checking 2 then 0 gives items 0 and 2.
     */
    public List<T> getCheckedData(){
        int size = checkStates.size();
        if(size<=0){
            return null;
        }

        ArrayList<T> datas = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            datas.add(getItem(checkStates.keyAt(i)));
        }

        return datas;
    }

    /**
     * Returns the item at the lowest checked position, which in single mode is the only one.
     */
    public T getCheckedDataSingle(){
        if(checkStates.size()<=0){
            return null;
        }else{
            return getItem(checkStates.keyAt(0));
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        if (isItemChecked(position)) {
            checkStates.delete(position);
        } else {
            // In single mode the previous choice is dropped and its row redrawn before the new one
            // is stored. Tapping the checked row unchecks it and leaves none checked.
            if (!isMulti && checkStates.size() > 0) {
                int pos = checkStates.keyAt(0);
                checkStates.clear();
                notifyItemChanged(pos);
            }
            checkStates.put(position, true);
        }
        notifyItemChanged(position);
        // This runs after the state change, so onItemClick sees the updated selection. The
        // constructor registered this adapter, whose onItemClick is empty, so subclasses override
        // it to react.
        super.setOnItemClick(v, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public boolean isItemChecked(int position) {
        return checkStates.get(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, T item) {
        helper.setText(R.id.tv_title, getTitleForItem(item));
        boolean checked = isItemChecked(position);
        helper.setTextColor(R.id.tv_title, checked?colorSelected:colorUnSelected);
        helper.setImageResource(R.id.iv_select, checked?R.mipmap.icon_check:R.mipmap.icon_uncheck);
        // setGone receives the checked flag, so the select icon's visibility follows the row's
        // state.
        helper.setGone(R.id.iv_select, checked);
    }

    protected abstract String getTitleForItem(T item);
}
