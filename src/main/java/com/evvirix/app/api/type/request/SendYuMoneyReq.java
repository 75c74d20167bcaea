/*
 * Two strings, call_id and call_time, each filled through its own setter and never read back here.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class SendYuMoneyReq extends BaseType {

    private String call_id;
    private String call_time;

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }
}
