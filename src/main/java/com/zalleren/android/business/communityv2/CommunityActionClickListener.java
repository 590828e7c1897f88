/*
 * Packs up to four untyped values and an index into one click listener shared by unrelated
 * screens: community explore, listing filters, saved products, payment and review results, and a
 * feature-switch dialog. On a click, the index picks a static handler and the stored values are
 * cast to the types that handler takes. Because the fields are Object, the compiler cannot check
 * that a caller filled each slot correctly, and a wrong type shows up as a ClassCastException only
 * when the view is clicked.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.listing.FilterAttrRootProvider;
import com.zalleren.android.business.listing.FilterChildNodeAttrAdapter;
import com.zalleren.android.business.listing.FilterMenuAttrAdapter;
import com.zalleren.android.business.listing.FilterSideAttrRootNode;
import com.zalleren.android.business.mine.GridInvaildProductViewHolder;
import com.zalleren.android.business.mine.GridProductViewHolder;
import com.zalleren.android.business.pay.PayResultProductModel;
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.business.review.v2.ReviewResultAdapter;
import com.zalleren.android.business.review.v2.ReviewResultProductModel;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.uat.MsiteFeatureABChooseActivity;

import kotlin.jvm.functions.Function1;

// Routes a click to the handler selected by index; the meaning of the captured values depends on the index.
public final class CommunityActionClickListener implements View.OnClickListener {
    /**
     * 0 to 7 select named handlers; any other value reaches the feature-switch dialog's confirm
     * handler.
     */
    public final int index;
    /**
     * The type in each slot depends on the index. For example, first is a CheckBox at index 3 and
     * a PaymentResultAdapter at index 6.
     */
    public final Object first;
    public final Object second;
    public final Object extra;
    public final Object third;

    /**
     * This form stores the view holder in extra and the fourth argument in third; the next constructor stores them
     * the other way round, so argument order depends on which one is called.
     */
    public CommunityActionClickListener(final Object first, final Object second, final BaseViewHolder holder, final Object third, final int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.extra = holder;
        this.third = third;
    }

    /**
     * Here the third argument goes to third and the fourth to extra; each index's handler expects specific types in each
     * slot.
     */
    public CommunityActionClickListener(final Object first, final Object second, final Object third, final Object extra, final int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    /**
     * Fixes index 7 for the review-result case, so callers of this form cannot pick another
     * handler. The holder goes into extra and the string into third, matching the casts in case 7.
     */
    public CommunityActionClickListener(final BaseViewHolder baseViewHolder, final ReviewResultProductModel reviewResultProductModel, final ReviewResultAdapter reviewResultAdapter, final String s) {
        this.index = 7;
        this.extra = baseViewHolder;
        this.first = reviewResultProductModel;
        this.second = reviewResultAdapter;
        this.third = s;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 7: {
                ReviewResultAdapter.onRecommendProduct((BaseViewHolder)this.extra, (ReviewResultProductModel)this.first, (ReviewResultAdapter)this.second, (String)this.third, view);
                break;
            }
            case 6: {
                // The holder is read from extra and the product model from third, following the
                // first constructor's slot order.
                PaymentResultAdapter.openProductDetail((PaymentResultAdapter)this.first, (String)this.second, (BaseViewHolder)this.extra, (PayResultProductModel)this.third, view);
                break;
            }
            case 5: {
                // Cases 5 and 4 share one slot layout: callback in first, entity in second, view
                // holder in third and ProductInfo in extra.
                GridProductViewHolder.onRemoveClick((Function1)this.first, (ProductItemEntity)this.second, (GridProductViewHolder)this.third, (ProductInfo)this.extra, view);
                break;
            }
            case 4: {
                ((GridInvaildProductViewHolder)this.third).dispatchRemoveClick((Function1)this.first, (ProductItemEntity)this.second, (GridInvaildProductViewHolder)this.third, (ProductInfo)this.extra, view);
                break;
            }
            case 3: {
                // Cases 3 and 2 use the same slots (CheckBox, adapter, FilterValue, holder) and
                // differ only in the adapter class.
                FilterMenuAttrAdapter.onCoverItemClick((CheckBox)this.first, (FilterMenuAttrAdapter)this.second, (FilterValue)this.third, (BaseViewHolder)this.extra, view);
                break;
            }
            case 2: {
                FilterChildNodeAttrAdapter.onCoverItemClick((CheckBox)this.first, (FilterChildNodeAttrAdapter)this.second, (FilterValue)this.third, (BaseViewHolder)this.extra, view);
                break;
            }
            case 1: {
                // Here the holder comes from extra and the root node from third.
                FilterAttrRootProvider.handleAttrTitleClick((BaseNode)this.first, (FilterAttrRootProvider)this.second, (BaseViewHolder)this.extra, (FilterSideAttrRootNode)this.third, view);
                break;
            }
            case 0: {
                CommunityExploreAdapter.onShowAllClick((CommunityExploreAdapter.CommunityExploreItemAdapter)this.first, (CommunityExploreData.OrderProductDto)this.second, (CommunityExploreAdapter)this.third, (BaseViewHolder)this.extra, view);
                break;
            }
            default: {
                // Reached for any index not listed. Both EditTexts come from first and second, the
                // activity from third and the dialog from extra.
                MsiteFeatureABChooseActivity.onAddKeyConfirmClicked((EditText)this.first, (EditText)this.second, (MsiteFeatureABChooseActivity)this.third, (CommonDialog)this.extra, view);
                break;
            }
        }
    }
}
