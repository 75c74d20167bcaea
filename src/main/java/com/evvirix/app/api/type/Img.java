/*
 * Decodes one image or video entry from JSON through Gson, using the same keys and types as
 * Anchor.IssueBean but as a standalone BaseType subclass. The accessors only store and return
 * values.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Img extends BaseType {


    @SerializedName("img_id")
    private int imgId;
    @SerializedName("img_uid")
    private int imgUid;
    @SerializedName("img_sid")
    private int imgSid;
    /**
     * A null or absent img_src leaves this null.
     */
    @SerializedName("img_src")
    private String imgSrc;
    @SerializedName("img_type")
    private int imgType;
    @SerializedName("img_time")
    private int imgTime;
    /**
     * Typed Object, so any JSON value is accepted. With Gson's default settings a number comes
     * back as a Double, turning 7 into 7.0, and a missing key leaves null.
     */
    @SerializedName("video_id")
    private Object videoId;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getImgUid() {
        return imgUid;
    }

    public void setImgUid(int imgUid) {
        this.imgUid = imgUid;
    }

    public int getImgSid() {
        return imgSid;
    }

    public void setImgSid(int imgSid) {
        this.imgSid = imgSid;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getImgTime() {
        return imgTime;
    }

    public void setImgTime(int imgTime) {
        this.imgTime = imgTime;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }
}
