/*
 * Pairs a video string with a cover image path that Gson maps from the img_src key.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Video extends BaseType {

    @SerializedName("img_src")
    private String imgSrc;
    private String video;

    public String getImgSrc() {
        return imgSrc;
    }

    public String getVideo() {
        return video;
    }
}
