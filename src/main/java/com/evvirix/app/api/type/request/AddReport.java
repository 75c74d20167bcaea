/*
 * A report request with wuserId, type and description, each a string with a getter and a setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class AddReport extends BaseType {

    /**
     * Written under wuser_id, and kept as a String even though it names an id, so the caller
     * decides its format.
     */
    @SerializedName("wuser_id")
    private String wuserId;
    private String type;
    private String description;

    public String getWuserId() {
        return wuserId;
    }

    public void setWuserId(String wuserId) {
        this.wuserId = wuserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
