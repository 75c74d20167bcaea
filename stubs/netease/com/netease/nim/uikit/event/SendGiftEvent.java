// Stands in for the app's UIKit's SendGiftEvent: the user picked the gift at position (0-based) in a chat.
package com.netease.nim.uikit.event;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.module.Container;

public class SendGiftEvent {
    public final int position;
    public final Container container;
    public final SessionCustomization customization;

    public SendGiftEvent(int position, Container container, SessionCustomization customization) {
        this.position = position;
        this.container = container;
        this.customization = customization;
    }
}
