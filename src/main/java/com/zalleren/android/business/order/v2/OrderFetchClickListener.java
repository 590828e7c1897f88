/*
 * Feedback click listener for AllOrderFragment that passes the stored text and ImageView, plus the
 * clicked view, to FeedbackIconBinder for kind 0 or to FeedbackIconBinderAlt otherwise.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;
import android.widget.ImageView;

public final class OrderFetchClickListener implements View.OnClickListener {
    public final int kind;
    public final AllOrderFragment fragment;
    /**
     * Text and image are final and set at construction, so every click sends the values given when
     * the listener was built.
     */
    public final String text;
    public final ImageView image;

    public OrderFetchClickListener(AllOrderFragment orderFragment, String text, ImageView image, int kind) {
        this.kind = kind;
        this.fragment = orderFragment;
        this.text = text;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            FeedbackIconBinder.onFeedbackClick(fragment, text, image, v);
        } else {
            FeedbackIconBinderAlt.onFeedbackClick(fragment, text, image, v);
        }
    }
}
