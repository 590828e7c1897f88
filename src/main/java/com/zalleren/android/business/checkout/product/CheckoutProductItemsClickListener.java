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
        // Every index other than 0 dismisses as the close button does.
        switch (this.index) {
            default: {
                this.dialog.dismissAllowingStateLoss();
                break;
            }
            case 0: {
                this.dialog.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
