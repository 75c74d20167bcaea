/*
 * A write-only request carrying an id and a type, both strings set through setters.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;

public class EarnDetailRequest extends BaseType {

    private String id;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
