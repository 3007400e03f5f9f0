/** Stand-in for the Polyv SDK's log helper (com.easefun.polyvsdk.sub.auxilliary.LogUtil): writes to logcat. */
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("polyv", msg);
    }
}
