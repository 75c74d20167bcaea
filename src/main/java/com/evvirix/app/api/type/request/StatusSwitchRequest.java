/*
 * Carries one lineStatus string, written under the line_status key and set only through its
 * setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class StatusSwitchRequest extends BaseType {

    @SerializedName("line_status")
    private String lineStatus;

    public void setLineStatus(String lineStatus) {
        this.lineStatus = lineStatus;
    }
}
