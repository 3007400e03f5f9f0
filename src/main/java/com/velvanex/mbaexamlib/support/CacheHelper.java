/*
 * Manages two app cache folders: a compressed-image folder under the internal cache and an apk
 * folder under the external download path. init creates them, getCacheLength sums their sizes,
 * getCacheSize formats that sum, and clearCache empties both. Because getCacheDirs is the one list
 * these loops share, a folder added there is created, measured and cleared alike.
 * getDiskCacheDirPath stands apart from these and picks between the external and internal cache
 * dirs.
 */
package com.velvanex.mbaexamlib.support;

import android.os.Environment;

import com.velvanex.mbaexamlib.app.App;
import com.rensarix.gear.utils.FileUtils;
import com.rensarix.gear.utils.PathUtils;

import java.io.File;
import java.util.Locale;

/**
 * desc    : 缓存相关辅助类
 */

public final class CacheHelper {

    private CacheHelper() {

    }

    public static void init() {
        String[] paths = getCacheDirs();
        for (String path : paths) {
            FileUtils.createOrExistsDir(path);
        }
    }
    /**
     * 获取磁盘缓存
     *
     * @return
     */
    public static String getDiskCacheDirPath() {
        // Uses the external cache when storage is mounted, or when it is built in rather than
        // removable. Otherwise it uses the internal cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return App.getInstance().getExternalCacheDir().getAbsolutePath();
        } else {
            return App.getInstance().getCacheDir().getAbsolutePath();
        }
    }
    /**
     * 获取压缩图片缓存文件夹
     *
     * @return
     */
    public static String getCacheCompressImagePath() {
        return PathUtils.getInternalAppCachePath(App.getInstance()) + File.separator
                + "image_compress";
    }

    /**
     * 获取apk缓存文件夹
     *
     * @return
     */
    public static String getCacheApkPath() {
        return PathUtils.getExternalAppDownloadPath(App.getInstance()) + File.separator + "apk";
    }

    /**
     * 所有缓存文件夹
     *
     * @return
     */
    private static String[] getCacheDirs() {
        return new String[]{getCacheCompressImagePath(), getCacheApkPath()};
    }

    public static String getCacheSize() {
        return byte2FitMemorySize(getCacheLength());
    }

    /**
     * Adds the folder sizes together. A folder that is missing or fails to measure adds 0.
     */
    public static long getCacheLength() {
        long size = 0;
        for (String path : getCacheDirs()) {
            size += getCacheSize(path);
        }
        return size;
    }

    public static void clearCache() {
        for (String path : getCacheDirs()) {
            clearCache(path);
        }
    }

    /**
     * Returns 0 when path is not a directory, for example a folder that has not been created yet.
     * Any exception is printed and also gives 0.
     */
    private static long getCacheSize(String path) {
        try {
            if (FileUtils.isDir(path)) {
                return FileUtils.getDirLength(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns false for a missing folder or an exception. The public clearCache ignores this
     * result.
     */
    private static boolean clearCache(String path) {
        try {
            if (FileUtils.isDir(path)) {
                return FileUtils.deleteAllInDir(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A size of 0 or less gives "0M". Below 1073741824 bytes the size is shown in MB with two
     * decimals, so 524288 gives "0.50MB" and 5242880 gives "5.00MB". From there up it is shown in
     * GB, so 1610612736 gives "1.50GB". The decimal mark follows the default locale.
     */
    public static String byte2FitMemorySize(final long byteNum) {
        return byteNum <= 0 ? "0M"
                : byteNum < 1048576L ? String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / 1048576.0D) : byteNum < 1073741824L ? String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / 1048576.0D) : String.format(Locale.getDefault(), "%.2fGB", (double) byteNum / 1073741824.0D);
    }

}
