/*
 * Banner image loader that sets FIT_CENTER before loading. The whole image then fits inside the
 * view with its aspect ratio kept, and the path must be a String.
 */
package com.evvirix.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evvirix.app.helper.ImageHelper;
import com.youth.banner.loader.ImageLoader;

public class MyGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageHelper.load(imageView, (String) path);
    }
}
