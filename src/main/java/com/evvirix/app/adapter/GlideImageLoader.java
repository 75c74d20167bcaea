/*
 * Banner image loader that casts each path to String and hands it to ImageHelper.load.
 */
package com.evvirix.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evvirix.app.helper.ImageHelper;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageHelper.load(imageView,(String) path);
    }
}
