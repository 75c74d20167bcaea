// Stands in for NIM UIKit's NimUIKit: login, and opening chats, which is left to whoever takes P2PMessageEvent.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.event.P2PMessageEvent;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

public class NimUIKit {
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static void startP2PSession(Context context, String account) {
        EventBus.getDefault().post(new P2PMessageEvent(account, new SessionCustomization(), null));
    }

    /**
     * This IM keeps no teams, so no team contact is ever listed and there is no team chat to open.
     */
    public static void startTeamSession(Context context, String teamId) {
    }
}
