/*
 * Click listener that dismisses the held AddressDialogFragment with dismissAllowingStateLoss,
 * which skips the saved-state check so the dismissal does not throw after the host's state has
 * been saved.
 */
package com.zalleren.android.business.order.address;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {
    public final int kind;
    public final AddressDialogFragment fragment;

    public AddressClickListener(AddressDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if(kind == 0) {
            fragment.dismissAllowingStateLoss();
        } else {
            fragment.dismissAllowingStateLoss();
        }
    }
}
