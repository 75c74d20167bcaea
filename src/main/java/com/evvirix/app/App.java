/*
 * Application subclass that sets up process-wide services at startup. It publishes itself as a
 * static singleton and points the inherited start-activity slot at StartActivity, then runs the
 * parent setup. After that it initialises, in order, the HTTP layer (for the environment read from
 * the HTTP_API_ENV meta key), the analytics and social-sharing SDK, the location service and push
 * messaging.
 */
package com.evvirix.app;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.service.LocationService;
import com.evvirix.app.ui.StartActivity;
import com.evvirix.app.util.CommonUtils;
import com.netease.nim.demo.NimApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends NimApplication {
    /**
     * Holds null until onCreate has run, so callers reached before that get null from getInstance.
     */
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Both static assignments come before super.onCreate(), so any parent setup that reads
        // them already sees this instance and StartActivity.
        sInstance = this;
        START_ACTIVITY_CLASS = StartActivity.class;
        super.onCreate();
        String buildType = CommonUtils.getMeta(this,"HTTP_API_ENV");
        HttpManager.getInstance().init(this, buildType);
        initUm(true);
        startService(new Intent(this, LocationService.class));
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * bLog only toggles SDK logging; onCreate passes true, so logging is on in every build, and
     * push debug mode is likewise fixed to true.
     */
    private void initUm(boolean bLog){
        UMConfigure.setLogEnabled(bLog);//Log
        UMConfigure.init(this, 1, "");//init
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");//Weixin
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com");//Weibo
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");// QQ
    }

}
