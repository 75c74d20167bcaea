// Stands in for the app's AVChatKit: starts a call screen by posting its intent as AvChatEvent, for the host to
// open (as its own subclass of AVChatActivity).
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.avchatkit.event.AvChatEvent;

import org.greenrobot.eventbus.EventBus;

public class AVChatKit {
    /**
     * callType is an AVChatType value; source tells where the call comes from (1: from inside the app).
     */
    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        EventBus.getDefault().post(new AvChatEvent(AVChatActivity.outgoingCall(context, account, displayName, callType)));
    }
}
