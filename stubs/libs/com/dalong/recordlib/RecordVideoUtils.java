// Stand-in for dalong recordlib's RecordVideoUtils: the first frame of a video file, read with Android's
// MediaMetadataRetriever.
package com.dalong.recordlib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class RecordVideoUtils {

    /**
     * null when the file can't be read as a video.
     */
    public static Bitmap getVideoFristImage(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        }
    }
}
