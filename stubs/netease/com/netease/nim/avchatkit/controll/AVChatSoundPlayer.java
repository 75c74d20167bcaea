// Stands in for the app's AVChatKit's AVChatSoundPlayer, which rings through the speaker, a device: it plays
// nothing.
package com.netease.nim.avchatkit.controll;

public class AVChatSoundPlayer {
    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    public enum RingerTypeEnum {
        CONNECTING
    }

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public void play(RingerTypeEnum type) {
    }
}
