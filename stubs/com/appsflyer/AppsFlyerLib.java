// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerLib (an attribution service, not
// rebuilt): only its started/stopped state; nothing is sent and no attribution arrives.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private boolean stopped;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context) {
        if (!stopped) {
            started = true;
        }
    }

    /** stop(true) stops all tracking until stop(false). */
    public synchronized void stop(boolean shouldStop, Context context) {
        stopped = shouldStop;
        if (shouldStop) {
            started = false;
        }
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
