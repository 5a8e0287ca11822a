package com.teltania.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    /**
     * Loads the image with rounded corners of the given radius in pixels, showing the placeholder
     * (0 for none) until it arrives and when it fails.
     */
    public static void loadRoundedByUrl(Context context, ImageView imageView, String url, int radius, int placeholder) {
        // An explicit transform replaces the crop Glide would take from the ImageView's scale
        // type, so the uncropped image is rounded.
        Glide.with(context).load(url).transform(new RoundedCorners(radius)).placeholder(drawable(context, placeholder)).into(imageView);
    }

    public static void loadRoundedByUrl(Context context, ImageView imageView, String url, int radius) {
        // A placeholder of 0 means none is shown.
        loadRoundedByUrl(context, imageView, url, radius, 0);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadCircle(Context context, ImageView imageView, String url, int placeholder) {
        // circleCrop centre-crops to a square first, so the circle's diameter is the shorter side.
        Glide.with(context).load(url).circleCrop().placeholder(drawable(context, placeholder)).into(imageView);
    }

    /**
     * The placeholder is handed to Glide as a drawable: Glide decodes resource ids through AppCompat,
     * which this app does not use.
     */
    private static Drawable drawable(Context context, int placeholder) {
        // getDrawable throws Resources.NotFoundException for an id that does not exist.
        return placeholder == 0 ? null : context.getDrawable(placeholder);
    }
}
