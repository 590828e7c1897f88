/*
 * Click listener for one FindSimilarAdapter item that carries its view holder, adapter and entity.
 * The constructor used sets the id, so the order of the same three arguments picks the handler.
 * Holder first gives id 0 and the item click; adapter first gives id 1 and add-to-cart.
 */
package com.zalleren.android.business.similar;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SimilarRecommendClickListener implements View.OnClickListener {
    public final int id;
    public final BaseViewHolder viewHolder;
    public final FindSimilarAdapter adapter;
    public final SimilarRecommendEntity entity;

    public SimilarRecommendClickListener(BaseViewHolder baseViewHolder, FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity) {
        this.id = 0;
        this.viewHolder = baseViewHolder;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
    }

    public SimilarRecommendClickListener(FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity, BaseViewHolder baseViewHolder) {
        this.id = 1;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
        this.viewHolder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Each handler takes its arguments in the same order as the constructor that selected it.
        if (this.id != 0) {
            FindSimilarAdapter.onAddToCartClick(this.adapter, this.entity, this.viewHolder, view);
        } else {
            FindSimilarAdapter.onItemClick(this.viewHolder, this.adapter, this.entity, view);
        }
    }
}
