// Stands in for the NIM demo's DemoCache: the application context and the signed-in account.
package com.netease.nim.demo;

import android.content.Context;

public class DemoCache {
    private static Context context;
    private static String account;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
