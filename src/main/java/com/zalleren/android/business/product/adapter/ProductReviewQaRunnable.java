/*
 * Wraps one of three ProductAdapter display steps for a review and Q&A model and its view holder,
 * chosen by an action code. This lets the step be handed to anything that runs a Runnable and be
 * performed later.
 */
package com.zalleren.android.business.product.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.product.services.ProductReviewQaModel;

public final class ProductReviewQaRunnable implements Runnable {

    // Selects which adapter task runs
    public final int action;
    public final ProductReviewQaModel model;
    public final BaseViewHolder holder;

    public ProductReviewQaRunnable(ProductReviewQaModel model, BaseViewHolder holder, int action) {
        this.action = action;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ProductAdapter.showReviewQaTags(model, holder);
                return;
            case 1:
                ProductAdapter.showReviewQaSummary(model, holder);
                return;
            // Codes other than 0 and 1 run the details step.
            default:
                ProductAdapter.showReviewQaDetails(model, holder);
                return;
        }
    }

}
