/*
 * Writes info-level logcat lines under one fixed tag, and String.valueOf turns a null message into
 * the text "null".
 */
package com.velvanex.mbaexamlib.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "MbaExamLib";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
