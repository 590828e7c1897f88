/*
 * Lets one listener class stand in for many buttons on the checkout screen. Each instance pairs
 * the activity with an index, and onClick passes the activity and the clicked view to the static
 * CheckoutActivity handler that index selects. The mapping exists only in the switch, so callers
 * must use these same numbers when they create each listener.
 */
package com.zalleren.android.business.checkout;

import android.view.View;

// Routes a click to the CheckoutActivity handler selected by index.
public final class CheckoutActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own handler; any other value reaches onAddressClick through
     * the default branch.
     */
    public final int index;
    public final CheckoutActivity activity;

    public CheckoutActivityClickListener(final CheckoutActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Example: an instance built with 7 calls onShipmentClick, and one built with 10 calls
        // onAddressClick. Placing default last changes nothing, since Java matches case labels
        // regardless of their position.
        switch (this.index) {
            case 9: {
                CheckoutActivity.onCouponClick(this.activity, view);
                break;
            }
            case 8: {
                CheckoutActivity.onShipmentConfirmClick(this.activity, view);
                break;
            }
            case 7: {
                CheckoutActivity.onShipmentClick(this.activity, view);
                break;
            }
            case 6: {
                CheckoutActivity.onShipmentDetailClick(this.activity, view);
                break;
            }
            case 5: {
                CheckoutActivity.onBackCartClick(this.activity, view);
                break;
            }
            case 4: {
                CheckoutActivity.onContinueProductClick(this.activity, view);
                break;
            }
            case 3: {
                CheckoutActivity.onUnShippingAddressClick(this.activity, view);
                break;
            }
            case 2: {
                CheckoutActivity.onUnShippingCloseClick(this.activity, view);
                break;
            }
            case 1: {
                CheckoutActivity.onCreateClick(this.activity, view);
                break;
            }
            case 0: {
                CheckoutActivity.onTopAddressClick(this.activity, view);
                break;
            }
            default: {
                CheckoutActivity.onAddressClick(this.activity, view);
                break;
            }
        }
    }
}
