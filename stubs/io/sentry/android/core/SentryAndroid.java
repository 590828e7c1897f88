// Stand-in for sentry-android's io.sentry.android.core.SentryAndroid (an AAR): lets the caller
// configure SentryAndroidOptions and starts the served Sentry SDK with them.
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;

public final class SentryAndroid {
    private SentryAndroid() {
    }

    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        configuration.configure(options);
        Sentry.init(options);
    }
}
