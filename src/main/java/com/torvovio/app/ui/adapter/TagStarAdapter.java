/*
 * Supplies the TagAdapter base with one StringTagView per StarInfo.DataBean, and compares and
 * filters entries by their tag name. The base gets the data list and an optional list of
 * preselected entries, which is null when the two-argument constructor is used. addTag builds each
 * view with fixed spacing and a centered 14dp label, then copies the base's default and selected
 * drawables and text colors onto it before attaching the item.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovio.app.bean.StarInfo;
import com.torvovio.app.widget.StringTagView;
import com.torvovio.app.widget.TagAdapter;

import java.util.List;

public class TagStarAdapter extends TagAdapter<StringTagView, StarInfo.DataBean> {

    public TagStarAdapter(Context context, List<StarInfo.DataBean> datas) {
        this(context, datas, null);
    }

    public TagStarAdapter(Context context, List<StarInfo.DataBean> datas, List<StarInfo.DataBean> selectedDatas) {
        super(context, datas, selectedDatas);
    }

    /**
     * 检查item是否相同
     */
    @Override
    protected boolean checkIsItemSame(StringTagView view, StarInfo.DataBean item) {
        // Two entries count as the same when their tag names match; TextUtils.equals also treats
        // two null names as equal.
        return TextUtils.equals(view.getItem().getTagName(), item.getTagName());
    }

    /**
     * 检查item内容是否为空
     */
    @Override
    protected boolean checkIsItemNull(StarInfo.DataBean item) {
        // A null or empty tag name marks the entry as empty.
        return TextUtils.isEmpty(item.getTagName());
    }

    /**
     * 实现自己的item，并设置内容
     */
    @Override
    protected StringTagView addTag(StarInfo.DataBean item) {
        StringTagView tagView = new StringTagView(getContext());

        //设置tagView的内间距
        tagView.setPadding(20, 20, 20, 20);
        //设置tagView的外间距
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setPadding and setMargins take raw pixels, so this spacing varies in physical size
        // across screen densities, unlike the dp text size below.
        lp.setMargins(10, 10, 10, 10);
        tagView.setLayoutParams(lp);

        TextView tv = tagView.getTextView();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setGravity(Gravity.CENTER);

        tagView.setItemDefaultDrawable(itemDefaultDrawable);
        tagView.setItemSelectDrawable(itemSelectDrawable);
        tagView.setItemDefaultTextColor(itemDefaultTextColor);
        tagView.setItemSelectTextColor(itemSelectTextColor);
        // The item is attached after all styling is set on the view.
        tagView.setItem(item);

        return tagView;
    }

}
