/*
 * Forwards focus changes to one of three static handlers chosen by kind, passing along the stored
 * argument and layout. Both are kept as Object and cast only when focus actually changes, so a
 * kind paired with the wrong types fails with ClassCastException at that moment, not at
 * construction.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object argument;
    public final Object layout;

    public FocusChangeDispatcher(Object argument, FrameLayout layout, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects argument to be a View.OnFocusChangeListener, kind 1 a String, and
                // any other kind an AppCompatEditText with a PaymentFormLayout as layout.
                TitleEditTextView.onFocusChangeDelegate((View.OnFocusChangeListener) this.argument, (TitleEditTextView) this.layout, view, hasFocus);
                return;
            case 1:
                TitleEditTextView.onPhoneFocusChanged((TitleEditTextView) this.layout, (String) this.argument, view, hasFocus);
                return;
            default:
                PaymentFormLayout.onInputFocusChange((AppCompatEditText) this.argument, (PaymentFormLayout) this.layout, view, hasFocus);
                return;
        }
    }

    public FocusChangeDispatcher(TitleEditTextView titleEditTextView, String argument) {
        this.kind = 1;
        this.layout = titleEditTextView;
        this.argument = argument;
    }
}
