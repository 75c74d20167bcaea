/*
 * Decodes one JSON object of ban_-prefixed keys into a flat record through Gson's @SerializedName
 * mapping. Every method is a plain getter or setter with no checks, so the values are exactly what
 * the response held, or 0 and null for absent keys.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Banner extends BaseType {


    @SerializedName("ban_id")
    private int banId;
    @SerializedName("ban_remark")
    private String banRemark;
    @SerializedName("ban_imgurl")
    private String banImgUrl;
    @SerializedName("ban_url")
    private String banUrl;
    @SerializedName("ban_weight")
    private int banWeight;
    @SerializedName("ban_addtime")
    private int banAddtime;
    @SerializedName("ban_addper")
    private String banAddper;
    /**
     * The class filters nothing by this value, so every record in the response is kept whatever
     * its ban_del is.
     */
    @SerializedName("ban_del")
    private int banDel;
    @SerializedName("ban_type")
    private int banType;
    /**
     * banWid and banTid are typed Object, so Gson accepts any JSON value for them. With default
     * settings a number arrives as a Double and a string as a String, while null or an absent key
     * leaves null, so callers must check the runtime type before use.
     */
    @SerializedName("ban_wid")
    private Object banWid;
    @SerializedName("ban_tid")
    private Object banTid;

    public int getBanId() {
        return banId;
    }

    public void setBanId(int banId) {
        this.banId = banId;
    }

    public String getBanRemark() {
        return banRemark;
    }

    public void setBanRemark(String banRemark) {
        this.banRemark = banRemark;
    }

    public String getBanImgUrl() {
        return banImgUrl;
    }

    public void setBanImgUrl(String banImgUrl) {
        this.banImgUrl = banImgUrl;
    }

    public String getBanUrl() {
        return banUrl;
    }

    public void setBanUrl(String banUrl) {
        this.banUrl = banUrl;
    }

    public int getBanWeight() {
        return banWeight;
    }

    public void setBanWeight(int banWeight) {
        this.banWeight = banWeight;
    }

    public int getBanAddtime() {
        return banAddtime;
    }

    public void setBanAddtime(int banAddtime) {
        this.banAddtime = banAddtime;
    }

    public String getBanAddper() {
        return banAddper;
    }

    public void setBanAddper(String banAddper) {
        this.banAddper = banAddper;
    }

    public int getBanDel() {
        return banDel;
    }

    public void setBanDel(int banDel) {
        this.banDel = banDel;
    }

    public int getBanType() {
        return banType;
    }

    public void setBanType(int banType) {
        this.banType = banType;
    }

    public Object getBanWid() {
        return banWid;
    }

    public void setBanWid(Object banWid) {
        this.banWid = banWid;
    }

    public Object getBanTid() {
        return banTid;
    }

    public void setBanTid(Object banTid) {
        this.banTid = banTid;
    }
}
