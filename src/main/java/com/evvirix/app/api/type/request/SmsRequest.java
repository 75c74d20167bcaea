/*
 * Holds one phone number string, written under the user_tel key.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class SmsRequest extends BaseType {

    @SerializedName("user_tel")
    private String userTel;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
}
