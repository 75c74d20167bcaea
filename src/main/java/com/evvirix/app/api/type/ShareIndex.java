/*
 * A read-only share summary: keti_money and leiji_money strings, a user_num count and a list of
 * ListBean rows, each holding src, name and money strings.
 */
package com.evvirix.app.api.type;

import java.util.List;

public class ShareIndex extends BaseType {

    private String keti_money;
    private String leiji_money;
    private int user_num;
    /**
     * May be null when no list was supplied; nothing here creates an empty one.
     */
    private List<ListBean> list;

    public String getKeti_money() {
        return keti_money;
    }

    public String getLeiji_money() {
        return leiji_money;
    }

    public int getUser_num() {
        return user_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested type, so rows can be created without an enclosing ShareIndex instance.
     */
    public static class ListBean extends BaseType {

        private String src;
        private String name;
        private String money;

        public String getSrc() {
            return src;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}
