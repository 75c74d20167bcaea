// Stand-in for Umeng common's UMConfigure (the served AAR fails bytecode verification under
// Robolectric). No analytics service is here, so nothing is set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
