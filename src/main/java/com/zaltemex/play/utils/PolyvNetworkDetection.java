/*
 * Tracks whether the device is on mobile data and whether the user has allowed playback over it.
 * The allowance is kept in memory and nothing here clears it. isMobileType queries
 * ConnectivityManager on each call and answers false after destroy.
 */
package com.zaltemex.play.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型检测：是否在用移动网络，以及用户是否已允许用流量播放
 */
public class PolyvNetworkDetection {

    private Context context;
    private boolean allowMobile;

    public PolyvNetworkDetection(Context context) {
        // Holds the application context so the detector does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    //用户同意用流量播放
    public void allowMobile() {
        allowMobile = true;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    public boolean isMobileType() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    //销毁后不再检测
    public void destroy() {
        context = null;
    }
}
