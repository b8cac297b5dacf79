package com.torvovio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout and keeps which items are selected. A tap on a tag
 * toggles it; every change is reported to the OnFlexboxSubscribeListener.
 */
public abstract class TagAdapter<V extends View, T> {
    private final Context context;
    private final List<T> datas;
    /** Items to mark when the views are created (may be other instances, see checkIsItemSame). */
    private final List<T> initialSelected;
    /** The current selection, holding items of datas. */
    private final List<T> selected = new ArrayList<>();
    private OnFlexboxSubscribeListener<T> onSubscribeListener;

    /** Tag look: background drawable ids (0 = a plain rounded shape) and text colours. */
    protected int itemDefaultDrawable = 0;
    protected int itemSelectDrawable = 0;
    protected int itemDefaultTextColor = Color.parseColor("#333333");
    protected int itemSelectTextColor = Color.WHITE;

    public TagAdapter(Context context, List<T> datas, List<T> selectedDatas) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.initialSelected = selectedDatas == null ? new ArrayList<T>() : new ArrayList<>(selectedDatas);
    }

    public Context getContext() {
        return context;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * The selected items in list order; empty (never null) when nothing is selected.
     */
    public List<T> getSelectedList() {
        List<T> list = new ArrayList<>();
        for (T item : datas) {
            if (selected.contains(item)) {
                list.add(item);
            }
        }
        return list;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> onSubscribeListener) {
        this.onSubscribeListener = onSubscribeListener;
    }

    /** True when the view shows the same item as the given one. */
    protected abstract boolean checkIsItemSame(V view, T item);

    /** True for items that get no tag. */
    protected abstract boolean checkIsItemNull(T item);

    /** Creates the tag view of an item. */
    protected abstract V addTag(T item);

    /**
     * Shows a tag selected or not; the default uses View.setSelected.
     */
    protected void onItemSelectChanged(V view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    /** Builds the view of an item for the layout, marked when it is in the initial selection. */
    V createTagView(T item) {
        V view = addTag(item);
        boolean isSelected = selected.contains(item);
        if (!isSelected) {
            for (T sel : initialSelected) {
                if (sel != null && checkIsItemSame(view, sel)) {
                    isSelected = true;
                    selected.add(item);
                    break;
                }
            }
        }
        onItemSelectChanged(view, isSelected);
        return view;
    }

    /** Called by the layout when a tag is tapped. */
    void toggle(V view, T item) {
        boolean isSelected;
        if (selected.contains(item)) {
            selected.remove(item);
            isSelected = false;
        } else {
            selected.add(item);
            isSelected = true;
        }
        onItemSelectChanged(view, isSelected);
        if (onSubscribeListener != null) {
            onSubscribeListener.onSubscribe(getSelectedList());
        }
    }
}
