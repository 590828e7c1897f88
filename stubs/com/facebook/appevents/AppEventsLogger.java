// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (an ad and analytics
// service, not rebuilt): keeps the events logged in this process, in order.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParameters = new ArrayList<>();

    public void logEvent(String eventName, Bundle parameters) {
        eventNames.add(eventName);
        eventParameters.add(parameters);
    }
}
