/*
 * Request body holding only a user id, which Gson writes under wuser_id because of the annotation.
 */
package com.evvirix.app.api.type.request;

import com.google.gson.annotations.SerializedName;
import com.evvirix.app.api.type.BaseType;

public class ImgListRequest extends BaseType {

    @SerializedName("wuser_id")
    private String wuserId;

    public String getWuserId() {
        return wuserId;
    }

    public void setWuserId(String wuserId) {
        this.wuserId = wuserId;
    }
}
