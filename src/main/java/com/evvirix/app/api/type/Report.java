/*
 * An id and title pair; the title field is read from the t_title key through Gson's
 * SerializedName.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class Report extends BaseType {

    private int id;
    @SerializedName("t_title")
    private String tTitle;

    public int getId() {
        return id;
    }

    public String getTTitle() {
        return tTitle;
    }
}
