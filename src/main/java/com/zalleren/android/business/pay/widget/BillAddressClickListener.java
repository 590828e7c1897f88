/*
 * Forwards clicks inside BillAddressLayout to one of three static handlers of that layout, chosen
 * by id.
 */
package com.zalleren.android.business.pay.widget;

import android.view.View;

public final class BillAddressClickListener implements View.OnClickListener {
    // selects which handler the click is routed to
    public final int id;
    public final BillAddressLayout layout;

    public BillAddressClickListener(BillAddressLayout billAddressLayout, int id) {
        this.id = id;
        this.layout = billAddressLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                BillAddressLayout.onIngenicoEditClick(this.layout, view);
                return;
            case 1:
                BillAddressLayout.onEnableAddressClick(this.layout, view);
                return;
            // Every id other than 0 and 1 ends up in onLayoutClick, so an unexpected id is handled
            // as a click on the layout.
            default:
                BillAddressLayout.onLayoutClick(this.layout, view);
                return;
        }
    }
}
