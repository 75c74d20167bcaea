/*
 * Request body of five string fields describing a call that ended, reached through plain getters
 * and setters. Every value, the duration included, is kept as a string, so callers format numbers
 * themselves before setting them.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

/**
 * 主动挂断信息上传
 */

public class ActiveCallEndReq extends BaseType {
    private String call_id; //通话id
    private String end_type;//挂断方式
    private String call_time;//通话时长
    /**
     * Has no annotation, so a serializer that uses field names writes it under im_id as is.
     */
    private String im_id;
    private String call_type;

    public String getCall_id() {
        return call_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public String getEnd_type() {
        return end_type;
    }

    public void setEnd_type(String end_type) {
        this.end_type = end_type;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }
}
