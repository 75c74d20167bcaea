// Stands in for the NIM SDK's NIMClient: hands out the IM services, which here keep this device's IM in memory.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static AuthService auth;
    private static MsgService msg;

    /**
     * Starts the IM of this process with no messages, signing in loginInfo when it holds an account.
     */
    public static void init(LoginInfo loginInfo) {
        auth = new AuthService();
        msg = new MsgService();
        auth.login(loginInfo);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(clazz == AuthService.class ? auth : msg);
    }
}
