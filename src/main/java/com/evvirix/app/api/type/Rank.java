/*
 * Describes one entry of a JSON list made of ids, a summed value, a picture source, a name, a
 * grade and two status ints, all filled by Gson through reflection. Annotated fields map to
 * snake_case keys, while name and jietong map to keys equal to their field names. Getters return
 * the stored values directly, and setters accept anything, null included.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Rank extends BaseType{

    @SerializedName("call_wid")
    private int callWid;
    /**
     * Held as a String, so a numeric total in the JSON arrives as text (1200 becomes "1200") and
     * must be parsed before any arithmetic.
     */
    @SerializedName("sum_value")
    private String sumValue;
    @SerializedName("wuser_src")
    private String wuserSrc;
    private String name;
    @SerializedName("wuser_grade")
    private String wuserGrade;
    private String jietong;
    @SerializedName("wuser_id")
    private int wuserId;
    /**
     * Plain int status codes with no range checks; an absent key reads as 0.
     */
    @SerializedName("fans_is_status")
    private int fansIsStatus;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWuserGrade() {
        return wuserGrade;
    }

    public void setWuserGrade(String wuserGrade) {
        this.wuserGrade = wuserGrade;
    }

    public String getJietong() {
        return jietong;
    }

    public void setJietong(String jietong) {
        this.jietong = jietong;
    }

    public int getWuserId() {
        return wuserId;
    }

    public void setWuserId(int wuserId) {
        this.wuserId = wuserId;
    }

    public int getFansIsStatus() {
        return fansIsStatus;
    }

    public void setFansIsStatus(int fansIsStatus) {
        this.fansIsStatus = fansIsStatus;
    }

    public int getLineStatus() {
        return lineStatus;
    }

    public void setLineStatus(int lineStatus) {
        this.lineStatus = lineStatus;
    }
}
