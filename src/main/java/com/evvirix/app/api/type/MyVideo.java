/*
 * Holds eight values from one JSON object, six under img_ keys and two under video_ keys, which
 * Gson fills by reflection through each field's annotation. Every value is read and written only
 * through its own getter and setter, so there is no shared state beyond the instance and no
 * required call order. An absent key leaves its int at 0 and its String at null.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class MyVideo extends BaseType{

    /**
     * Each annotation fixes the JSON key, so the Java field can be renamed freely, but changing
     * the quoted string breaks the mapping.
     */
    @SerializedName("img_id")
    private int imgId;
    @SerializedName("img_uid")
    private int imgUid;
    @SerializedName("img_sid")
    private int imgSid;
    @SerializedName("img_src")
    private String imgSrc;
    @SerializedName("img_type")
    private int imgType;
    @SerializedName("img_time")
    private int imgTime;
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("video_src")
    private String videoSrc;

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

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }
}
