/*
 * Maps one JSON object into a record of ids, a name, an image source and a grade through Gson key
 * annotations; the class only stores and returns these values.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Black extends BaseType {


    /**
     * user_id and user_ids are separate keys and separate fields; neither is derived from the
     * other.
     */
    @SerializedName("user_id")
    private int userId;
    @SerializedName("wuser_id")
    private int wuserId;
    @SerializedName("wuser_name")
    private String wuserName;
    @SerializedName("wuser_src")
    private String wuserSrc;
    @SerializedName("wuser_grade")
    private String wuserGrade;
    /**
     * Only a single number fits here: a JSON array under "user_ids" cannot be read into this int
     * and fails the whole parse.
     */
    @SerializedName("user_ids")
    private int userIds;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserIds() {
        return userIds;
    }

    public void setUserIds(int userIds) {
        this.userIds = userIds;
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
}
