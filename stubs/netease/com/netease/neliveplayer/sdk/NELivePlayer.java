// Stands in for the NetEase player SDK's NELivePlayer (a renderer): plays through Android's own MediaPlayer, whose
// API it has (setDataSource, setDisplay, prepareAsync, start, pause, release, listeners, ...).
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.media.MediaPlayer;

public class NELivePlayer extends MediaPlayer {
    /**
     * Android's player needs no native libraries, so there is nothing to load.
     */
    public static void init(Context context, NESDKConfig config) {
    }
}
