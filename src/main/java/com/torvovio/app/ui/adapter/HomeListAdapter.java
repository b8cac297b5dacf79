/*
 * Renders engineer order summaries into item_order rows, starting with no data. Each row shows a
 * title built from the equipment name and order type, the arrival time, the customer address and
 * name, the order number, and a price range.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.EngineerOrderList;

public class HomeListAdapter extends BaseQuickAdapter<EngineerOrderList.ListDTO, BaseViewHolder> {
    public HomeListAdapter() {
        super(R.layout.item_order, null);
        // Lets the header stay visible together with the empty view, and lays the header out as a
        // flowing item.
        setHeaderAndEmpty(true);
        setHeaderViewAsFlow(true);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, EngineerOrderList.ListDTO item) {
        helper.setText(R.id.title, item.eqpName + " | " + item.orderType);
        helper.setText(R.id.time, item.getArrivalTimeDate());
        helper.setText(R.id.address, item.custAddress);
        helper.setText(R.id.client_information, item.custName);
        helper.setText(R.id.order_num, item.orderNo);
        // Both bounds are joined as text; for example, 100 and 300 give "¥ 100~ ¥ 300".
        helper.setText(R.id.price, "¥ " + item.lowerCosts + "~ ¥ " + item.upperCosts);
    }
}
