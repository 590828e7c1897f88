package com.selviren.mobile.sdk.core.signin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;

import kotlin.jvm.functions.Function0;

// Shared layout-change listener; "type" selects which target handler runs.
public final class a_2 implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    /**
     * The caller must pair each type with a target of the matching class; nothing checks this at
     * construction.
     */
    public a_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Any type other than 0 or 1 falls to the pager handler, so the target must then be a
        // ViewPager or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                SignInButtonRenderer.u((Function0) this.target, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                SignInButtonRenderer.t((Function0) this.target, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                CkoIframeDialogActivity.onPagerLayoutChange((ViewPager) this.target, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
        }
    }
}
