/*
 * Shows each quotation on an order: the quoter's name, quote time, expected arrival, expected
 * duration in hours, remark, service cost with a tax note, and a province/city/county path. It
 * also loads an avatar with a default portrait as placeholder. Clicks on the row's two buttons are
 * passed to the adapter's item-child click listener rather than handled here.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.OrderDetail;
import com.torvovio.app.utlis.GlideUtil;

public class WorkOrderQuotedAdapter extends BaseQuickAdapter<OrderDetail.SimpleMaintainQuotnListBean, BaseViewHolder> {

    public WorkOrderQuotedAdapter() {
        super(R.layout.item_quoted);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, OrderDetail.SimpleMaintainQuotnListBean data) {
        helper.setText(R.id.title, data.getQuotnUserName());
        helper.setText(R.id.time, "报价时间: " + data.getCreateTime());
        helper.setText(R.id.engineer, "预计到场时间: " + data.getServeTime());
        helper.setText(R.id.engineers, "预计工期: " + data.getExpectPeriod() + "小时");
        helper.setText(R.id.remark, "备注:  " + data.getRemark());
        // A tax flag of "1" gives the ",含税" note; any other value gives ",不含税".
        String unit = data.getTaxFlag().equals("1") ? ",含税" : ",不含税";
        helper.setText(R.id.cost_range, "服务费用: " + data.getUpperCosts() + "  " + unit);
        // The three region names are joined by slashes, e.g. "A/B/C".
        helper.setText(R.id.tv_address, data.getProvinceName()+"/"+data.getCityName()+"/"+data.getCountyName());
        GlideUtil.loadImage(mContext, "123", helper.getView(R.id.avatar), R.mipmap.icon_default_portrait);
        // Registers both buttons so that their clicks reach BaseQuickAdapter's child-click
        // callback with this row's position.
        helper.addOnClickListener(R.id.btn_second, R.id.btn_first);


    }
}
