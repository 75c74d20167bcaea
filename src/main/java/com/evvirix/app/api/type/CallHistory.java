/*
 * Holds one call record decoded by Gson from a JSON object. Two time values are kept as strings,
 * the type and status as ints, and the other party's id, name, image source and grade alongside
 * them. Nothing is computed, so the getters return the decoded values as they came.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class CallHistory extends BaseType {


    /**
     * Both times are Strings, so Gson stores the text, or a number's text, without parsing it into
     * a date or duration; any formatting or arithmetic is the caller's job.
     */
    @SerializedName("call_jtime")
    private String callJTime;
    @SerializedName("call_time")
    private String callTime;
    /**
     * A missing call_type or call_status leaves 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("call_type")
    private int callType;
    /**
     * call_wid and wuser_id are decoded separately, so nothing here ensures they match.
     */
    @SerializedName("call_wid")
    private int callWid;
    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_src")
    private String wuserSrc;
    @SerializedName("wuser_grade")
    private String wuserGrade;
    @SerializedName("call_status")
    private int callStatus;

    public String getCallJTime() {
        return callJTime;
    }

    public void setCallJTime(String callJTime) {
        this.callJTime = callJTime;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public int getCallWid() {
        return callWid;
    }

    public void setCallWid(int callWid) {
        this.callWid = callWid;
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

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }
}
