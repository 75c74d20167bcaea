/*
 * Login screen that loops a bundled raw video in the background and offers WEIXIN OAuth login, a
 * switch to phone login and the user protocol page. After OAuth, doOauthVerifySuc sends the
 * openId, push registration ID and last known coordinates to threeLogin; an unbound openId goes to
 * BindActivity, while a bound one logs into NimUIKit with the returned phone and token. Only a
 * successful NimUIKit login saves the account, token and user, posts LoginEvent and closes the
 * screen. Coordinates come from sticky LocationEvent posts.
 */
package com.evvirix.app.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvirix.app.R;
import com.evvirix.app.api.manager.HttpManager;
import com.evvirix.app.api.type.ThreeLoginReq;
import com.evvirix.app.api.type.User;
import com.evvirix.app.api.type.event.LocationEvent;
import com.evvirix.app.api.type.event.LoginEvent;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.base.BaseLoginActivity;
import com.evvirix.app.ui.common.WebActivity;
import com.evvirix.app.util.CommonUtils;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class LoginActivity extends BaseLoginActivity {

    /**
     * Sent as they are in threeLogin; both stay "0" until a LocationEvent arrives.
     */
    protected String longitude = "0";
    protected String latitude = "0";
    @BindView(R.id.video_view)
    VideoView videoView;
    /**
     * Pending NimUIKit login; onLoginDone clears it on success, failure and exception alike.
     */
    private AbortableFuture<LoginInfo> loginRequestNim;

    @Override
    protected int getLayoutResID() {

        // A window feature can only be requested before the content view is set, so this runs here
        // rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNeedOnBus(true);

        setupVideo();

        CommonUtils.fuck();
    }

    private void setupVideo() {
        // Restarting on completion makes the video loop; returning true from the error listener
        // marks the error as handled, so playback is just stopped without an error dialog.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnCompletionListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            stopPlaybackVideo();
            return true;
        });

        try {
            // Points at the R.raw.zdy resource by its numeric id inside this package.
            Uri zdy = Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.zdy);
            videoView.setVideoURI(zdy);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Pairs with onPause so the background video continues when the screen comes back.
        if (!videoView.isPlaying()) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopPlaybackVideo();
    }

    @Override
    public void doOauthVerifySuc(final String openId) {
        showRunningDialog();

        ThreeLoginReq threeLoginReq = new ThreeLoginReq();
        threeLoginReq.setOpenid(openId);
        threeLoginReq.setJpush_id(CommonUtils.getRegistrationID(this));
        threeLoginReq.setLatitude(latitude);
        threeLoginReq.setLongitude(longitude);

        startTask(CommonBiz.getInstance().threeLogin(threeLoginReq), baseResponse -> {
            Log.e("tester", "openid:" + openId);
            // Any code other than 1 is taken as an openId with no bound account: the user is sent
            // to bind it and this screen closes.
            if (1 != baseResponse.code) {
                startActivity(BindActivity.newIntent(this,openId));
                finish();
            } else {
                final String wuserTel = baseResponse.data.getWuserTel();
                final String token = baseResponse.data.getYunToken();
                loginRequestNim = NimUIKit.login(new LoginInfo(wuserTel,token), new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        onLoginDone();

                        DemoCache.setAccount(wuserTel);
                        saveLoginInfo(wuserTel,token);
                        ToastHelper.show(LoginActivity.this, "登录成功");

                        // 保存登录信息到本地
                        final User entity = baseResponse.data;
                        // The user is saved before LoginEvent is posted, so subscribers can read
                        // it; finishing comes last, so a failed login leaves the screen open.
                        CommonUtils.saveUser(LoginActivity.this, entity);
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        onLoginDone();
                        // Codes 302 and 404 get the login_failed string resource; any other code
                        // is shown in the message itself.
                        if (code == 302 || code == 404) {
                            ToastHelper.show(LoginActivity.this, R.string.login_failed);
                        } else {
                            ToastHelper.show(LoginActivity.this, "登录失败: " + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastHelper.show(LoginActivity.this, R.string.login_exception);
                        onLoginDone();
                    }
                });
            }
        });
    }

    private void stopPlaybackVideo() {
        try {
            videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_wx)
    public void wx() {
        doOauthVerify(SHARE_MEDIA.WEIXIN);
    }

    final void onLoginDone() {
        loginRequestNim = null;
    }

    final void saveLoginInfo(String account, String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    @OnClick(R.id.layout_phone)
    public void phone() {
        startActivity(new Intent(this, PhoneLoginActivity.class));
        // Finishing here means going back from phone login does not return to this screen.
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI, which needs it to complete the authorization started
        // by doOauthVerify.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * sticky = true also delivers the last LocationEvent posted before this screen subscribed, so
     * earlier coordinates are not lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLocationEvent(LocationEvent event) {
        longitude = String.valueOf(event.longitude);
        latitude = String.valueOf(event.latitude);
    }

    @OnClick(R.id.tv_protocol)
    public void protococol(){
        // The protocol URL is the HTTP base URL plus a fixed path, shown in WebActivity.
        startActivity(WebActivity.newIntent(this,"用户协议",HttpManager.getInstance().getBaseUrl() + "index.php/index/index/protocol"));
    }
}
