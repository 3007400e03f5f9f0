/** Stand-in for the PictureSelector library (com.luck.picture.lib): picks pictures with the system gallery or camera. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Where picked pictures are copied, so callers always get a file path. */
    private static Context sContext;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /** The pictures in a gallery or camera result, each copied into the app's cache folder. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                if ("file".equals(uri.getScheme())) {
                    result.add(new LocalMedia(uri.getPath()));
                    continue;
                }
                // In this stub every picked content address is copied into the cache folder so
                // that each result is a file path; the library instead reads back the list of
                // pictures that its own picker put into the result intent.
                File file = newFile();
                InputStream in = sContext.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
            // A camera without an output file returns its photo as a bitmap.
            Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && photo instanceof Bitmap) {
                File file = newFile();
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static File newFile() {
        File dir = new File(sContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }
}
