/** Stand-in for the PictureSelector library (com.luck.picture.lib.config): which media to pick. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
