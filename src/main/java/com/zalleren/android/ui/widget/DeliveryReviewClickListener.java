/*
 * Click listener that lets one class serve several views of a DeliveryReviewLayout: the variant
 * fixed at construction picks which static layout handler receives the layout and the clicked
 * view.
 */
package com.zalleren.android.ui.widget;

import android.view.View;

public final class DeliveryReviewClickListener implements View.OnClickListener {
    public final int variant;
    public final DeliveryReviewLayout layout;

    public DeliveryReviewClickListener(DeliveryReviewLayout layout, int variant) {
        this.variant = variant;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched; every other variant value goes to the fallback handler.
        switch (this.variant) {
            case 0:
                DeliveryReviewLayout.onPrimaryViewClick(this.layout, view);
                return;
            case 1:
                DeliveryReviewLayout.onSecondaryViewClick(this.layout, view);
                return;
            default:
                DeliveryReviewLayout.onFallbackViewClick(this.layout, view);
                return;
        }
    }
}
