package com.evvirix.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * A Banner that can start on a given page: the chain setImages, setImageLoader, start(page) keeps
 * the MyBanner type, and start(1) shows the first image.
 */
public class MyBanner extends Banner {

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MyBanner setImages(List<?> imageUrls) {
        super.setImages(imageUrls);
        return this;
    }

    @Override
    public MyBanner setImageLoader(ImageLoader imageLoader) {
        super.setImageLoader(imageLoader);
        return this;
    }

    @Override
    public MyBanner start(int startPage) {
        super.start(startPage);
        return this;
    }
}
