package com.zalleren.android.business.checkout;

import android.widget.CompoundButton;

// Routes a checked change, together with a captured flag, to the CheckoutActivity handler selected by index.
public final class CheckoutActivityCheckedWithFlagListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final CheckoutActivity activity;
    public final boolean checked;

    /**
     * The checked flag is captured once here and passed unchanged to the handler alongside the
     * live state isChecked on each change.
     */
    public CheckoutActivityCheckedWithFlagListener(final CheckoutActivity activity, final boolean checked, final int index) {
        this.index = index;
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.index) {
            // Every index other than 0 goes here, so only 0 reaches onShipmentSwitchChanged53.
            default: {
                CheckoutActivity.onShipmentSwitchChanged55(this.activity, this.checked, compoundButton, isChecked);
                break;
            }
            case 0: {
                CheckoutActivity.onShipmentSwitchChanged53(this.activity, this.checked, compoundButton, isChecked);
                break;
            }
        }
    }
}
