/*
 * Returns absolute paths for the app's internal cache directory and its external Downloads files
 * directory.
 */
package com.rensarix.gear.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {

    public static String getInternalAppCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 外部存储不可用时退回内部缓存目录
     */
    public static String getExternalAppDownloadPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and in that case
        // the internal cache path is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir.getAbsolutePath() : getInternalAppCachePath(context);
    }
}
