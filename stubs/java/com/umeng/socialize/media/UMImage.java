/** Stand-in for the UMeng share service (com.umeng.socialize.media): an image to share, from a file or a resource. */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final File mFile;
    private UMImage mThumb;

    public UMImage(Context context, File file) {
        mFile = file;
    }

    /** A resource image only serves as a thumbnail here. */
    public UMImage(Context context, int resId) {
        mFile = null;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public File getFile() {
        return mFile;
    }
}
