/*
 * Decodes a JSON object with gift_id, time, gift_name and gift_src into one record through Gson;
 * only getters and setters follow.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Gift extends BaseType {


    @SerializedName("gift_id")
    private int giftId;
    /**
     * With no annotation the key is "time"; it is stored as an int, and a missing key gives 0.
     */
    private int time;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_src")
    private String giftSrc;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftSrc() {
        return giftSrc;
    }

    public void setGiftSrc(String giftSrc) {
        this.giftSrc = giftSrc;
    }
}
