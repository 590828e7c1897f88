// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (an attribution service, not rebuilt): keeps
// the configuration and the tracked events in memory and sends nothing.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static final List<AdjustEvent> TRACKED = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean enabled = true;

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /** Tracked only while enabled and after onCreate. */
    public static synchronized void trackEvent(AdjustEvent event) {
        if (enabled && config != null) {
            TRACKED.add(event);
        }
    }

    public static synchronized void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    /** The device id the service would assign; none without it. */
    public static String getAdid() {
        return null;
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }
}
