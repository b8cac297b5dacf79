/*
 * Shows remote image attachments, read-only, in item_common_photo rows. Each row chooses one URL
 * from its bean and loads it through GlideUtil with a default friends icon as the placeholder. The
 * delete icon's visibility is set per row and no click handling is attached.
 */
package com.torvovio.app.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvovio.app.R;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.utlis.GlideUtil;

import java.util.List;

public class DisplayRemotePhotoAdapter extends BaseQuickAdapter<ImageAttachListBean, BaseViewHolder> {
    public DisplayRemotePhotoAdapter(@Nullable List<ImageAttachListBean> data) {
        super(R.layout.item_common_photo, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, int position, ImageAttachListBean item) {
        helper.setGone(R.id.iv_delete, false);
        // The cover URL wins when present. For example, cover "" with show "a.jpg" loads "a.jpg",
        // and a non-empty cover loads the cover.
        String url = TextUtils.isEmpty(item.getCoverUrl()) ? item.getShowUrl() : item.getCoverUrl();
        GlideUtil.loadImage(helper.itemView.getContext(), url, helper.getView(R.id.image), R.mipmap.icon_friends_default);
    }

}
