/*
 * Thin wrappers over Glide that load either a URL or path string or a drawable resource into an
 * ImageView, with the request bound to that view's lifecycle through Glide.with.
 */
package com.evvirix.app.helper;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageHelper {

    /**
     * Loads an http(s) URL or a local file path.
     */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
