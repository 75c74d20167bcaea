/*
 * A ranking request with a type plus paging fields page and listRows, the latter written under the
 * listrows key; all are strings set through setters.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class RankRequest extends BaseType {

    private String type;
    private String page;
    @SerializedName("listrows")
    private String listRows;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setListRows(String listRows) {
        this.listRows = listRows;
    }
}
