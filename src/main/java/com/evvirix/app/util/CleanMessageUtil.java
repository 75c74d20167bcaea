/*
 * Treats the internal and external cache dirs as one: their sizes are summed before formatting,
 * and clearing empties each in turn.
 */
package com.evvirix.app.util;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external), for the settings screen.
 */
public class CleanMessageUtil {

    public static String getTotalCacheSize(Context context) {
        return CommonUtils.convertFileSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or an unreadable dir, and its own length is then
        // used; a missing external cache dir counts as 0.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before they are deleted, because File.delete fails on a
            // non-empty directory; the cache dirs themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
