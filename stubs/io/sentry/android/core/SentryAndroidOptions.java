// Stand-in for sentry-android's io.sentry.android.core.SentryAndroidOptions (an AAR): the served
// SentryOptions, as the Android SDK configures them.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class SentryAndroidOptions extends SentryOptions {
}
