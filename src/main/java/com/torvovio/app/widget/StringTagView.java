/*
 * A tag view: a FrameLayout with one centred TextView that shows a rating tag's name. The setters
 * and setSelected all end in applyState, which picks either a drawable id or a built-in rounded
 * shape, plus a text colour, from the selected state. The look therefore does not depend on the
 * order the setters are called in.
 */
package com.torvovio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvovio.app.bean.StarInfo;

/**
 * A tag holding one TextView with a rating tag's name. setSelected switches between the default
 * and the selected background and text colour.
 */
public class StringTagView extends FrameLayout {
    private TextView textView;
    private StarInfo.DataBean item;
    /**
     * Drawable ids of 0 mean none is set, and the built-in shape is used for that state.
     */
    private int itemDefaultDrawable;
    private int itemSelectDrawable;
    /**
     * Default colours; the setters can replace them later.
     */
    private int itemDefaultTextColor = Color.parseColor("#333333");
    private int itemSelectTextColor = Color.WHITE;

    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        // Wrap-content and centred, so the text sits in the middle of whatever size the tag gets.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Gives the unselected default look at once, before any setter runs.
        applyState();
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Each setter restyles the view at once for the current state.
     */
    public void setItemDefaultDrawable(int itemDefaultDrawable) {
        this.itemDefaultDrawable = itemDefaultDrawable;
        applyState();
    }

    public void setItemSelectDrawable(int itemSelectDrawable) {
        this.itemSelectDrawable = itemSelectDrawable;
        applyState();
    }

    public void setItemDefaultTextColor(int itemDefaultTextColor) {
        this.itemDefaultTextColor = itemDefaultTextColor;
        applyState();
    }

    public void setItemSelectTextColor(int itemSelectTextColor) {
        this.itemSelectTextColor = itemSelectTextColor;
        applyState();
    }

    public void setItem(StarInfo.DataBean item) {
        this.item = item;
        // A null item shows empty text, and getItem then returns null.
        textView.setText(item == null ? "" : item.getTagName());
    }

    public StarInfo.DataBean getItem() {
        return item;
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super first lets applyState read the new state through isSelected.
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        // There is nothing to style until the constructor has created textView.
        if (textView == null) {
            return;
        }
        boolean selected = isSelected();
        int drawable = selected ? itemSelectDrawable : itemDefaultDrawable;
        // A set drawable id wins; otherwise the shape is built for the current state.
        if (drawable != 0) {
            setBackgroundResource(drawable);
        } else {
            setBackground(defaultShape(selected));
        }
        textView.setTextColor(selected ? itemSelectTextColor : itemDefaultTextColor);
    }

    /** Rounded outline, filled when selected. */
    private GradientDrawable defaultShape(boolean selected) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        // 4 dp corners, e.g. 12 px at density 3.
        shape.setCornerRadius(4 * density);
        if (selected) {
            // Selected: a solid fill with no outline.
            shape.setColor(Color.parseColor("#F4511E"));
        } else {
            shape.setColor(Color.WHITE);
            // Unselected: a white fill with a stroke of 1 dp, rounded and at least 1 px. Density
            // 1.5 gives 2 px and density 0.75 gives 1 px.
            shape.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#CCCCCC"));
        }
        return shape;
    }
}
