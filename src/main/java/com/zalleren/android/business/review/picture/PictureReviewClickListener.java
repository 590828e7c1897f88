/*
 * Routes a click to one of two PictureReviewActivity handlers, chosen by the id given at
 * construction: id 0 goes to onBackClick and any other value goes to onMenuClick.
 */
package com.zalleren.android.business.review.picture;

import android.view.View;

public final class PictureReviewClickListener implements View.OnClickListener {
    public final int id;
    public final PictureReviewActivity activity;

    public PictureReviewClickListener(PictureReviewActivity pictureReviewActivity, int id) {
        this.id = id;
        this.activity = pictureReviewActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            PictureReviewActivity.onMenuClick(this.activity, view);
        } else {
            PictureReviewActivity.onBackClick(this.activity, view);
        }
    }
}
