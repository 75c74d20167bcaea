// Stands in for the app's UIKit's P2PMessageEvent: asks the host to open a chat with contactId.
package com.netease.nim.uikit.event;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class P2PMessageEvent {
    public final String contactId;
    public final SessionCustomization customization;
    public final IMMessage anchor;

    public P2PMessageEvent(String contactId, SessionCustomization customization, IMMessage anchor) {
        this.contactId = contactId;
        this.customization = customization;
        this.anchor = anchor;
    }
}
