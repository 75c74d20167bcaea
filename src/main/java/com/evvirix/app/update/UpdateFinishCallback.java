/*
 * Default finish callback: it only logs and ignores whether the download succeeded.
 */
package com.evvirix.app.update;

import android.util.Log;

public class UpdateFinishCallback implements UpdateServiceFinishCallback {
    @Override
    public void isDownloadApkSuccessful(boolean isSuc) {
        Log.i("update", "isDownloadApkSuccessful");
    }
}
