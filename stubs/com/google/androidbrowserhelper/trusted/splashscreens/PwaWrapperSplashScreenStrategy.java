// Stand-in for android-browser-helper's PwaWrapperSplashScreenStrategy: a splash strategy whose
// image transfer ends with onSplashImageTransferFinished(...), which lets the launch go on.
package com.google.androidbrowserhelper.trusted.splashscreens;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class PwaWrapperSplashScreenStrategy implements SplashScreenStrategy {
    @Override
    public void onTwaLaunchInitiated(String providerPackage, TrustedWebActivityIntentBuilder builder) {
    }

    /** The splash image transfer is over (successfully or not): the launch proceeds. */
    public static void onSplashImageTransferFinished(PwaWrapperSplashScreenStrategy strategy, TrustedWebActivityIntentBuilder builder,
                         Runnable onReadyCallback, boolean success) {
        onReadyCallback.run();
    }
}
