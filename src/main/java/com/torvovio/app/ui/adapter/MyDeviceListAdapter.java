/*
 * Lists the user's equipment in item_my_device cards. Each card shows the equipment name (as the
 * title and again as the device name), the type, sub-type and model names, the area and the
 * address. Its nested photo list is filled from the item's image list by
 * RecyclerViewHelper.commonRemoteListView.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.MyEquipmentList;
import com.torvovio.app.utlis.RecyclerViewHelper;

import java.util.Random;

public class MyDeviceListAdapter extends BaseQuickAdapter<MyEquipmentList.ListBean, BaseViewHolder> {
    private Random random = new Random();

    public MyDeviceListAdapter() {
        super(R.layout.item_my_device, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, MyEquipmentList.ListBean item) {
        helper.setText(R.id.title, item.getEqpName());
        helper.setText(R.id.device_name, item.getEqpName());
        helper.setText(R.id.device_type, item.getPtypeDictName());
        helper.setText(R.id.sub_type, item.getTypeDictName());
        helper.setText(R.id.device_mode, item.getModelDictName());
        helper.setText(R.id.region, item.getArea());
        helper.setText(R.id.address, item.getAddress());
        RecyclerView recyclerView = helper.getView(R.id.rl_photo);
        // This runs on every bind with the current item's images, so a recycled card is given its
        // new item's photos rather than keeping the old ones.
        RecyclerViewHelper.commonRemoteListView(recyclerView.getContext(), recyclerView, item.getImgList());
    }


}
