/*
 * Forwards FindSimilarActivity clicks: id 0 calls onBackClick and any other id calls onCartClick,
 * each with the captured activity and the clicked view.
 */
package com.zalleren.android.business.similar;

import android.view.View;

public final class FindSimilarClickListener implements View.OnClickListener {
    public final int id;
    public final FindSimilarActivity activity;

    public FindSimilarClickListener(FindSimilarActivity findSimilarActivity, int id) {
        this.id = id;
        this.activity = findSimilarActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            FindSimilarActivity.onCartClick(this.activity, view);
        } else {
            FindSimilarActivity.onBackClick(this.activity, view);
        }
    }
}
