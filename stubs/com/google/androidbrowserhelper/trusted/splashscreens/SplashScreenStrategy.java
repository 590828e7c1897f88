// Stand-in for android-browser-helper's SplashScreenStrategy: prepares the splash screen shown
// while a Trusted Web Activity starts.
package com.google.androidbrowserhelper.trusted.splashscreens;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public interface SplashScreenStrategy {
    void onTwaLaunchInitiated(String providerPackage, TrustedWebActivityIntentBuilder builder);
}
