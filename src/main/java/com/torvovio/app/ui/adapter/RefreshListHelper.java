/*
 * Drives paged loading for a RecyclerView inside a SwipeRefreshLayout backed by a
 * BaseQuickAdapter. init finds both views by fixed ids and sets the layout manager, divider, empty
 * view and click forwarding. refresh() then resets the page counter and asks the listener for the
 * start page. The caller loads that page and hands it back through onPageData, which replaces or
 * appends rows, advances the counter and ends load-more when a page comes back short. setListener
 * must run before any refresh, load-more or tap, because the listener is used without a null
 * check.
 */
package com.torvovio.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvovio.app.R;
import com.torvovio.app.utlis.DisplayUtil;
import com.torvovio.app.widget.RecycleViewDivider;

import java.util.List;

/**
 * 刷新列表辅助类，需要实现RefreshListListener接口
 */
public class RefreshListHelper<T> implements BaseQuickAdapter.RequestLoadMoreListener {


    private BaseQuickAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View emptyView;

    /**
     * startPage is both the value refresh() resets page to and the page number that onPageData
     * treats as a refresh.
     */
    private int startPage = 1;
    /**
     * This is the next page to request. setData adds one for every page delivered, whatever page
     * number the caller passes.
     */
    private int page = 1;
    private int total;
    /**
     * A delivered page with fewer than 10 items is taken as the last one, so end detection relies
     * on full pages holding exactly 10 items.
     */
    private int pageSize = 10;
    private RefreshListHelper.RefreshListListener<T> listListener;


    /**
     * Looks up recycler_view and swipe_refresh_layout in the activity's content. Both ids must
     * exist there, since initSelf uses the views without checks. The divider size defaults to 10.
     */
    public RefreshListHelper<T> init(Activity activity, BaseQuickAdapter adapter) {
        this.adapter = adapter;
        mRecyclerView = activity.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
        initSelf(activity, 10);
        return this;
    }

    public RefreshListHelper<T> init(View view, BaseQuickAdapter adapter) {
        this.adapter = adapter;
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        initSelf(view.getContext(), 10);
        return this;
    }

    /**
     * itemHeight is used only for the divider, passed through DisplayUtil.dip2px; it does not size
     * the rows.
     */
    public RefreshListHelper<T> init(Activity activity, BaseQuickAdapter adapter, int itemHeight) {
        this.adapter = adapter;
        mRecyclerView = activity.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
        initSelf(activity, itemHeight);
        return this;
    }

    private void initSelf(Context context, int itemHeight) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnLoadMoreListener(this);
        //列表项使用渐显动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);


        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty_view, null, false);
        // Tapping the empty view reloads from the start page.
        emptyView.setOnClickListener(v -> refresh());

        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(context, itemHeight), context.getColor(R.color.list_divider)));
        mRecyclerView.addOnItemTouchListener(
                new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The cast is unchecked, so if T does not match the adapter's item type
                        // the mismatch surfaces as a ClassCastException inside the listener.
                        T item = (T) adapter.getItem(position);
                        listListener.onClickItem(item);
                    }

                    @Override
                    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        T item = (T) adapter.getItem(position);
                        listListener.onLongClickItem(item);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        T item = (T) adapter.getItem(position);
                        // Passes the id of the tapped child view, such as one registered with
                        // addOnClickListener in an item adapter.
                        listListener.onItemChildClick(view.getId(), item);
                    }
                }

        );
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * 设置监听
     *
     * @param listener RefreshListListener监听
     * @return RefreshListHelper
     */
    public RefreshListHelper<T> setListener(RefreshListHelper.RefreshListListener listener) {
        this.listListener = listener;
        return this;
    }

    /**
     * Hides the indicator without touching the data or the page counter; onPageData turns it off
     * by itself only for the start page.
     */
    public void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 设置空布局文字
     *
     * @param emptyInfo 空布局文字信息
     * @return RefreshListHelper
     */
    public RefreshListHelper<T> setEmptyInfo(String emptyInfo) {
        TextView tvMsg = emptyView.findViewById(R.id.list_empty_info);
        tvMsg.setText(emptyInfo);
        return this;
    }


    /**
     * 获取列表对象
     *
     * @return adapter
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * 设置起始页，默认为1
     *
     * @param startPage startPage
     */
    public void setStartPage(int startPage) {
        // Call this before the first refresh, for example with 0 for a zero-based paging API.
        this.startPage = startPage;
    }


    /**
     * 触发自动下拉刷新
     */
    public void refresh() {
        if (adapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(0);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.scrollToPosition(0);
        // Load-more stays off while the start page loads, so no next-page request runs against a
        // counter that is being reset; onPageData turns it back on.
        adapter.setEnableLoadMore(false);
        page = startPage;
        listListener.onLoadPage(page);
    }


    /**
     * 页数据填充，此方法在RefreshListListener的onLoadPage方法触发后执行
     *
     * @param page 页码
     * @param list 数据
     */
    public void onPageData(int page, List<T> list) {
        try {
            // Any page equal to startPage counts as a refresh, so its list replaces the rows
            // instead of being appended.
            boolean isRefresh = page == startPage;
            setData(isRefresh, list);
            if (isRefresh) {
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the caller never sees them.
            e.printStackTrace();
        }
    }


    /**
     * 将接受到的list数据进行设置或者添加
     */
    private void setData(boolean isRefresh, List<T> list) {
        // Trace with startPage 1: refresh requests page 1 and 10 items arrive, so page becomes 2,
        // the rows are replaced and load-more completes. A later request for page 2 returns 4
        // items, so page becomes 3, they are appended, and since 4 < 10 loading ends with
        // loadMoreEnd(false).
        this.page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            if (adapter.getData() != null) {
                adapter.getData().clear();
            }
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the counter's value, which setData has already moved past the last delivered
        // page.
        listListener.onLoadPage(page);
    }

    public static <T> RefreshListHelper<T> create(Activity activity, BaseQuickAdapter adapter) {
        return new RefreshListHelper<T>().init(activity, adapter);
    }

    public static <T> RefreshListHelper<T> create(Activity activity, BaseQuickAdapter adapter, RefreshListHelper.RefreshListListener<T> listener) {
        return new RefreshListHelper<T>().init(activity, adapter).setListener(listener);
    }

    public static <T> RefreshListHelper<T> create(View view, BaseQuickAdapter adapter) {
        return new RefreshListHelper<T>().init(view, adapter);
    }

    public static <T> RefreshListHelper<T> create(View view, BaseQuickAdapter adapter, RefreshListHelper.RefreshListListener<T> listener) {
        return new RefreshListHelper<T>().init(view, adapter).setListener(listener);
    }

    public static <T> RefreshListHelper<T> create(Activity activity, BaseQuickAdapter adapter, RefreshListHelper.RefreshListListener<T> listener, int itemHeigth) {
        return new RefreshListHelper<T>().init(activity, adapter, itemHeigth).setListener(listener);
    }

    /**
     * onLoadPage and onClickItem must be implemented; long-click and child-click default to doing
     * nothing.
     */
    public interface RefreshListListener<T> {
        /**
         * 加载下一页
         *
         * @param currentPage 当前页
         */
        void onLoadPage(int currentPage);

        /**
         * item点击监听
         *
         * @param item item数据
         */
        void onClickItem(T item);

        /**
         * item长按点击监听
         *
         * @param item item数据
         */
        default void onLongClickItem(T item) {
        }

        /**
         * item内部按钮点击监听
         *
         * @param viewID 被点击控件的id
         * @param item   item数据
         */
        default void onItemChildClick(int viewID, T item) {
        }
    }

}
