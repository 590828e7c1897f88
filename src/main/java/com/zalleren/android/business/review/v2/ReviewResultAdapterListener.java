/*
 * Dispatches clicks from ReviewResultAdapter views to one of four static adapter handlers, chosen
 * by the fixed id. Id 0 handles an item, 1 an image and 2 writing a review; every other id,
 * including negatives, reaches onViewMoreClick.
 */
package com.zalleren.android.business.review.v2;

import android.view.View;

public final class ReviewResultAdapterListener implements View.OnClickListener {
    public final int id;
    public final ReviewResultAdapter adapter;

    public ReviewResultAdapterListener(ReviewResultAdapter reviewResultAdapter, int id) {
        this.id = id;
        this.adapter = reviewResultAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            ReviewResultAdapter.onItemClick(this.adapter, view);
        } else if (i == 1) {
            ReviewResultAdapter.onImageClick(this.adapter, view);
        } else if (i == 2) {
            ReviewResultAdapter.onWriteReviewClick(this.adapter, view);
        } else {
            ReviewResultAdapter.onViewMoreClick(this.adapter, view);
        }
    }
}
