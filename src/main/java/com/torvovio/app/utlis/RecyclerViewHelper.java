/*
 * Sets up a RecyclerView as a four-column photo grid with 8dp spacing and an adapter whose item
 * clicks open PreviewImagesActivity at the tapped position. One variant shows ImageAttachListBean
 * items and builds its preview URL list from the adapter's current data. The other shows plain URL
 * strings and previews the list it was given. Both return the adapter so callers can update it.
 */
package com.torvovio.app.utlis;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvovio.app.bean.ImageAttachListBean;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.adapter.DisplayCommtemPhotoAdapter;
import com.torvovio.app.ui.adapter.DisplayRemotePhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewHelper {

    public static DisplayRemotePhotoAdapter commonDisplayRemoteListView(Context context, RecyclerView recyclerView, List<ImageAttachListBean> remotePictures) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Each call adds a new decoration, and RecyclerView sums the offsets of all decorations,
        // so setting up the same view twice doubles the spacing. Only left, right and top are set,
        // so the last row has no bottom gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(context, 8);
                outRect.right = DisplayUtil.dps2px(context, 8);
                outRect.top = DisplayUtil.dps2px(context, 8);
            }
        });
        DisplayRemotePhotoAdapter remoteAdapter = new DisplayRemotePhotoAdapter(remotePictures);
        remoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is rebuilt on each click from adapter.getData(), so it reflects items
                // added or removed since setup.
                List<String> urls = new ArrayList<>();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ImageAttachListBean attach = (ImageAttachListBean) adapter.getData().get(i);
                    // The cover URL wins when it is non-empty, else the show URL is used: an item
                    // with cover "" and show a, followed by one with cover c and show d, gives [a,
                    // c].
                    urls.add(TextUtils.isEmpty(attach.getCoverUrl()) ? attach.getShowUrl() : attach.getCoverUrl());
                }
                context.startActivity(PreviewImagesActivity.createIntent(context, position, urls));
            }
        });
        recyclerView.setAdapter(remoteAdapter);
        return remoteAdapter;
    }

    public static DisplayCommtemPhotoAdapter commonRemoteListView(Context context, RecyclerView recyclerView, final List<String> remotePictures) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DisplayUtil.dps2px(context, 8);
                outRect.right = DisplayUtil.dps2px(context, 8);
                outRect.top = DisplayUtil.dps2px(context, 8);
            }
        });
        DisplayCommtemPhotoAdapter remoteAdapter = new DisplayCommtemPhotoAdapter(remotePictures);
        remoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the list given at setup rather than the adapter's data, so the two match
                // only while the adapter keeps using that same list.
                context.startActivity(PreviewImagesActivity.createIntent(context, position, remotePictures));
            }
        });
        recyclerView.setAdapter(remoteAdapter);
        return remoteAdapter;
    }

}
