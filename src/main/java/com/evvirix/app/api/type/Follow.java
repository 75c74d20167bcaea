/*
 * Decodes one JSON object into ids, display fields and a status through Gson key annotations; each
 * accessor reads or replaces one field.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

/**
 * 关注列表
 */
public class Follow extends BaseType {


    /**
     * fans_wid, fans_uid and wuser_id are three independent ints that the class does not relate to
     * each other, and each is 0 when its key is missing.
     */
    @SerializedName("fans_wid")
    private int fansWid;
    @SerializedName("fans_uid")
    private int fansUid;
    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_src")
    private String wuserSrc;
    @SerializedName("wuser_grade")
    private String wuserGrade;
    /**
     * With no annotation the JSON key is "status"; an absent or null value leaves 0.
     */
    private int status;

    public int getFansWid() {
        return fansWid;
    }

    public void setFansWid(int fansWid) {
        this.fansWid = fansWid;
    }

    public int getFansUid() {
        return fansUid;
    }

    public void setFansUid(int fansUid) {
        this.fansUid = fansUid;
    }

    public int getWuserId() {
        return wuserId;
    }

    public void setWuserId(int wuserId) {
        this.wuserId = wuserId;
    }

    public String getWuserName() {
        return wuserName;
    }

    public void setWuserName(String wuserName) {
        this.wuserName = wuserName;
    }

    public String getWuserSrc() {
        return wuserSrc;
    }

    public void setWuserSrc(String wuserSrc) {
        this.wuserSrc = wuserSrc;
    }

    public String getWuserGrade() {
        return wuserGrade;
    }

    public void setWuserGrade(String wuserGrade) {
        this.wuserGrade = wuserGrade;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
