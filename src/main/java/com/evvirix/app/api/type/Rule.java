/*
 * Two titles, a price and content, all strings, with setters so that callers can fill an instance
 * field by field.
 */
package com.evvirix.app.api.type;

public class Rule extends BaseType {

    private String title1;
    private String title2;
    private String price;
    private String content;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
