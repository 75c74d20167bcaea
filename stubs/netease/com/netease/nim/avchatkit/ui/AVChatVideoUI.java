// Stands in for the app's AVChatKit's AVChatVideoUI: the controls of a video call, on AVChatActivity's screen.
// There is no camera or renderer, so it works as the audio UI does.
package com.netease.nim.avchatkit.ui;

import com.netease.nim.avchatkit.activity.AVChatActivity;

public class AVChatVideoUI extends AVChatAudioUI {
    public AVChatVideoUI(AVChatActivity activity) {
        super(activity);
    }

    public void doOutgoingCall(String account) {
        doOutGoingCall(account);
    }
}
