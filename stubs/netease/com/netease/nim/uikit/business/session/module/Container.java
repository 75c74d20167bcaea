// Stands in for NIM UIKit's Container: the chat a module works for.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Container {
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
