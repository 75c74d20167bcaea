/*
 * A read-only earnings entry: id, type, description, time, money and the wuser id, name and src
 * with a deal_indent, all exposed through getters only.
 */
package com.evvirix.app.api.type;

public class Earn extends BaseType {

    private int id;
    private int type;
    private String description;
    /**
     * A boxed Long, so getTime can return null when no value was set, while the int fields default
     * to 0.
     */
    private Long time;
    /**
     * Money stays a String, so no parsing, arithmetic or rounding happens here.
     */
    private String money;
    private String wuser_src;
    private String wuser_name;
    private int wuser_id;
    private String deal_indent;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public Long getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getWuser_src() {
        return wuser_src;
    }

    public String getWuser_name() {
        return wuser_name;
    }

    public int getWuser_id() {
        return wuser_id;
    }

    public String getDeal_indent() {
        return deal_indent;
    }
}
