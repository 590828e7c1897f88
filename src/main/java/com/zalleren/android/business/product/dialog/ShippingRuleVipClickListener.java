/*
 * Routes a click in the shipping-rule dialog to either the close handler or the join-VIP handler
 * on ShippingRuleWithVipDialog, chosen by the action code given at construction.
 */
package com.zalleren.android.business.product.dialog;

import android.view.View;

public final class ShippingRuleVipClickListener implements View.OnClickListener {

    // Selects which dialog handler receives the click
    public final int action;
    public final ShippingRuleWithVipDialog dialog;

    public ShippingRuleVipClickListener(ShippingRuleWithVipDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ShippingRuleWithVipDialog.dismissOnCloseClick(dialog, view);
                return;
            // Any code other than 0 goes to the join-VIP handler.
            default:
                ShippingRuleWithVipDialog.onJoinVipClick(dialog, view);
                return;
        }
    }

}
