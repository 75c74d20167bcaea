/*
 * A login request of phone number (user_tel key), password, longitude, latitude and jpush_id, all
 * strings filled through setters; there are no getters to read them back.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseType {

    @SerializedName("user_tel")
    private String userTel;
    private String password;
    /**
     * Longitude comes before latitude here, the reverse of ThreeLoginReq; the key names, not the
     * order, tell them apart in JSON.
     */
    private String longitude;
    private String latitude;
    private String jpush_id;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setJpush_id(String jpush_id) {
        this.jpush_id = jpush_id;
    }
}
