/** Stand-in for the PictureSelector library (com.luck.picture.lib.entity): one picked picture, as a local file. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /** This stand-in hands the picture over as picked, never compressed. */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
