/*
 * A profile settings request: wuserName and wuserSex (written as wuser_name and wuser_sex), plus
 * age and description; age is a string, so no range check happens here.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class SettingInfoRequest extends BaseType {

    @SerializedName("wuser_name")
    private String wuserName;
    private String age;
    private String description;
    @SerializedName("wuser_sex")
    private String wuserSex;

    public void setWuserName(String wuserName) {
        this.wuserName = wuserName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWuserSex(String wuserSex) {
        this.wuserSex = wuserSex;
    }
}
