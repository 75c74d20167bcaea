/*
 * Carries a single content string, exposed through a getter only.
 */
package com.evvirix.app.api.type;

public class MessageIndex extends BaseType {

    private String content;

    public String getContent() {
        return content;
    }
}
