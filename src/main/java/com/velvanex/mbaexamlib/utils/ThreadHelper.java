/*
 * Lazily creates one process-wide holder of a single cached thread pool, and callers submit
 * background work to it through get().
 */
package com.velvanex.mbaexamlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadHelper {
    /**
     * Volatile together with the double check in getInstance means at most one instance is
     * created, and other threads see it fully built.
     */
    private static volatile ThreadHelper instance;
    /**
     * A cached pool starts threads on demand and reuses idle ones, so the number of threads is not
     * capped.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static ThreadHelper getInstance() {
        if (instance == null) {
            synchronized (ThreadHelper.class) {
                if (instance == null) {
                    instance = new ThreadHelper();
                }
            }
        }
        return instance;
    }

    public ExecutorService get() {
        return mExecutor;
    }
}
