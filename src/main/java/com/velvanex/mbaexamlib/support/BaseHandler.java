/*
 * Main-thread Handler that holds its Activity only through a WeakReference, so a queued message
 * does not keep a closed screen alive. Each message goes to the subclass's two-argument
 * handleMessage only while the Activity is still reachable and not finishing; otherwise it is
 * dropped silently.
 */
package com.velvanex.mbaexamlib.support;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有 Activity 的 Handler；Activity 已回收或正在关闭时丢弃消息
 */
public abstract class BaseHandler extends Handler {

    private final WeakReference<Activity> mActivity;

    public BaseHandler(Activity activity) {
        // Bound to the main looper whatever thread builds it, so subclasses may touch views.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = mActivity.get();
        // isFinishing also filters out messages that arrive after finish but before the Activity
        // is collected.
        if (activity != null && !activity.isFinishing()) {
            handleMessage(msg, msg.what);
        }
    }

    public abstract void handleMessage(Message msg, int what);
}
