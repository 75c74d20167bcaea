package com.evvirix.app.widget;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ImgBannerActivity opens its carousel on the tapped image through start(position + 1). */
@RunWith(RobolectricTestRunner.class)
public class MyBannerTest {

    @Test
    public void startShowsTheGivenPage() {
        MyBanner banner = new MyBanner(RuntimeEnvironment.getApplication(), null);
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(android.content.Context context, Object path, android.widget.ImageView imageView) {
            }
        };
        banner.setImages(Arrays.asList("a", "b", "c")).setImageLoader(loader).start(3);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getCurrentItem());
    }
}
