/*
 * Adapts a stored target to Kotlin's no-argument Function0, so that invoke forwards to a
 * refresh-profile handler chosen by kind and returns whatever that handler returns.
 */
package com.zalleren.android.business.mine;

import kotlin.jvm.functions.Function0;

public final class AccountTabSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public AccountTabSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the MyAccountActivity$1 handler; every other value casts target to
        // MyAccountActivity$3.
        if(kind == 0) {
            return MyAccountActivity$1.invokeRefreshProfile((MyAccountActivity$1) target);
        }
        return MyAccountActivity$3.invokeRefreshProfile((MyAccountActivity$3) target);
    }
}
