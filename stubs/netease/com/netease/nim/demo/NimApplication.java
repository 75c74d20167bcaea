// Stands in for the NIM demo's NimApplication: starts the IM of this process and signs in again the account
// an earlier login saved, as the demo does. The UIKit and call kit stand-ins need no set-up.
package com.netease.nim.demo;

import android.app.Activity;
import android.app.Application;

import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimApplication extends Application {
    /**
     * The screen an IM notification opens; this IM posts no notifications.
     */
    public static Class<? extends Activity> START_ACTIVITY_CLASS;

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        NIMClient.init(new LoginInfo(Preferences.getUserAccount(), Preferences.getUserToken()));
    }
}
