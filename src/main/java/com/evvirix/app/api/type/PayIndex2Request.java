/*
 * Builds a request body holding mb_id, port and deal_type as Strings, which Gson writes from the
 * instance fields.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class PayIndex2Request extends BaseType {

    /**
     * Gson skips static fields, so neither constant appears in the body by itself.
     */
    public static String TYPE_ALI = "1";

    public static String TYPE_WX = "2";
    @SerializedName("mb_id")
    private String mbId;
    /**
     * Starts as "1", so the body carries port 1 unless setPort changes it. Unset mbId and dealType
     * stay null, and Gson omits null fields by default.
     */
    @SerializedName("port")
    private String port = "1";
    @SerializedName("deal_type")
    private String dealType;

    public String  getMbId() {
        return mbId;
    }

    public void setMbId(String mbId) {
        this.mbId = mbId;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }
}
