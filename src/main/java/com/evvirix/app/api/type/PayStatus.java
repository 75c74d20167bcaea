/*
 * Reads the single int under the JSON key yu_money from a response, leaving 0 when the key is
 * missing.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

public class PayStatus extends BaseType {

    @SerializedName("yu_money")
    private int yuMoney;

    public int getYuMoney() {
        return yuMoney;
    }

    public void setYuMoney(int yuMoney) {
        this.yuMoney = yuMoney;
    }
}
