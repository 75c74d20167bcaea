// Stand-in for Umeng share's UMImage, a share thumbnail from a drawable id or an address. Nothing is
// sent, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
