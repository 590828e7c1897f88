/*
 * Routes a dialog button click to one of several static handlers, chosen by an int stored at
 * construction. The four shared constants cover types 0 to 3, so callers can reuse one instance
 * per purpose instead of creating new listeners.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.content.DialogInterface;

import com.zalleren.android.uat.UatTestActivity;
import com.stripe.android.view.AlertDisplayer;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public static final DialogButtonClickListener DETAIL_SUMMARY = new DialogButtonClickListener(0);
    public static final DialogButtonClickListener UAT_JUPITER_CANCEL = new DialogButtonClickListener(1);
    public static final DialogButtonClickListener UAT_ZEUS_CANCEL = new DialogButtonClickListener(2);
    public static final DialogButtonClickListener STRIPE_ALERT = new DialogButtonClickListener(3);
    // Selects which handler onClick forwards to
    public final int type;

    public DialogButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0, 1 and 2 are matched explicitly. Type 3 (STRIPE_ALERT) and any other value,
        // including negatives, reach the default branch. The dialog and button index are passed
        // through unchanged in every case.
        switch (this.type) {
            case 0:
                DetailSummaryInfoViewHolder.ignoreDialogClick(dialogInterface, which);
                return;
            case 1:
                UatTestActivity.onJupiterDialogCancel(dialogInterface, which);
                return;
            case 2:
                UatTestActivity.onZeusDialogCancel(dialogInterface, which);
                return;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialogInterface, which);
                return;
        }
    }
}
