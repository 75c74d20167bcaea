// Stands in for the app's AVChatKit's AVChatAudioUI: the controls of an audio call, on AVChatActivity's screen.
package com.netease.nim.avchatkit.ui;

import com.netease.nim.avchatkit.activity.AVChatActivity;

public class AVChatAudioUI {
    private final AVChatActivity activity;

    public AVChatAudioUI(AVChatActivity activity) {
        this.activity = activity;
    }

    public void doOutGoingCall(String account) {
        activity.dial(account);
    }

    public void doHangUp() {
        activity.hangUp();
    }

    public void sendGiftSuc(SendGift gift) {
        activity.showGift(gift);
    }
}
