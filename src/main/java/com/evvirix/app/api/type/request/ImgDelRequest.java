/*
 * Holds one image id string, written under the img_id key and set only through its setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class ImgDelRequest extends BaseType {

    @SerializedName("img_id")
    private String imgId;

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
