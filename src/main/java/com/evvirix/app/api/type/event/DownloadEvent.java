/*
 * Event object carrying one int progress value set at construction.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

public class DownloadEvent extends BaseType {

    public int mProgress;

    public DownloadEvent(int progress) {
        mProgress = progress;
    }
}
