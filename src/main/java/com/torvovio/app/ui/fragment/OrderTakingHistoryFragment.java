/*
 * Fragment for the order-taking history layout, paired with an OrderTakingHistoryPresenter that is
 * built with this fragment as its view. Results come back to the fragment through
 * showTakingHistory. newInstance stores one string argument, and onCreate reads it back into
 * mParam1.
 */
package com.torvovio.app.ui.fragment;

import android.os.Bundle;

import com.torvovio.app.R;
import com.torvovio.app.base.BaseFragment;
import com.torvovio.app.bean.OrderQuotnList;
import com.torvovio.app.ui.presenter.OrderTakingHistoryPresenter;
import com.torvovio.app.ui.view.OrderTakingHistoryView;

public class OrderTakingHistoryFragment extends BaseFragment<OrderTakingHistoryPresenter> implements OrderTakingHistoryView {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public OrderTakingHistoryFragment() {

    }

    /**
     * Puts param1 in the arguments bundle rather than in a field, so onCreate can find it again
     * when the system recreates the fragment from saved state.
     */
    public static OrderTakingHistoryFragment newInstance(String param1) {
        OrderTakingHistoryFragment fragment = new OrderTakingHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the bare constructor was used, and mParam1 then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_taking_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected OrderTakingHistoryPresenter createPresenter() {
        return new OrderTakingHistoryPresenter(this);
    }

    @Override
    public void showTakingHistory(OrderQuotnList list) {

    }

}
