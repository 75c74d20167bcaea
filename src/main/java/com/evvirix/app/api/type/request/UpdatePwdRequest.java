/*
 * A request of phone number (user_tel key), password and code, all strings set through setters,
 * with no getters.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class UpdatePwdRequest extends BaseType {

    @SerializedName("user_tel")
    private String userTel;
    private String password;
    private String code;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
