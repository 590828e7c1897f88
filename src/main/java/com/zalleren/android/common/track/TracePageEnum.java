/*
 * Maps activity classes to tracking page names, plus two flags per page. getPage and getPageName
 * scan the constants in declaration order and compare the activity's exact runtime class, so the
 * first match wins and a subclass of a listed activity matches nothing. ProductListActivity
 * appears twice, so these lookups always return SEARCH_RESULT and "searchlisting" for it and never
 * reach CATEGORY_PRODUCT_LIST.
 */
package com.zalleren.android.common.track;

import android.app.Activity;

import com.zalleren.android.business.flash.alias.FlashSaleActivity;
import com.zalleren.android.business.home.agglist.AggListActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.mine.FavouriteBActivity;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.business.order.v2.LogisticsActivity;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.business.order.v2.OrderListActivityV2;
import com.zalleren.android.business.pay.PayResultActivity;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.review.ReviewsPostsActivityV2;
import com.zalleren.android.business.review.v2.ReviewResultActivity;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.similar.FindSimilarActivity;
import com.zalleren.android.business.toplist.TopListActivity;
import com.zalleren.android.ui.activity.NotificationActivity;
import com.zalleren.android.ui.activity.RootActivity;

public enum TracePageEnum {
    /**
     * The constructor takes the class, the name, the page-id flag and then the pop flag; for
     * example, ORDER_DETAIL has no page id but does need the pop.
     */
    ROOT(RootActivity.class, "home", true, false),
    SEARCH_MAIN(SearchWordsActivity.class, "search", true, false),
    SEARCH_RESULT(ProductListActivity.class, "searchlisting", true, false),
    CATEGORY_PRODUCT_LIST(ProductListActivity.class, "categorylisting", true, false),
    ORDER_LIST(OrderListActivityV2.class, "orderlist", true, true),
    ORDER_DETAIL(OrderDetailActivityV2.class, "orderdetail", false, true),
    TRACK(LogisticsActivity.class, "track", true, true),
    PRODUCT_DETAIL(ProductActivity.class, "productdetail", true, false),
    FAVORITE(MyFavoritesActivity.class, "myfavorite", true, true),
    /**
     * FAVORITE and FAVORITE_B share the name "myfavorite", so getPageName cannot tell the two
     * activities apart.
     */
    FAVORITE_B(FavouriteBActivity.class, "myfavorite", true, true),
    NOTIFICATION(NotificationActivity.class, "notification", false, false),
    FLASH_SALE_B(FlashSaleActivity.class, "flashsale", true, false),
    PAY_SUCCESS(PayResultActivity.class, "paymentsuccess", false, true),
    REVIEW_RESULT(ReviewResultActivity.class, "reviewsuccess", false, true),
    REVIEWS_MAIN(ReviewsPostsActivityV2.class, "myreviews", false, false),
    BEST_SELLER(TopListActivity.class, "bestseller", true, false),
    NEW_IN(AggListActivity.class, "newin", true, false),
    FIND_SIMILAR(FindSimilarActivity.class, "findsimilar", true, false);
    
    private final Class<? extends Activity> mCls;
    private final boolean mHasPageId;
    private final String mParam;
    private final boolean mResumeNeedPop;

    TracePageEnum(Class<? extends Activity> mCls, String mParam, boolean mHasPageId, boolean mResumeNeedPop) {
        this.mCls = mCls;
        this.mParam = mParam;
        this.mHasPageId = mHasPageId;
        this.mResumeNeedPop = mResumeNeedPop;
    }

    /**
     * Returns null when no constant matches; a null activity throws a NullPointerException from
     * getClass.
     */
    public static TracePageEnum getPage(Activity activity) {
        for (TracePageEnum pageEnum : values()) {
            // == on Class objects is exact, so inheritance is ignored.
            if (activity.getClass() == pageEnum.getPageClass()) {
                return pageEnum;
            }
        }
        return null;
    }

    /**
     * Same scan as getPage, but an unmatched activity yields an empty string instead of null, so
     * callers need no null check.
     */
    public static String getPageName(Activity activity) {
        for (TracePageEnum pageEnum : values()) {
            if (activity.getClass() == pageEnum.getPageClass()) {
                return pageEnum.getParam();
            }
        }
        return "";
    }

    public Class<? extends Activity> getPageClass() {
        return this.mCls;
    }

    public String getParam() {
        return this.mParam;
    }

    /**
     * False only for ORDER_DETAIL, NOTIFICATION, PAY_SUCCESS, REVIEW_RESULT and REVIEWS_MAIN.
     */
    public boolean hasPageId() {
        return this.mHasPageId;
    }

    /**
     * True only for the order, tracking, favorite, payment-success and review-result pages, seven
     * constants in all.
     */
    public boolean isResumeNeedPop() {
        return this.mResumeNeedPop;
    }
}
