/** Stand-in for the AgentWeb library (com.just.agentweb): clears the WebView disk cache. */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    /** Deletes the WebView's cache folders and cache databases. */
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getApplicationInfo().dataDir, "app_webview/Cache"));
        delete(new File(context.getApplicationInfo().dataDir, "app_webview/Default/HTTP Cache"));
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
