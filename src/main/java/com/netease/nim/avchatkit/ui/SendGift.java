/*
 * Serializable data holder for one gift-sending record: a nested GiftBean plus a name, a count and
 * two int time fields, each read and written through plain getters and setters. GiftBean holds the
 * gift's own values, among them an id, name, image source and weight. The setters store values
 * without any check, so until they are set the ints stay 0 and the strings and the gift stay null.
 */
package com.netease.nim.avchatkit.ui;

import java.io.Serializable;

public class SendGift implements Serializable {

    private GiftBean gift;
    private int gift_time;
    private String name;
    private int num;
    private int time;

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public int getGift_time() {
        return gift_time;
    }

    public void setGift_time(int gift_time) {
        this.gift_time = gift_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Must be Serializable too; otherwise Java serialization of a SendGift that holds a gift would
     * throw NotSerializableException.
     */
    public static class GiftBean implements Serializable {

        private int gift_b;
        private int gift_del;
        private String gift_name;
        private String gift_src;
        private int gift_weight;
        private int id;

        public int getGift_b() {
            return gift_b;
        }

        public void setGift_b(int gift_b) {
            this.gift_b = gift_b;
        }

        public int getGift_del() {
            return gift_del;
        }

        public void setGift_del(int gift_del) {
            this.gift_del = gift_del;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_src() {
            return gift_src;
        }

        public void setGift_src(String gift_src) {
            this.gift_src = gift_src;
        }

        public int getGift_weight() {
            return gift_weight;
        }

        public void setGift_weight(int gift_weight) {
            this.gift_weight = gift_weight;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
