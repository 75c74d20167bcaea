/*
 * Decodes one JSON object with four keys into a flat record through Gson's @SerializedName
 * mapping; the accessors only read or replace a field.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Band extends BaseType {


    @SerializedName("call_wid")
    private int callWid;
    @SerializedName("wuser_src")
    private String wuserSrc;
    /**
     * Stored as a String, so a numeric sum_value such as 120 becomes the text "120" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("sum_value")
    private String sumValue;
    @SerializedName("line_status")
    private int lineStatus;

    public int getCallWid() {
        return callWid;
    }

    public void setCallWid(int callWid) {
        this.callWid = callWid;
    }

    public String getSumValue() {
        return sumValue;
    }

    public void setSumValue(String sumValue) {
        this.sumValue = sumValue;
    }

    public String getWuserSrc() {
        return wuserSrc;
    }

    public void setWuserSrc(String wuserSrc) {
        this.wuserSrc = wuserSrc;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }
}
