/*
 * A write-only request combining an openid, a phone number, a code, a jpush_id and longitude and
 * latitude; every field is a string set through its setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class BdingReq extends BaseType {

    private String openid;
    /**
     * Only userTel is renamed, to user_tel; the other fields keep their own names as keys,
     * jpush_id included.
     */
    @SerializedName("user_tel")
    private String userTel;
    private String code;
    private String jpush_id;
    private String longitude;
    private String latitude;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJpush_id(String jpush_id) {
        this.jpush_id = jpush_id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
