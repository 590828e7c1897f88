package com.zalleren.android.ui.activity;

import com.zalleren.android.util.ToastUtil;

import kotlin.Unit;

/**
 * Screen where the user sets a new password.
 */
public class PasswordChangeActivity extends SwipeBackBaseActivity {

    /**
     * Shows a message of the password request as a toast.
     */
    public static Unit onMessage(String message) {
        ToastUtil.showToast(message);
        return Unit.INSTANCE;
    }
}
