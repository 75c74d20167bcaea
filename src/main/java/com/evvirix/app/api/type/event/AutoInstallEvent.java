/*
 * Event object whose only data is a File supplied through its constructor.
 */
package com.evvirix.app.api.type.event;

import com.evvirix.app.api.type.BaseType;

import java.io.File;

public class AutoInstallEvent extends BaseType {

    public File mApkFile;

    public AutoInstallEvent(File apkFile) {
        mApkFile = apkFile;
    }
}
