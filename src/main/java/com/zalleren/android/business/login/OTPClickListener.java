/*
 * Forwards a view click to one of two static OTPActivity handlers by kind: 0 calls onVerifyClick,
 * and every other value, negatives included, calls onResendClick, each getting the stored activity
 * and the clicked view.
 */
package com.zalleren.android.business.login;

import android.view.View;

public final class OTPClickListener implements View.OnClickListener {

    // selects which activity handler receives the click
    public final int kind;
    public final OTPActivity activity;

    public OTPClickListener(OTPActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                OTPActivity.onVerifyClick(activity, view);
                break;
            default :
                OTPActivity.onResendClick(activity, view);
                break;
        }
    }
}
