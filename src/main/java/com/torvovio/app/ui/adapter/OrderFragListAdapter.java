/*
 * Binds one engineer order per row of item_order, showing equipment and order type, arrival time,
 * customer address and name, order number and a cost range.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.EngineerOrderList;

public class OrderFragListAdapter extends BaseQuickAdapter<EngineerOrderList.ListDTO, BaseViewHolder> {


    public OrderFragListAdapter() {
        super(R.layout.item_order, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, int position, EngineerOrderList.ListDTO data) {
        holder.setText(R.id.title, data.eqpName + " | " + data.orderType);
        holder.setText(R.id.time, data.arrivalTime);
        holder.setText(R.id.address, data.custAddress);
        holder.setText(R.id.client_information, data.custName);
        holder.setText(R.id.order_num, data.orderNo);

        // Both bounds are concatenated as they are, so lowerCosts 100 and upperCosts 300 give "¥
        // 100~ ¥ 300".
        holder.setText(R.id.price, "¥ " + data.lowerCosts + "~ ¥ " + data.upperCosts);
    }
}
