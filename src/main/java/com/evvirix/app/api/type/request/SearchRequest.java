/*
 * Wraps one text string, set through its setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class SearchRequest extends BaseType {

    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
