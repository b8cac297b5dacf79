// Stand-in for the BRVAH list-adapter library (2.x shape): the touch-based item click listener,
// only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added with RecyclerView.addOnItemTouchListener. A tap on a data row calls onSimpleItemClick,
 * a tap on a child registered with BaseViewHolder.addOnClickListener calls onItemChildClick, and
 * a long press calls onItemLongClick; positions are data indexes (header rows not counted).
 * Header, empty and load-more rows are ignored. It only sees real touch events.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Target target = find(e);
            if (target == null) {
                return false;
            }
            View child = childUnder(target, e);
            if (child != null) {
                onItemChildClick(target.adapter, child, target.position);
            } else {
                onSimpleItemClick(target.adapter, target.holder.itemView, target.position);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Target target = find(e);
            if (target != null) {
                onItemLongClick(target.adapter, target.holder.itemView, target.position);
            }
        }
    }

    private static final class Target {
        BaseQuickAdapter adapter;
        BaseViewHolder holder;
        int position;
    }

    private Target find(MotionEvent e) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return null;
        }
        View itemView = rv.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null) {
            return null;
        }
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(itemView);
        if (!(vh instanceof BaseViewHolder)) {
            return null;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int layoutPosition = vh.getLayoutPosition();
        if (layoutPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Only data rows (view type 0) are reported.
        int position = layoutPosition - adapter.getHeaderLayoutCount();
        if (vh.getItemViewType() != 0 || position < 0 || position >= adapter.getData().size()) {
            return null;
        }
        Target target = new Target();
        target.adapter = adapter;
        target.holder = (BaseViewHolder) vh;
        target.position = position;
        return target;
    }

    private View childUnder(Target target, MotionEvent e) {
        RecyclerView rv = recyclerView;
        Rect rect = new Rect();
        for (Integer id : target.holder.getChildClickViewIds()) {
            View child = target.holder.itemView.findViewById(id);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            child.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                return child;
            }
        }
        return null;
    }
}
