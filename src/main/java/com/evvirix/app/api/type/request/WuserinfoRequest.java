/*
 * Request body with a user id and an IM id, which Gson writes as wuser_id and im_id. CommonBiz
 * passes this one type to wuserinfo, imUserInfo, follow and wuserBlack.
 */
package com.evvirix.app.api.type.request;

import com.google.gson.annotations.SerializedName;
import com.evvirix.app.api.type.BaseType;

public class WuserinfoRequest extends BaseType {

    @SerializedName("wuser_id")
    private String wuserId;

    @SerializedName("im_id")
    private String imId;

    public String getWuserId() {
        return wuserId;
    }

    public void setWuserId(String wuserId) {
        this.wuserId = wuserId;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
