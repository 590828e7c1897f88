/*
 * Creates one cached thread pool when the class loads and gives it to every caller, such as
 * GrpcRequest; idle threads are reused and new ones are started without limit.
 */
package com.zalleren.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the app's shared background thread pool.
 */
public final class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService getPool() {
        return pool;
    }
}
