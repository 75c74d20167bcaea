// Stands in for the NetEase player SDK's StorageUtil: checks the storage the player's files go to.
package com.netease.neliveplayer.util.storage;

import android.os.Environment;

public class StorageUtil {
    /**
     * Whether external storage can be written.
     */
    public static boolean prepare() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
