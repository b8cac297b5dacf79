/*
 * Binds one quotation record per row of item_order_taking_history: a status icon chosen by the
 * record's status, equipment and order type, customer address and name, creation time and the
 * upper cost.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.OrderQuotnList;

public class OrderTakingHistoryAdapter extends BaseQuickAdapter<OrderQuotnList.ListBean, BaseViewHolder> {

    /**
     * The array is indexed directly by getStatus(), so the status must be 0, 1 or 2; any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    private int[] statusResList = new int[]{R.mipmap.i_order_take_status0,
            R.mipmap.i_order_take_status1,
            R.mipmap.i_order_take_status2};

    public OrderTakingHistoryAdapter() {
        super(R.layout.item_order_taking_history, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, int position, OrderQuotnList.ListBean data) {
        holder.setImageResource(R.id.iv_status, statusResList[data.getStatus()]);
        holder.setText(R.id.title, data.getEqpName() + " | " + data.getOrderType());
        holder.setText(R.id.client_address, data.getCustAddress());
        holder.setText(R.id.client_information, data.getCustName());
        holder.setText(R.id.take_order_time, data.getCreateTime());
        // Only the upper bound is shown, so a value of 300 gives " ¥ 300".
        holder.setText(R.id.price, " ¥ " + data.getUpperCosts());
    }


}
