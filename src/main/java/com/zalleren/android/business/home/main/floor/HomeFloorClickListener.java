/*
 * Dispatches clicks for five unrelated views: a new-user banner, a category menu reset, two kinds
 * of SKU tile and a review translate button. One class handles all of them, and its integer mode
 * picks the static handler. Four Object slots and a position are captured at construction and cast
 * back to the types the chosen handler expects when the click arrives.
 */
package com.zalleren.android.business.home.main.floor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.business.listing.CategoryMenuAdapter;
import com.zalleren.android.business.listing.FilterMenuAttrAdapter;
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout;
import com.zalleren.android.business.review.ReviewTogetherAdapter;
import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.product.ProductItemReviewEntity;
import com.zalleren.android.entity.product.SkuInfoValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class HomeFloorClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The slot names do not describe their contents in most modes; in mode 0 subject is a List and
     * recycler the banner card, while in modes 2 and 3 subject is the SkuInfoValue and recycler a
     * Function1.
     */
    public final Object subject;
    public final Object recycler;
    public final Object text;
    public final Object filter;
    public final int position;

    /**
     * General constructor: the caller picks the mode and must supply objects of the types that
     * branch casts to, or the click fails with ClassCastException.
     */
    public HomeFloorClickListener(Object subject, Object recycler, Object text, Object filter, int position, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.recycler = recycler;
        this.text = text;
        this.filter = filter;
        this.position = position;
    }

    /**
     * Fixes mode 1 for the category menu; the parameter order puts position before the filter
     * adapter, unlike the general constructor.
     */
    public HomeFloorClickListener(CategoryMenuAdapter adapter, RecyclerView recycler, TextView text, int position, FilterMenuAttrAdapter filter) {
        this.mode = 1;
        this.subject = adapter;
        this.recycler = recycler;
        this.text = text;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 3 are matched exactly; any other value, such as 4, reaches the review
        // translate handler, which reads text and filter as two TextViews.
        switch (this.mode) {
            case 0: HomeNewUserBannerCard.onBannerClick((List) this.subject, (HomeNewUserBannerCard) this.recycler, (HomeFloorEntity) this.text, (String) this.filter, this.position, v); return;
            case 1: CategoryMenuAdapter.onAttrResetClick((CategoryMenuAdapter) this.subject, (RecyclerView) this.recycler, (TextView) this.text, this.position, (FilterMenuAttrAdapter) this.filter, v); return;
            case 2: ProductTiledSkuLayout.SkuImageViewHolder.onItemClick((SkuInfoValue) this.subject, (Function1) this.recycler, (Function5) this.text, (ProductTiledSkuLayout.SkuImageViewHolder) this.filter, this.position, v); return;
            case 3: ProductTiledSkuLayout.SkuInfoViewHolder.onItemClick((SkuInfoValue) this.subject, (Function1) this.recycler, (Function5) this.text, (ProductTiledSkuLayout.SkuInfoViewHolder) this.filter, this.position, v); return;
            default: ReviewTogetherAdapter.onTranslateClicked((ProductItemReviewEntity.ItemReviewInfo) this.subject, (ReviewTogetherAdapter) this.recycler, (TextView) this.text, (TextView) this.filter, this.position, v);
        }
    }
}
