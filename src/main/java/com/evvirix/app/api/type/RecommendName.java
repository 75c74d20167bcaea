/*
 * Maps one JSON entry made of an int id, a text content and an int weight onto fields that Gson
 * fills by reflection. The class only stores these values; nothing here orders or filters entries
 * by formWeight.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class RecommendName extends BaseType {

    @SerializedName("form_id")
    private int formId;
    @SerializedName("form_content")
    private String formContent;
    @SerializedName("form_weight")
    private int formWeight;

    public int getFormId() {
        return formId;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public String getFormContent() {
        return formContent;
    }

    public void setFormContent(String formContent) {
        this.formContent = formContent;
    }

    public int getFormWeight() {
        return formWeight;
    }

    public void setFormWeight(int formWeight) {
        this.formWeight = formWeight;
    }
}
