package com.zalleren.android.business.similar;

import android.view.View;

/**
 * The id chooses the action. Zero goes back, and any nonzero id opens the cart.
 */
public final class FindSimilarClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ FindSimilarActivity activity;

    public /* synthetic */ FindSimilarClickListener(FindSimilarActivity findSimilarActivity, int i) {
        this.id = i;
        this.activity = findSimilarActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.id != 0) {
            FindSimilarActivity.onCartClick(this.activity, view);
        } else {
            FindSimilarActivity.onBackClick(this.activity, view);
        }
    }
}
