/*
 * A write-only pair of realname and alipay_id strings, each set through its own setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class BindReq extends BaseType {

    private String realname;
    private String alipay_id;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }
}
