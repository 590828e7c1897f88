/*
 * Routes a view's layout-change callbacks to one of three static handlers, so one listener class
 * can serve several screens. The int passed at construction picks the handler. Values 0 and 1 go
 * to SignInButtonRenderer with the target cast to Function0, and any other value goes to
 * CkoIframeDialogActivity with the target cast to ViewPager.
 */
package com.selviren.mobile.sdk.core.signin;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;

import kotlin.jvm.functions.Function0;

// Shared layout-change listener; "type" selects which target handler runs.
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Fixed at construction. The target's runtime type must match the cast this value selects, or
     * onLayoutChange throws ClassCastException on the first layout pass.
     */
    public final int type;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                SignInButtonRenderer.onCenterAlignedLayoutChange((Function0) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                SignInButtonRenderer.onLeftAlignedLayoutChange((Function0) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            // Every value except 0 and 1 ends up here, negatives included.
            default:
                CkoIframeDialogActivity.onPagerLayoutChange((ViewPager) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
