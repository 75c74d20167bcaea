// Stand-in for Umeng's MobclickAgent page and session statistics (the served AAR fails bytecode
// verification under Robolectric). No analytics service is here, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
