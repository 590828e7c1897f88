// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (a sign-in and ad service, not
// rebuilt): keeps its settings.
package com.facebook;

public class FacebookSdk {
    private static String applicationId;
    private static boolean advertiserIdCollectionEnabled = true;

    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized String getApplicationId() {
        return applicationId;
    }

    public static synchronized void setAdvertiserIDCollectionEnabled(boolean enabled) {
        advertiserIdCollectionEnabled = enabled;
    }

    public static synchronized boolean getAdvertiserIDCollectionEnabled() {
        return advertiserIdCollectionEnabled;
    }
}
