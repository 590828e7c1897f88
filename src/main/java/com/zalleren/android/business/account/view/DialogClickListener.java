/*
 * A View.OnClickListener that passes the clicked view and a fixed CommonDialog to one static
 * handler, chosen by the type set at construction. Types 0 to 2 go to the account fragment's
 * handlers. Type 3 goes to the package review screen, and so does any other value.
 */
package com.zalleren.android.business.account.view;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.review.v2.WritePackageReviewActivity;

// Routes the dialog click to the handler selected by type.
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final CommonDialog dialog;

    public DialogClickListener(CommonDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value outside 0 to 3 falls through to the second review handler, so a new case needs
        // a number that is not yet used.
        switch (type) {
            case 0:
                MyLitbNewFragmentFeatureBV2.onPrimaryDialogClick(this.dialog, view);
                return;
            case 1:
                MyLitbNewFragmentFeatureBV2.onSecondaryDialogClick(this.dialog, view);
                return;
            case 2:
                MyLitbNewFragmentFeatureBV2.onTertiaryDialogClick(this.dialog, view);
                return;
            case 3:
                WritePackageReviewActivity.onFirstDialogClick(this.dialog, view);
                return;
            default:
                WritePackageReviewActivity.onSecondDialogClick(this.dialog, view);
                return;
        }
    }
}
