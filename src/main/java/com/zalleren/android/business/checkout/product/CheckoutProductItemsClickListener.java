package com.zalleren.android.business.checkout.product;

import android.view.View;

// Routes a click to the CheckoutProductItemsDialog handler selected by index.
public final class CheckoutProductItemsClickListener implements View.OnClickListener {
    public final int index;
    public final CheckoutProductItemsDialog dialog;

    public CheckoutProductItemsClickListener(final CheckoutProductItemsDialog dialog, final int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Every index other than 0 dismisses through the close handler.
        switch (this.index) {
            default: {
                CheckoutProductItemsDialog.dismissOnCloseClick(this.dialog, view);
                break;
            }
            case 0: {
                CheckoutProductItemsDialog.dismissOnConvertClick(this.dialog, view);
                break;
            }
        }
    }
}
