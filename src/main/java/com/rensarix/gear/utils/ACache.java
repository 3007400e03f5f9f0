/*
 * Simple string cache on disk, keeping one file per key in the ACache folder under the app cache
 * directory. get creates that folder, put writes the value as UTF-8 bytes, and getAsString reads
 * the whole file back.
 */
package com.rensarix.gear.utils;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 简单的磁盘缓存：每个 key 一个文件，存放在应用缓存目录的 ACache 文件夹
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        // Overwrites any earlier value for the key; an IO failure is only logged, so the caller
        // gets no result telling it the write failed.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            L.e("ACache put " + key + ": " + e);
        }
    }

    /**
     * @return 缓存内容，没有时返回 null
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized from the file length, and readFully reads until it is full.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error returns null, the same result as a missing key.
            return null;
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, so a key hashing to -42 is stored as
        // "-42", and keys with equal hashes share one file. A null key throws
        // NullPointerException.
        return new File(mDir, String.valueOf(key.hashCode()));
    }
}
