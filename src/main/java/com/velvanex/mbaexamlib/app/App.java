/*
 * Keeps the running Application in a static field so getInstance works anywhere, then sets up the
 * toast and cache helpers at process start.
 */
package com.velvanex.mbaexamlib.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.velvanex.mbaexamlib.support.CacheHelper;

public class App extends Application {
    private static App sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ToastUtils.init(this);
        CacheHelper.init();
    }
}
