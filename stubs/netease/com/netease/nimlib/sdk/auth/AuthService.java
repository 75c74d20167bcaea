// Stands in for the NIM SDK's AuthService: signs an account in to this device's IM and keeps it until logout.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    private String account;

    /**
     * There is no IM server to check the token, so any non-empty account and token sign in; others fail
     * with 302, the code for a wrong account or token.
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        boolean ok = !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        if (ok) {
            account = info.getAccount();
        }
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onSuccess(info);
            } else {
                callback.onFailed(302);
            }
        });
    }

    public void logout() {
        account = null;
    }

    /**
     * The signed-in account, or null.
     */
    public String getAccount() {
        return account;
    }
}
