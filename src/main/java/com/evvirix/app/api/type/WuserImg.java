/*
 * Holds one image path, mapped from the img_src key through SerializedName.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class WuserImg extends BaseType {

    @SerializedName("img_src")
    private String imgSrc;

    public String getImgSrc() {
        return imgSrc;
    }
}
