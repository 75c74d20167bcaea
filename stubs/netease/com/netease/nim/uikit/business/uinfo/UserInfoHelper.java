// Stands in for NIM UIKit's UserInfoHelper: display names of IM accounts.
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {
    /**
     * No user information is kept for IM accounts, so the name shown is the account itself.
     */
    public static String getUserDisplayName(String account) {
        return account;
    }
}
