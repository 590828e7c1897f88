package com.zalleren.android.ui.activity;

import android.view.View;

/** The splash banner's skip handler that DispatchClickListener's type 24 calls. */
public final class SplashActivity$refreshBannerHeaderData$builder$1 {
    private SplashActivity$refreshBannerHeaderData$builder$1() {
    }

    public static void skipToHome(SplashActivity activity, View view) {
        activity.skipToHome();
    }
}
