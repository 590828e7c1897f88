/*
 * Wraps a MyAccountActivity as a Function0 whose invoke calls onProfileLoadFailed for kind 0 or
 * onLogOffSucceeded for any other kind, and returns that method's result.
 */
package com.zalleren.android.business.mine;

import kotlin.jvm.functions.Function0;

public final class MyAccountSupplier implements Function0 {
    public final int kind;
    public final MyAccountActivity activity;

    public MyAccountSupplier(MyAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if(kind == 0) {
            return MyAccountActivity.onProfileLoadFailed(activity);
        }
        return MyAccountActivity.onLogOffSucceeded(activity);
    }
}
