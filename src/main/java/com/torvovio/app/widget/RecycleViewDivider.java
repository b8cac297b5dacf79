/*
 * A vertical list divider. getItemOffsets reserves dividerHeight pixels below each row that is not
 * last, and onDraw fills that gap between the list's left and right padding. Both use isLast, so
 * space is reserved and painted for the same rows. A height of 0 turns the divider off in both.
 */
package com.torvovio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a fixed height (px) and colour between the rows of a vertical RecyclerView.
 * No divider follows the last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // A negative height is treated as 0, which draws nothing.
        this.dividerHeight = Math.max(0, dividerHeight);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view with no adapter, or no adapter position such as a row being removed, counts as
        // last and gets no divider. With 5 items, position 4 is last because 4 >= 5 - 1.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (dividerHeight == 0 || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Space goes only under the row; the top, left and right offsets stay 0.
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (dividerHeight == 0) {
            return;
        }
        // Only attached children are drawn, so the dividers follow the rows that are on screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and follows translationY, so it
            // moves with rows during item animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
        }
    }
}
