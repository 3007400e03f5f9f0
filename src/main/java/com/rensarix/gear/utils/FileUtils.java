/*
 * File helpers that work on path strings: they check and create directories and files, add up the
 * size of a directory tree, and empty a directory while keeping the directory itself.
 */
package com.rensarix.gear.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean isDir(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        // An existing path counts as success only when it is a directory; a plain file at that
        // path returns false.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean createOrExistsFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.isFile();
        }
        if (!createOrExistsDir(file.getParent())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static long getDirLength(String path) {
        long length = 0;
        // listFiles returns null for a missing path, a non-directory or an unreadable path, and
        // those cases give 0.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                length += file.isDirectory() ? getDirLength(file.getPath()) : file.length();
            }
        }
        return length;
    }

    /**
     * 删除目录下的所有内容，保留目录本身
     */
    public static boolean deleteAllInDir(String path) {
        File[] files = new File(path).listFiles();
        // A missing or non-directory path returns false.
        if (files == null) {
            return false;
        }
        for (File file : files) {
            // Subdirectories are emptied before they are deleted. The first failure stops the loop
            // and returns false, leaving the later entries in place.
            if (file.isDirectory() && !deleteAllInDir(file.getPath())) {
                return false;
            }
            if (!file.delete()) {
                return false;
            }
        }
        return true;
    }
}
