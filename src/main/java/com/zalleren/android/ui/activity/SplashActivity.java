/*
 * Shows the launch splash. onCreate runs the launch init, builds a layout with a Skip label and
 * posts toHome on the app-wide handler to fire after SPLASH_DELAY_MS. Whichever call to skipToHome
 * comes first, from the timer or from SplashSkipHandler, opens RootActivity and finishes. The
 * leaving flag turns any later call into a no-op, and onDestroy drops the pending post.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.application.components.SplashLaunchInit;
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener;

/**
 * The launcher activity: runs the splash launch work, shows the splash with its skip button and
 * hands on to RootActivity after a short wait or on skip.
 */
public class SplashActivity extends Activity {
    static final long SPLASH_DELAY_MS = 2000;
    private boolean leaving = false;
    /**
     * Kept in one field so that removeCallbacks receives the same Runnable object that was posted;
     * a new method reference would not match it.
     */
    private final Runnable toHome = this::skipToHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashLaunchInit.INSTANCE.initLaunch();
        refreshBannerHeaderData();
        BoxApplication.handler.postDelayed(toHome, SPLASH_DELAY_MS);
    }

    private void refreshBannerHeaderData() {
        FrameLayout root = new FrameLayout(this);
        TextView skip = new TextView(this);
        skip.setText("Skip");
        skip.setPadding(32, 16, 32, 16);
        skip.setOnClickListener(new DispatchClickListener(this, 24));
        // TOP | END pins the label to the top corner on the end side of the layout.
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    void skipToHome() {
        // Both the timer and the skip can reach this method. Only the first call starts
        // RootActivity, so it never opens twice.
        if (leaving) {
            return;
        }
        leaving = true;
        // After a skip the delayed post is still queued; removing it stops the timer from calling
        // back later.
        BoxApplication.handler.removeCallbacks(toHome);
        startActivity(new Intent(this, RootActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the activity is destroyed before the delay ends, leaving is still false. Without this
        // the queued post would run and start RootActivity anyway.
        BoxApplication.handler.removeCallbacks(toHome);
        super.onDestroy();
    }
}
