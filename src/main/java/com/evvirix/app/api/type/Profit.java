/*
 * Holds two ints read from JSON keys spelled exactly like the field names, since neither field has
 * a SerializedName annotation.
 */
package com.evvirix.app.api.type;

public class Profit extends BaseType {

    private int liao_b;
    private int keyi_money;

    public int getLiao_b() {
        return liao_b;
    }

    public void setLiao_b(int liao_b) {
        this.liao_b = liao_b;
    }

    public int getKeyi_money() {
        return keyi_money;
    }

    public void setKeyi_money(int keyi_money) {
        this.keyi_money = keyi_money;
    }
}
