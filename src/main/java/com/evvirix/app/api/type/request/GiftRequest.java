/*
 * Request parameters for per-user list queries: a user id plus page and listrows. Both paging
 * values are strings, so callers convert numbers before setting them.
 */
package com.evvirix.app.api.type.request;

import com.google.gson.annotations.SerializedName;
import com.evvirix.app.api.type.BaseType;

public class GiftRequest extends BaseType {

    /**
     * Gson writes this camel-case field under the wuser_id key.
     */
    @SerializedName("wuser_id")
    private String wuserId;
    private String page;
    private String listrows;

    public String getWuserId() {
        return wuserId;
    }

    public void setWuserId(String wuserId) {
        this.wuserId = wuserId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getListrows() {
        return listrows;
    }

    public void setListrows(String listrows) {
        this.listrows = listrows;
    }
}
