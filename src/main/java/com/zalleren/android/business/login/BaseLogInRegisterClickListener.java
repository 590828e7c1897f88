package com.zalleren.android.business.login;

import android.view.View;

/**
 * Routes a click to one of two fragment handlers by kind. Kind 0 goes to the password icon handler.
 * Every other value, including negatives, goes to the phone code handler.
 */
public final class BaseLogInRegisterClickListener implements View.OnClickListener {

    // selects which fragment handler receives the click
    public final int kind;
    public final BaseLogInRegisterFragment fragment;

    public BaseLogInRegisterClickListener(BaseLogInRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 :
                BaseLogInRegisterFragment.onPasswordIconClick(fragment, view);
                break;
            default :
                BaseLogInRegisterFragment.onPhoneCodeClick(fragment, view);
                break;
        }
    }
}
