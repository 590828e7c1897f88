/*
 * Sends clicks to ReviewResultActivity. A listener built with id 0 calls onBackClick and one built
 * with any other id calls onDoneClick, each with the activity passed in.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class ReviewResultClickListener implements View.OnClickListener {
    public final int id;
    public final ReviewResultActivity activity;

    public ReviewResultClickListener(ReviewResultActivity reviewResultActivity, int id) {
        this.id = id;
        this.activity = reviewResultActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            ReviewResultActivity.onDoneClick(this.activity, view);
        } else {
            ReviewResultActivity.onBackClick(this.activity, view);
        }
    }
}
