/*
 * Binds one customer order per row of the item_my_order_list layout. The status code picks the
 * status label, the headline and whether the cancel and detail buttons show. The other fields are
 * joined into display strings. Taps on the row's four buttons reach whatever item child click
 * listener the owner sets on the adapter.
 */
package com.torvovio.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.CustomerOrderListResp;

public class MyOrderListAdapter extends BaseQuickAdapter<CustomerOrderListResp.CustomerOrder, BaseViewHolder> {


    /**
     * Passes null as the initial data, so rows are supplied later through the adapter's data
     * methods.
     */
    public MyOrderListAdapter() {
        super(R.layout.item_my_order_list, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, int position, CustomerOrderListResp.CustomerOrder data) {
        // status is compared as a string, so it must not be null, because a switch on a null
        // String throws NullPointerException. Codes "0" to "6" have their own labels, and any
        // other value falls to the deleted label.
        switch (data.status) {
            case "0":
                holder.setText(R.id.status, "审核中");
                holder.setText(R.id.title, "正在审核中...");
                // Each branch sets both button visibilities, because row views are recycled and a
                // row would otherwise keep the buttons of the order drawn in it before.
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "1":
                holder.setText(R.id.status, "待报价");
                holder.setText(R.id.title, "正在匹配工程师");
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "2":
                holder.setText(R.id.status, "维修中");
                holder.setText(R.id.title, "正在维修中...");
                // Cancel shows only for codes "2" and "6", and detail shows only for "6".
                holder.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "3":
                holder.setText(R.id.status, "已处理");
                holder.setText(R.id.title, "等待验收中...");
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "4":
                holder.setText(R.id.status, "已评价");
                holder.setText(R.id.title, "已完成");
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "5":
                holder.setText(R.id.status, "已失败");
                holder.setText(R.id.title, "已失败");
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
            case "6":
                holder.setText(R.id.title, "请指派工程师");
                holder.setText(R.id.status, "待指派");
                holder.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_detail).setVisibility(View.VISIBLE);
                break;
            default:
                holder.setText(R.id.status, "已删除");
                holder.setText(R.id.title, "已删除");
                holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                holder.getView(R.id.btn_detail).setVisibility(View.GONE);
                break;
        }
        // String concatenation prints null fields as the text "null", so eqpName "Pump" with a
        // null typeName gives "Pump|null".
        holder.setText(R.id.service_type, data.eqpName + "|" + data.typeName);
        // The two values are joined with no separator, so the type name runs straight into the
        // phone number.
        holder.setText(R.id.order_type, data.mtrTypeName + data.mtrUserTel);
        holder.setText(R.id.client_information, data.mtrUserName);
        holder.setText(R.id.client_address, data.provinceName + "/" + data.cityName + "/" + data.areaName + " " + data.address);
        holder.setText(R.id.take_order_time, data.createTime);
        // These child ids are reported to the item child click listener.
        holder.addOnClickListener(R.id.btn_first, R.id.btn_second, R.id.btn_cancel, R.id.btn_detail);
    }


}
