/*
 * Writes a bitmap into the shared public Pictures directory, then asks the media scanner to index
 * the new file so gallery apps can list it. The file name picks the encoding: a name ending in
 * ".png", in any letter case, is saved as PNG and every other name as JPEG, both at quality 100.
 */
package com.velvanex.mbaexamlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册（Pictures 目录）并通知媒体库
 */
public class BitmapSave {

    public static boolean saveBitmap(Bitmap bitmap, String fileName, Context context) {
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory is created when it is missing, and if that fails the method returns false
        // before any file is opened.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // Try-with-resources closes the stream even when writing throws. On an IOException the
        // method returns false and the media scanner is never called.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtil.i("saveBitmap:" + e.getMessage());
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
