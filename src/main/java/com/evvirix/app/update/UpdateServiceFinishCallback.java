/*
 * Serializable so an instance can travel to UpdateService as an intent extra.
 */
package com.evvirix.app.update;

import java.io.Serializable;

public interface UpdateServiceFinishCallback extends Serializable {

    void isDownloadApkSuccessful(boolean isSuc);
}
