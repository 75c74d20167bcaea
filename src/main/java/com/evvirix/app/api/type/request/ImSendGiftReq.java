/*
 * Request body naming a gift id plus fuser_im_id and wuser_im_id values. With no Gson annotations,
 * the underscored field names themselves become the keys.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class ImSendGiftReq extends BaseType {
    private String id;//礼物id
    private String fuser_im_id;
    private String wuser_im_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFuser_im_id() {
        return fuser_im_id;
    }

    public void setFuser_im_id(String fuser_im_id) {
        this.fuser_im_id = fuser_im_id;
    }

    public String getWuser_im_id() {
        return wuser_im_id;
    }

    public void setWuser_im_id(String wuser_im_id) {
        this.wuser_im_id = wuser_im_id;
    }
}
