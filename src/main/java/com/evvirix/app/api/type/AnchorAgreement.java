/*
 * A title and content pair, each readable through a getter; nothing in the class assigns either
 * field.
 */
package com.evvirix.app.api.type;

public class AnchorAgreement extends BaseType {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
