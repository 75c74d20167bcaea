/*
 * Models a JSON response holding one int under yu_money and a list of MoneyBean entries that Gson
 * builds from the money array. Callers read the list through getMoney and each entry's four ints
 * through its getters. The list is returned as held, not copied.
 */
package com.evvirix.app.api.type;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PayIndex extends BaseType {

    @SerializedName("yu_money")
    private int yuMoney;
    /**
     * Without an annotation this binds to the key money under Gson's default naming, and if that
     * key is absent the list stays null rather than empty.
     */
    private List<MoneyBean> money;

    public int getYuMoney() {
        return yuMoney;
    }

    public void setYuMoney(int yuMoney) {
        this.yuMoney = yuMoney;
    }

    public List<MoneyBean> getMoney() {
        return money;
    }

    public void setMoney(List<MoneyBean> money) {
        this.money = money;
    }

    /**
     * Static nested and Serializable, so an entry can be serialized on its own without an
     * enclosing PayIndex.
     */
    public static class MoneyBean implements Serializable{

        @SerializedName("mb_id")
        private int mbId;
        @SerializedName("mb_money")
        private int mbMoney;
        @SerializedName("mb_b")
        private int mbB;
        @SerializedName("mb_time")
        private int mbTime;

        public int getMbId() {
            return mbId;
        }

        public void setMbId(int mbId) {
            this.mbId = mbId;
        }

        public int getMbMoney() {
            return mbMoney;
        }

        public void setMbMoney(int mbMoney) {
            this.mbMoney = mbMoney;
        }

        public int getMbB() {
            return mbB;
        }

        public void setMbB(int mbB) {
            this.mbB = mbB;
        }

        public int getMbTime() {
            return mbTime;
        }

        public void setMbTime(int mbTime) {
            this.mbTime = mbTime;
        }
    }
}
