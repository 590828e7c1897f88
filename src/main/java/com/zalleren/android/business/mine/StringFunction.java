/*
 * Function1 with three shared instances, each forwarding its single argument to a static callback
 * selected by kind and returning that callback's result.
 */
package com.zalleren.android.business.mine;

import com.zalleren.android.ui.activity.PasswordChangeActivity;
import com.zalleren.android.ui.activity.RootActivity;

import kotlin.jvm.functions.Function1;

public final class StringFunction implements Function1 {
    /**
     * Kinds 0 and 1 cast the argument to String; kind 2, and any other kind built through the
     * public constructor, casts it to Boolean, so ROOT_MAPPER may only receive Boolean values.
     */
    public static final StringFunction MY_ACCOUNT_MAPPER = new StringFunction(0);
    public static final StringFunction PASSWORD_MAPPER = new StringFunction(1);
    public static final StringFunction ROOT_MAPPER = new StringFunction(2);
    public final int kind;

    public StringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if(kind == 0) {
            return MyAccountActivity.showLogOffToast((String) value);
        }
        if(kind == 1) {
            return PasswordChangeActivity.onMessage((String) value);
        }
        return RootActivity.saveCanUseGooglePay ((Boolean) value);
    }
}
