/*
 * A paged list request of formId (form_id key), page and listRows (listrows key), every value a
 * string set through its setter.
 */
package com.evvirix.app.api.type.request;

import com.evvirix.app.api.type.BaseType;
import com.google.gson.annotations.SerializedName;

public class WuserTypeRequest extends BaseType {

    @SerializedName("form_id")
    private String formId;
    private String page;
    @SerializedName("listrows")
    private String listRows;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setListRows(String listRows) {
        this.listRows = listRows;
    }
}
