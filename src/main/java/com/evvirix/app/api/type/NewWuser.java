/*
 * Carries one wuser record from a JSON response: three ints and three Strings, each bound to its
 * snake_case key by its annotation so Gson can fill it by reflection. Getters and setters only
 * copy values in and out with no checks, so a missing key yields 0 for an int field and null for a
 * String field.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class NewWuser extends BaseType {

    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_src")
    private String wuserSrc;
    @SerializedName("line_status")
    private int lineStatus;
    @SerializedName("wuser_suffer")
    private int wuserSuffer;
    /**
     * Kept as a String, unlike the int fields above, so Gson reads a JSON number here as its text;
     * for example, 3 becomes "3".
     */
    @SerializedName("wuser_grade")
    private String wuserGrade;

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

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }

    public int getWuserSuffer() {
        return wuserSuffer;
    }

    public void setWuserSuffer(int wuserSuffer) {
        this.wuserSuffer = wuserSuffer;
    }

    public String getWuserGrade() {
        return wuserGrade;
    }

    public void setWuserGrade(String wuserGrade) {
        this.wuserGrade = wuserGrade;
    }
}
