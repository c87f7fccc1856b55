/*
 * Static Glide loaders, each tied to its view's lifecycle through Glide.with(imageView), in plain,
 * rounded and circular forms. Both rounded overloads go through loadRound, which accepts any model
 * Glide can load.
 */
package com.talteto.cloudfactory.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageUtil {

    /**
     * Corner radius of rounded images, in dp.
     */
    private static final int RADIUS_DP = 6;

    public static void setImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Centre-cropped, with rounded corners.
     */
    public static void setRoundImage(String url, ImageView imageView) {
        loadRound(url, imageView);
    }

    /**
     * As {@link #setRoundImage(String, ImageView)} for a content URI, such as a video's from
     * FileManager.getVideoThumbnail, of which a frame is shown.
     */
    public static void setRoundImage(Uri uri, ImageView imageView) {
        loadRound(uri, imageView);
    }

    public static void setCircleImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    private static void loadRound(Object model, ImageView imageView) {
        // Converts dp to pixels. For example, a density of 2.75 gives 16.5, which rounds to 17 px.
        int radius = Math.round(RADIUS_DP * imageView.getResources().getDisplayMetrics().density);
        // CenterCrop runs first, so the corners are rounded on the cropped image.
        Glide.with(imageView).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
