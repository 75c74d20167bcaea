/*
 * Adds third-party OAuth login through the UMeng share SDK. doOauthVerify starts authorization
 * with one shared listener, which shows a progress dialog on start and dismisses it on every
 * outcome. On success the listener takes the openid entry from the returned map and passes it to
 * the subclass's doOauthVerifySuc, while errors and cancellation only show a toast. The SDK
 * instance is released on destroy and receives the saved state bundle.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;

import com.evvirix.app.helper.ToastHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity {

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showRunningDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissRunningDialog();
            ToastHelper.show(BaseLoginActivity.this, "成功了");
            // If the returned map has no openid key, doOauthVerifySuc receives null.
            String openId = data.get("openid");
            doOauthVerifySuc(openId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissRunningDialog();
            ToastHelper.show(BaseLoginActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissRunningDialog();
            ToastHelper.show(BaseLoginActivity.this, "授权取消");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    public abstract void doOauthVerifySuc(String openId);


    public void doOauthVerify(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(this).doOauthVerify(this, shareMedia, authListener);
    }
}
