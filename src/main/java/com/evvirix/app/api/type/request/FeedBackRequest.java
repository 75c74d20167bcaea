/*
 * Carries one content string, set through its setter and never read in this class.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class FeedBackRequest extends BaseType {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
