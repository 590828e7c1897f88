/*
 * Routes a view's touch events to one of four static handlers, so one listener class can serve
 * several screens. The int passed at construction selects both the handler and the class the
 * target is cast to. The handler's boolean result is returned unchanged, so it decides whether
 * Android treats the touch as consumed.
 */
package com.selviren.mobile.sdk.core.signin;

import android.view.MotionEvent;
import android.view.View;

import com.zalleren.android.business.listing.main.ProductListActivityV2;
import com.zalleren.android.business.review.v2.WritePackageReviewActivity;
import com.twitter.sdk.android.tweetui.internal.SpanClickHandler;

// Shared touch listener; "type" selects which target handler runs.
public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Must agree with the runtime type of target (0 sign-in renderer, 1 product list, 2 review
     * screen, anything else span handler), or the cast in onTouch throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public TouchDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return SignInButtonRenderer.onButtonTouch((SignInButtonRenderer) this.target, view, motionEvent);
            case 1:
                return ProductListActivityV2.handleTouch((ProductListActivityV2) this.target, view, motionEvent);
            case 2:
                return WritePackageReviewActivity.handleTouch((WritePackageReviewActivity) this.target, view, motionEvent);
            // Covers every value outside 0 to 2.
            default:
                return SpanClickHandler.handleTouch((SpanClickHandler) this.target, view, motionEvent);
        }
    }
}
