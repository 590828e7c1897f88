/*
 * Handles clicks on a product in the community explore list. Which constructor is called decides
 * the action, because the two constructors differ only in the order of the holder and product
 * parameters.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

// Routes a click on an explore item to the CommunityExploreItemAdapter handler selected by the constructor used.
public final class CommunityExploreItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final int index;
    public final CommunityExploreAdapter.CommunityExploreItemAdapter adapter;
    public final CommunityExploreData.OrderProductDto.ProductDto product;

    /**
     * Holder before product sets index 0, which routes clicks to onPictureClick.
     */
    public CommunityExploreItemClickListener(final CommunityExploreAdapter.CommunityExploreItemAdapter adapter, final BaseViewHolder holder, final CommunityExploreData.OrderProductDto.ProductDto product) {
        this.index = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    /**
     * Product before holder sets index 1, which reaches onCollectClick through the default branch.
     * Swapping the argument order at a call site therefore changes the action.
     */
    public CommunityExploreItemClickListener(final CommunityExploreAdapter.CommunityExploreItemAdapter adapter, final CommunityExploreData.OrderProductDto.ProductDto product, final BaseViewHolder holder) {
        this.index = 1;
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default: {
                CommunityExploreAdapter.CommunityExploreItemAdapter.onCollectClick(this.adapter, this.product, this.holder, view);
                break;
            }
            case 0: {
                // The picture handler takes the holder before the product, while the collect
                // handler takes the product first.
                CommunityExploreAdapter.CommunityExploreItemAdapter.onPictureClick(this.adapter, this.holder, this.product, view);
                break;
            }
        }
    }
}
