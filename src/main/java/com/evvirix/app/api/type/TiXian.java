/*
 * Holds two ints and a String read from JSON keys identical to the field names, because no field
 * has an annotation. The two int keys are the same as Profit's, and this class also binds the
 * extra String key.
 */
package com.evvirix.app.api.type;

public class TiXian extends BaseType {

    private int liao_b;
    private int keyi_money;
    private String alipay_name;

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

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }
}
