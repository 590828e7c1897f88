package com.zalleren.android.util;

/**
 * Watches for uncaught exceptions: the handler set (the main screen, which saves the device's
 * favourites and browse history) runs first, then the thread's former handler.
 */
public final class CrashMonitor implements Thread.UncaughtExceptionHandler {

    /** Runs on a crash; its answer is whether it handled what it needed. */
    public interface ICrashHandler {
        boolean handleException(Throwable ex);
    }

    private static CrashMonitor instance;
    private final Thread.UncaughtExceptionHandler formerHandler;
    private volatile ICrashHandler crashHandler;

    private CrashMonitor() {
        formerHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashMonitor getSingleInstance() {
        if (instance == null) {
            instance = new CrashMonitor();
        }
        return instance;
    }

    public void setCrashHandler(ICrashHandler handler) {
        crashHandler = handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ICrashHandler handler = crashHandler;
        if (handler != null) {
            handler.handleException(ex);
        }
        if (formerHandler != null) {
            formerHandler.uncaughtException(thread, ex);
        }
    }
}
