// Stands in for NIM UIKit's SessionCustomization: what a chat adds to the plain UIKit, here sticker messages.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
    public MsgAttachment createStickerAttachment(String category, String name) {
        return new StickerAttachment(name);
    }

    /**
     * A sticker: name is the image's resource name, e.g. "gift001".
     */
    public static class StickerAttachment implements MsgAttachment {
        public final String name;

        StickerAttachment(String name) {
            this.name = name;
        }
    }
}
