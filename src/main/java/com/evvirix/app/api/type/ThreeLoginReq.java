/*
 * A write-only login request: openid, jpush_id and latitude and longitude strings, each set
 * through its own setter, with no getters.
 */
package com.evvirix.app.api.type;

public class ThreeLoginReq extends BaseType {

    private String openid;
    private String jpush_id;
    /**
     * Coordinates are kept as strings, so any number formatting is left to the caller.
     */
    private String latitude;
    private String longitude;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setJpush_id(String jpush_id) {
        this.jpush_id = jpush_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
