/*
 * Shows a grid of image URL strings, read-only, in item_common_photo rows. Each string is loaded
 * with Glide through GlideUtil, with a camera drawable as the placeholder.
 */
package com.torvovio.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.utlis.GlideUtil;

import java.util.List;

public class DisplayCommtemPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DisplayCommtemPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_common_photo, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, String item) {
        // The delete icon's visibility is set here, and no click handler is attached to it, so
        // this grid offers no removal.
        helper.setGone(R.id.iv_delete, false);
        GlideUtil.loadImage(helper.itemView.getContext(), item, helper.getView(R.id.image), R.drawable.ic_camera);
    }
}
