/*
 * Adapts one CheckoutActivity to CompoundButton.OnCheckedChangeListener so that a single class can
 * serve several switches. The index fixed at construction picks which static CheckoutActivity
 * handler receives the activity, the button and its new checked state. Nothing is kept between
 * calls.
 */
package com.zalleren.android.business.checkout;

import android.widget.CompoundButton;

// Routes a checked change to the CheckoutActivity handler selected by index.
public final class CheckoutActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once by the caller. 0 to 3 map to their own handlers, and any other value, negative
     * included, falls to the default branch.
     */
    public final int index;
    public final CheckoutActivity activity;

    public CheckoutActivityCheckedListener(final CheckoutActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Example: index 2 reaches onPaySwitchChanged, while index 7 or -1 reaches
        // onShipmentSwitchChanged57.
        switch (this.index) {
            default: {
                CheckoutActivity.onShipmentSwitchChanged57(this.activity, compoundButton, isChecked);
                break;
            }
            case 3: {
                CheckoutActivity.onListenersSwitchChanged(this.activity, compoundButton, isChecked);
                break;
            }
            case 2: {
                CheckoutActivity.onPaySwitchChanged(this.activity, compoundButton, isChecked);
                break;
            }
            case 1: {
                CheckoutActivity.onSwitchChanged45(this.activity, compoundButton, isChecked);
                break;
            }
            case 0: {
                CheckoutActivity.onSwitchChanged44(this.activity, compoundButton, isChecked);
                break;
            }
        }
    }
}
