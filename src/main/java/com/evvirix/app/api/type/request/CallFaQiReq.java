/*
 * A call request of three strings, imId, callType and callId, which Gson writes under the im_id,
 * call_type and call_id keys; it has setters only.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class CallFaQiReq extends BaseType {

    @SerializedName("im_id")
    private String imId;
    @SerializedName("call_type")
    private String callType;
    @SerializedName("call_id")
    private String callId;

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
