/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.rensarix.gear.utils;

import android.util.Log;

public class L {
    private static final String TAG = "gear";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
