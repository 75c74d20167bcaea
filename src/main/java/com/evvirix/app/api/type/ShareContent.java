/*
 * Share data: title, content and url strings plus an int yaoqingCode, which Gson maps from the
 * yaoqing_code key.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class ShareContent extends BaseType {

    private String title;
    private String content;
    private String url;
    /**
     * An int, so an absent key leaves it at 0.
     */
    @SerializedName("yaoqing_code")
    private int yaoqingCode;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getYaoqingCode() {
        return yaoqingCode;
    }
}
