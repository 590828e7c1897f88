/*
 * Routes clicks on a CommonDialog's controls to WritePackageReviewActivity. The dialog and the
 * activity captured at construction are both passed to the chosen static handler. Id 0 confirms, 1
 * cancels and any other id closes.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

import com.telnedor.litbcore.widget.ezdialog.CommonDialog;

public final class WritePackageReviewDialogListener implements View.OnClickListener {
    public final int id;
    public final CommonDialog dialog;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewDialogListener(CommonDialog commonDialog, WritePackageReviewActivity writePackageReviewActivity, int id) {
        this.id = id;
        this.dialog = commonDialog;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            WritePackageReviewActivity.onDialogConfirmClick(this.dialog, this.activity, view);
        } else if (i != 1) {
            WritePackageReviewActivity.onDialogCloseClick(this.dialog, this.activity, view);
        } else {
            WritePackageReviewActivity.onDialogCancelClick(this.dialog, this.activity, view);
        }
    }
}
