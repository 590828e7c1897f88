// Stand-in for android-browser-helper's SplashImageTransferTask: hands the splash image to the
// browser; without a browser session to take it, it ends at once, unsuccessfully.
package com.google.androidbrowserhelper.trusted.splashscreens;

public class SplashImageTransferTask {
    public interface Callback {
        void onFinished(boolean success);
    }

    public void execute(Callback callback) {
        callback.onFinished(false);
    }
}
