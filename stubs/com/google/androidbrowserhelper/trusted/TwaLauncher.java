// Stand-in for android-browser-helper's TwaLauncher: opens a Trusted Web Activity's url, once the
// splash screen is ready (launchWhenSplashScreenReady) or through the fallback (launchWithFallback).
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

/**
 * Starts the built intent at once, after only telling the splash strategy, unlike
 * android-browser-helper's launcher, which binds a browser session first and launches when the
 * strategy reports readiness.
 */
public class TwaLauncher {
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder builder, String providerPackage, Runnable completionCallback);
    }

    private final Context context;
    private final String providerPackage;

    public TwaLauncher(Context context) {
        this(context, null);
    }

    public TwaLauncher(Context context, String providerPackage) {
        this.context = context;
        this.providerPackage = providerPackage;
    }

    public static void launchWhenSplashScreenReady(TwaLauncher launcher, TrustedWebActivityIntentBuilder builder, SplashScreenStrategy splashScreenStrategy,
                         Runnable completionCallback) {
        if (splashScreenStrategy != null) {
            splashScreenStrategy.onTwaLaunchInitiated(launcher.providerPackage, builder);
        }
        Intent intent = builder.buildIntent();
        if (launcher.providerPackage != null) {
            intent.setPackage(launcher.providerPackage);
        }
        if (!(launcher.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launcher.context.startActivity(intent);
        if (completionCallback != null) {
            completionCallback.run();
        }
    }

    public static void launchWithFallback(TwaLauncher launcher, FallbackStrategy fallbackStrategy, TrustedWebActivityIntentBuilder builder,
                         Runnable completionCallback) {
        fallbackStrategy.launch(launcher.context, builder, launcher.providerPackage, completionCallback);
    }
}
