// Stands in for the NetEase player SDK's LogForwarder: passes the player's log entries to a registered callback.
package com.netease.neliveplayer;

public class LogForwarder {
    public interface Callback {
        void onLog(int priority, String tag, String msg);
    }

    private static Callback callback;

    public static Callback getCallback() {
        return callback;
    }

    public static void forward(int priority, String tag, String msg) {
        callback.onLog(priority, tag, msg);
    }
}
