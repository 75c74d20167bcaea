/*
 * Event object wrapping a single string, named as JSON, from its constructor.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class SendGiftEvent extends BaseType {

    public String mJson;

    public SendGiftEvent(String json) {
        mJson = json;
    }
}
