/*
 * Wraps a single Intent in a Serializable object so it can be passed as an event.
 */
package com.netease.nim.avchatkit.event;

import android.content.Intent;

import java.io.Serializable;

public class AvChatEvent implements Serializable {
    public Intent intent;

    public AvChatEvent( Intent intent) {
        this.intent = intent;
    }
}
