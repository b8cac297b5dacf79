/*
 * Shows a photo grid that always ends with one extra "add" cell after the images. Image cells load
 * a thumbnail and have a delete icon. Taps go to the listener passed to the constructor: an image
 * tap calls onItemClick with the list and position, a delete tap calls onDelectClick, and the add
 * cell reaches onAddClick through this adapter's own onClick. The itemView tag tells the cells
 * apart: it is null on the add cell and holds the holder on image cells.
 */
package com.torvovio.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovio.app.R;
import com.torvovio.app.bean.ListImageBean;
import com.torvovio.app.utlis.GlideUtil;

import java.util.List;

public class CommonPhotoAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<ListImageBean> datas;
    private LayoutInflater inflater;
    private OnItemClickLitener itemClickLitener;

    public CommonPhotoAdapter(Context context, List<ListImageBean> datas, OnItemClickLitener clickLitener) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.itemClickLitener = clickLitener;
    }

    public void setDatas(List<ListImageBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_common_photo, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The last position is always the add cell. For example, with 2 images the count is 3:
        // positions 0 and 1 are images and 2 is the add cell.
        if (position == getItemCount() - 1) {
            // The tag is cleared because a recycled holder may still carry an image cell's tag,
            // which would make onClick ignore the tap.
            itemHolder.itemView.setTag(null);
            itemHolder.ivDelect.setVisibility(View.GONE);
            itemHolder.imageView.setImageResource(R.mipmap.icon_add);
            itemHolder.itemView.setOnClickListener(this);
        } else {
            itemHolder.ivDelect.setVisibility(View.VISIBLE);
            itemHolder.bind(datas.get(position), position);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickLitener != null) {
                        itemClickLitener.onItemClick(datas, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one cell, the add cell, so the user can always add the
        // first photo.
        if (datas == null || datas.size() == 0)
            return 1;
        return datas.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // Only the add cell has a null tag, so the add callback fires only for that cell.
        if (v.getTag() == null) {
            itemClickLitener.onAddClick();
        }
    }


    private class ItemHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageView ivDelect;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            ivDelect = itemView.findViewById(R.id.iv_delete);
        }

        private void bind(ListImageBean bean, int position) {
            // The cover URL is preferred, and the show URL is used when the cover is null or
            // empty.
            String url = TextUtils.isEmpty(bean.getCoverUrl()) ? bean.getShowUrl() : bean.getCoverUrl();
            GlideUtil.showCircle(context, url, R.mipmap.ic_launcher, imageView, 3);
            // Setting the tag marks an image cell, which this adapter's onClick then skips.
            itemView.setTag(this);
            ivDelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickLitener != null) {
                        // The reported position is the one from the latest bind, so callers remove
                        // by that index.
                        itemClickLitener.onDelectClick(position);
                    }
                }
            });
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(List<ListImageBean> datas, int position);

        void onDelectClick(int position);

        void onAddClick();
    }
}
