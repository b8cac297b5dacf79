/*
 * Shows a list of image URLs in a ViewPager, one ImageView per page, with a "current/total"
 * indicator. Callers build the Intent with createIntent, either from ListImageBean items or from
 * plain URLs; initData reads the URL list and start position back, sets up the pager and jumps to
 * that position. The pager adapter and the indicator both read the same urls list, which is not
 * changed after initData.
 */
package com.torvovio.app.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovio.app.R;
import com.torvovio.app.base.BaseActivity;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.ListImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipe between the images, starting at "position".
 */
public class PreviewImagesActivity extends BaseActivity {
    /**
     * Extra keys shared by createIntent and initData; renaming one side breaks the hand-off.
     */
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_URLS = "urls";

    private List<String> urls;
    private TextView tvIndicator;

    /**
     * Each image shows its cover URL, or its show URL when there is no cover.
     */
    public static Intent createIntent(int position, List<ListImageBean> images, Context context) {
        // Builds the list in input order, skipping null items, e.g. cover "" and show "a" give
        // "a".
        List<String> list = new ArrayList<>();
        if (images != null) {
            for (ListImageBean image : images) {
                if (image == null) continue;
                list.add(TextUtils.isEmpty(image.getCoverUrl()) ? image.getShowUrl() : image.getCoverUrl());
            }
        }
        return createIntent(context, position, list);
    }

    public static Intent createIntent(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, PreviewImagesActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        // putStringArrayListExtra needs an ArrayList, hence the copy; a null list becomes an empty
        // one.
        intent.putStringArrayListExtra(EXTRA_URLS, urls == null ? new ArrayList<>() : new ArrayList<>(urls));
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_images;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: images load through Glide.
        return null;
    }

    @Override
    protected boolean isRegisterRxBus() {
        // No bus events are needed here.
        return false;
    }

    @Override
    protected void initData() {
        initToolbar("查看图片");
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // Guards against an Intent built without createIntent.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        tvIndicator = findViewById(R.id.tv_indicator);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        // The listener fires only when the page changes, so position 0 would otherwise leave the
        // indicator empty.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // One-based, e.g. position 2 of 5 URLs shows "3/5".
        tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView per page; destroyItem removes it again.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Tied to the activity's lifecycle; a failed load shows the default icon.
            Glide.with(PreviewImagesActivity.this)
                    .load(urls.get(position))
                    .apply(new RequestOptions().fitCenter().error(R.mipmap.icon_friends_default))
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
