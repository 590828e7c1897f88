/*
 * Wraps a single view and a kind as a Runnable, so one class can carry any of four static view
 * actions. When run, it selects the action by kind and passes only the stored view.
 */
package com.zalleren.android.business.cart.widget;

import android.view.View;

import com.zalleren.android.business.order.v2.view.TrackingBottomSheetFragment;
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class DelayedViewRunnable implements Runnable {
    public final View view;
    // Selects which handler this runnable forwards to
    public final int kind;

    public DelayedViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 call, in order, the purchase-limit dialog, tracking sheet and order list
        // item handlers.
        switch (this.kind) {
            case 0:
                PurchaseLimitDialogFragment.onViewLaidOut(this.view);
                return;
            case 1:
                TrackingBottomSheetFragment.clearParentBackground(this.view);
                return;
            case 2:
                ListItemViewHolder.scrollButtonsToEnd(this.view);
                return;
            // Any other kind passes the view to InformationZoneView.a.
            default:
                InformationZoneView.a(this.view);
                return;
        }
    }
}
