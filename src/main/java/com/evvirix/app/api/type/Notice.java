/*
 * A notice made of an int time, a title and a detail text, each readable through a getter and
 * never set here.
 */
package com.evvirix.app.api.type;

public class Notice extends BaseType {

    private int time;
    private String title;
    private String detail;

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
