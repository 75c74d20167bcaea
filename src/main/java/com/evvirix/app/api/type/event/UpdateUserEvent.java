/*
 * Event object carrying a single type string set at construction.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class UpdateUserEvent extends BaseType {

    public String type;

    public UpdateUserEvent(String type) {
        this.type = type;
    }
}
