/*
 * Keeps one shared in-memory map from a screen class's canonical name to the TrackerEvent that
 * names that screen for tracking. initialize fills in the defaults, updateTrackEvent adds or
 * replaces one entry, and queryTrackerEvent looks one up by name. Lookups made before initialize
 * return null for every default screen. Calling initialize after updateTrackEvent puts the default
 * back over any override for the same class, so initialize has to run first.
 */
package com.zalleren.android.analytics.v2

import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.communityv2.CommunityRecommendFragment
import com.zalleren.android.business.flash.alias.FlashSaleActivity
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.listing.main.ProductListActivityV2
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.review.BabyReviewActivityV2
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.review.v2.ReviewResultActivity
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.search.result.SearchListActivity
import com.zalleren.android.business.search.result.SearchListActivityV2
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.ui.activity.BrowseHistoryActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.SettingsActivity

object TrackerDataHelper {

    /**
     * Keyed by the screenClass string, not by the event's screen name, so several keys can hold
     * events with the same name. The map is mutable and, as part of this object, lasts for the
     * life of the process.
     */
    private val screenList: MutableMap<String, TrackerEvent> = mutableMapOf()

    @JvmStatic
    fun queryTrackerEvent(fragmentName: String?): TrackerEvent? {
        // Returns null when fragmentName is null or nothing was stored under exactly that string.
        // Callers must pass the same form used for the keys, the full package-qualified canonical
        // name, not the simple class name.
        return screenList[fragmentName]
    }

    /**
     * Replaces any existing entry with the same screenClass, so it can override the defaults set in
     * initialize.
     */
    @JvmStatic
    fun updateTrackEvent(event: TrackerEvent) {
        // If screenClass is not yet a key, this adds a new entry instead of replacing one.
        screenList[event.screenClass] = event
    }

    /**
     * Each call writes every entry below again but removes nothing, so entries added by
     * updateTrackEvent for other classes stay in place.
     */
    fun initialize() {
        // Key and screenClass use the same canonical name, so updateTrackEvent with that event
        // replaces this exact entry.
        screenList[HomeFragment::class.java.canonicalName] = TrackerEvent(HomeFragment::class.java.canonicalName, "home")
        screenList[CommunityRecommendFragment::class.java.canonicalName] = TrackerEvent(CommunityRecommendFragment::class.java.canonicalName, "community.reviews")
        screenList[FlashSaleActivity::class.java.canonicalName] = TrackerEvent(FlashSaleActivity::class.java.canonicalName, "flashsale")
        screenList[AddressListActivity::class.java.canonicalName] = TrackerEvent(AddressListActivity::class.java.canonicalName, "placeorder.addressadmin")
        screenList[AddressActivity::class.java.canonicalName] = TrackerEvent(AddressActivity::class.java.canonicalName, "account.editaddress")
        screenList[CouponsActivity::class.java.canonicalName] = TrackerEvent(CouponsActivity::class.java.canonicalName, "placeorder.selectcoupon")
        screenList[OrderListActivityV2::class.java.canonicalName] = TrackerEvent(OrderListActivityV2::class.java.canonicalName, "order.orderlist")
        screenList[OrderDetailActivityV2::class.java.canonicalName] = TrackerEvent(OrderDetailActivityV2::class.java.canonicalName, "order.orderdetail")
        screenList[LogisticsActivity::class.java.canonicalName] = TrackerEvent(LogisticsActivity::class.java.canonicalName, "order.tracking")
        screenList[WritePackageReviewActivity::class.java.canonicalName] = TrackerEvent(WritePackageReviewActivity::class.java.canonicalName, "order.writereview")
        // Fragments and activities share one map, because the keys are plain class names with no
        // record of the kind of screen.
        screenList[MyLitbNewFragmentFeatureBV2::class.java.canonicalName] = TrackerEvent(MyLitbNewFragmentFeatureBV2::class.java.canonicalName, "account.home")
        screenList[SettingsActivity::class.java.canonicalName] = TrackerEvent(SettingsActivity::class.java.canonicalName, "account.setting")
        screenList[MyAccountActivity::class.java.canonicalName] = TrackerEvent(MyAccountActivity::class.java.canonicalName, "account.setting.account")
        screenList[ReviewsPostsActivityV2::class.java.canonicalName] = TrackerEvent(ReviewsPostsActivityV2::class.java.canonicalName, "account.myreiews")
        screenList[BrowseHistoryActivity::class.java.canonicalName] = TrackerEvent(BrowseHistoryActivity::class.java.canonicalName, "account.viewhistory")
        // ProductListActivity, SearchListActivity and both of their V2 classes all map to
        // "listing.searchresult", so a query for any of these four keys returns an event with that
        // same name.
        screenList[ProductListActivity::class.java.canonicalName] = TrackerEvent(ProductListActivity::class.java.canonicalName, "listing.searchresult")
        screenList[SearchListActivity::class.java.canonicalName] = TrackerEvent(SearchListActivity::class.java.canonicalName, "listing.searchresult")
        screenList[ProductListActivityV2::class.java.canonicalName] = TrackerEvent(ProductListActivityV2::class.java.canonicalName, "listing.searchresult")
        screenList[SearchListActivityV2::class.java.canonicalName] = TrackerEvent(SearchListActivityV2::class.java.canonicalName, "listing.searchresult")
        screenList[SearchWordsActivity::class.java.canonicalName] = TrackerEvent(SearchWordsActivity::class.java.canonicalName, "listing.searchword")
        // The two review list screens share "product.reviewlist" in the same way, so the name
        // alone does not tell them apart.
        screenList[ReviewTogetherActivity::class.java.canonicalName] = TrackerEvent(ReviewTogetherActivity::class.java.canonicalName, "product.reviewlist")
        screenList[BabyReviewActivityV2::class.java.canonicalName] = TrackerEvent(BabyReviewActivityV2::class.java.canonicalName, "product.reviewlist")
        screenList[NotificationActivity::class.java.canonicalName] = TrackerEvent(NotificationActivity::class.java.canonicalName, "notifcationcenter")
        screenList[ReviewResultActivity::class.java.canonicalName] = TrackerEvent(ReviewResultActivity::class.java.canonicalName, "review.success")
        // Like every entry here, this one overwrites any event stored earlier for ProductActivity
        // by updateTrackEvent whenever initialize runs again.
        screenList[ProductActivity::class.java.canonicalName] = TrackerEvent(ProductActivity::class.java.canonicalName, "product.detail")
        screenList[FavouriteBActivity::class.java.canonicalName] = TrackerEvent(FavouriteBActivity::class.java.canonicalName, "account.favourite")
    }
}
