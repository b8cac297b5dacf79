/*
 * Loads images into an ImageView through Glide with fixed request options. Each method builds
 * RequestOptions with center-crop scaling plus placeholder and error images, then runs
 * Glide.with(context).load(url).apply(options).into(view). The url is an Object, so anything Glide
 * can load passes through. The rounded-corner variant converts its radius from dp to pixels using
 * a screen density cached in a static field.
 */
package com.torvovio.app.utlis;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torvovio.app.R;

public class GlideUtil {

    public static void loadImage(Context context, Object url, ImageView imageView,
                                 int errorHint) {
        // DiskCacheStrategy.ALL keeps both the source and the transformed result on disk.
        RequestOptions optionsBuilder = new RequestOptions().centerCrop()
                .placeholder(R.color.colorPrimary).error(errorHint)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(optionsBuilder).into(imageView);
    }

    /**
     * Stays zero until the first rounded-corner load reads the system display density; later calls
     * reuse that value.
     */
    private static float density;
    public static void showCircle(Context context, Object url, int placeHolderId,
                                  ImageView imageView, int radius) {
        if (0 == density) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        RequestOptions optionsBuilder = new RequestOptions().dontAnimate()
                .centerCrop().placeholder(R.color.common_bg)
                .error(R.color.common_bg);
        // Corners are rounded after cropping; radius is in dp, so radius 8 at density 3.0 gives 24
        // pixels.
        optionsBuilder.transform(new CenterCrop(), new RoundedCorners((int) (radius * density)));
        Glide.with(context).load(url).apply(optionsBuilder).into(imageView);
    }

    public static void loadGroupImage(Context context, Object url, ImageView imageView,
                                      int placeHolder, int error) {
        RequestOptions optionsBuilder = new RequestOptions().centerCrop()
                .placeholder(placeHolder).error(error)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(optionsBuilder).into(imageView);
    }

    /**
     * 头像
     */
    public static void loadPortrait(Context context, Object fileUrl, ImageView imageView) {
        RequestOptions optionsBuilder = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.icon_default_portrait).error(R.mipmap.icon_default_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(fileUrl).apply(optionsBuilder).into(imageView);
    }
}
