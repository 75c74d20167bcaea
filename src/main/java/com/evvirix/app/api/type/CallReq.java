/*
 * Holds one int time, readable through its getter and never assigned in this class.
 */
package com.evvirix.app.api.type;

public class CallReq extends BaseType {

    private int time;

    public int getTime() {
        return time;
    }
}
