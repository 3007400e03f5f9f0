/*
 * Builds the path of an "image" folder under the app's external cache directory, without creating
 * the folder.
 */
package com.velvanex.mbaexamlib.utils;

import com.velvanex.mbaexamlib.app.App;

import java.io.File;

public class WkPathUtils {
    public static String getImageCacheDir() {
        return App.getInstance().getExternalCacheDir() + File.separator + "image";
    }
}
