/*
 * Each instance is bound to one button through its fixed mode: 0 calls viewMoreClick, 1 calls
 * onRejectClick, 2 calls onAllowClick, and any other value calls onCloseClick. It calls instance
 * methods on the activity directly rather than static helpers.
 */
package com.zalleren.android.business.gdpr.view;

import android.view.View;

/**
 * Routes clicks on the consent screen's four buttons to the activity's handlers by mode.
 */
public final class GdprClickListener implements View.OnClickListener {

    public final int mode;
    public final GDPRActivity activity;

    public GdprClickListener(GDPRActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.viewMoreClick(view);
                return;
            case 1:
                this.activity.onRejectClick(view);
                return;
            case 2:
                this.activity.onAllowClick(view);
                return;
            default:
                this.activity.onCloseClick(view);
                return;
        }
    }
}
