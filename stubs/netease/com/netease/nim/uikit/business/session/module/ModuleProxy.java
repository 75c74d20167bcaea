// Stands in for NIM UIKit's ModuleProxy: what a chat lets its modules do.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    void sendMessage(IMMessage message);
}
