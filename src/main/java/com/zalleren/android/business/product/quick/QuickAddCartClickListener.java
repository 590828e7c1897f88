/*
 * Sends clicks from the quick add-to-cart dialog to one of three static handlers on
 * QuickAddCartDialogFragment, chosen by the action code. It passes the stored fragment plus the
 * clicked view.
 */
package com.zalleren.android.business.product.quick;

import android.view.View;

public final class QuickAddCartClickListener implements View.OnClickListener {

    // Selects which fragment handler receives the click
    public final int action;
    public final QuickAddCartDialogFragment fragment;

    public QuickAddCartClickListener(QuickAddCartDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                QuickAddCartDialogFragment.onExpandClick(fragment, view);
                return;
            case 1:
                QuickAddCartDialogFragment.onCloseClick(fragment, view);
                return;
            // Codes other than 0 and 1 trigger the add-to-cart handler.
            default:
                QuickAddCartDialogFragment.onAddCartClick(fragment, view);
                return;
        }
    }

}
