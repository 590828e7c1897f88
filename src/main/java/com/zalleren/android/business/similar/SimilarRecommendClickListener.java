package com.zalleren.android.business.similar;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The id is fixed by which constructor is used, not passed in. Parameter order tells them apart:
 * holder first gives id 0, an item click. Adapter first gives id 1, add to cart.
 */
public final class SimilarRecommendClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ BaseViewHolder viewHolder;
    public final /* synthetic */ FindSimilarAdapter adapter;
    public final /* synthetic */ SimilarRecommendEntity entity;

    public /* synthetic */ SimilarRecommendClickListener(BaseViewHolder baseViewHolder, FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity) {
        this.id = 0;
        this.viewHolder = baseViewHolder;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
    }

    public /* synthetic */ SimilarRecommendClickListener(FindSimilarAdapter findSimilarAdapter, SimilarRecommendEntity similarRecommendEntity, BaseViewHolder baseViewHolder) {
        this.id = 1;
        this.adapter = findSimilarAdapter;
        this.entity = similarRecommendEntity;
        this.viewHolder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.id != 0) {
            FindSimilarAdapter.onAddToCartClick(this.adapter, this.entity, this.viewHolder, view);
        } else {
            FindSimilarAdapter.onItemClick(this.viewHolder, this.adapter, this.entity, view);
        }
    }
}
