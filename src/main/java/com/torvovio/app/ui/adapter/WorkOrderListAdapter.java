/*
 * Binds each engineer work order to one item_work_order row. The row shows a status label chosen
 * from the order's status code, the order number, the engineer, the service type, the customer
 * name and phone, the address and the start time. The adapter starts with no data.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.MyEngineerOrderList;

public class WorkOrderListAdapter  extends BaseQuickAdapter<MyEngineerOrderList, BaseViewHolder> {
    public WorkOrderListAdapter() {
        super(R.layout.item_work_order, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, MyEngineerOrderList data) {
        // Codes "1" to "6" and "-1" each map to a label. Any other code leaves the status view
        // with whatever text it already had, so a reused row keeps the label of the order it
        // showed before.
        switch (data.getStatus()) {
            case "1":
                helper.setText(R.id.status, "已分配");
                break;
            case "2":
                helper.setText(R.id.status, "维修中");
                break;
            case "3":
                helper.setText(R.id.status, "待验收");
                break;
            case "4":
                helper.setText(R.id.status, "已处理");
                break;
            case "5":
                helper.setText(R.id.status, "已取消");
                break;
            case "6":
                helper.setText(R.id.status, "待指派");
                break;
            case "-1":
                helper.setText(R.id.status, "已删除");
                break;
        }
        helper.setText(R.id.title, "单号：" + data.getOrderNo());
        helper.setText(R.id.engineer,data.getImpUserName());
        helper.setText(R.id.service_type,data.getBizType());
        // Name and phone share one view, separated by two spaces.
        helper.setText(R.id.client_information,data.getCustomerName()+"  "+data.getCustomerTel());
        helper.setText(R.id.client_address,data.getAddress());
        helper.setText(R.id.take_order_time,data.getBeginTime());
    }
}
