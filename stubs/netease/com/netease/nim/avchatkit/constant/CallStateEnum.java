// Stands in for the app's AVChatKit's CallStateEnum: AVChatActivity.state of an audio call.
package com.netease.nim.avchatkit.constant;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public enum CallStateEnum {
    AUDIO(AVChatType.AUDIO.getValue());

    private final int value;

    CallStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
