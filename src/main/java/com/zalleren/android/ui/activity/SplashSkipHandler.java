package com.zalleren.android.ui.activity;

import android.view.View;

/** The splash banner's skip handler that DispatchClickListener's type 24 calls. */
public final class SplashSkipHandler {
    private SplashSkipHandler() {
    }

    public static void skipToHome(SplashActivity activity, View view) {
        activity.skipToHome();
    }
}
