/*
 * Maps a click to a WritePackageReviewActivity handler by the fixed id: 0 backs out, 1 submits,
 * and every other value goes to the add-photo handler.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class WritePackageReviewClickListener implements View.OnClickListener {
    public final int id;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewClickListener(WritePackageReviewActivity writePackageReviewActivity, int id) {
        this.id = id;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            WritePackageReviewActivity.onBackClick(this.activity, view);
        } else if (i != 1) {
            WritePackageReviewActivity.onAddPhotoClick(this.activity, view);
        } else {
            WritePackageReviewActivity.onSubmitClick(this.activity, view);
        }
    }
}
