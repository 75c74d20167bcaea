/*
 * A registration request of phone number (user_tel key), password, code, yaoqing_code and sex,
 * each a string set through its own setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest extends BaseType {

    @SerializedName("user_tel")
    private String userTel;
    private String password;
    private String code;
    /**
     * Left in snake case with no annotation, so the field name itself serves as the JSON key.
     */
    private String yaoqing_code;
    private String sex;

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setYaoqing_code(String yaoqing_code) {
        this.yaoqing_code = yaoqing_code;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
