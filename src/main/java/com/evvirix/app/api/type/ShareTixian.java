/*
 * Holds a money string and an alipay_name, both exposed through getters only.
 */
package com.evvirix.app.api.type;

public class ShareTixian extends BaseType {

    private String money;
    private String alipay_name;

    public String getMoney() {
        return money;
    }

    public String getAlipay_name() {
        return alipay_name;
    }
}
