/*
 * Callbacks through which the account tab's presenters hand data to its page. MineView covers the
 * user, orders, coupons, messages and banner, and RecommendView a product list loaded page by
 * page.
 */
package com.zalleren.android.business.account.contract

import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.Advertisement

/**
 * What the account tab's presenter shows on its page.
 */
interface MineContract {

    interface MineView {
        fun showAdvertiseBanner(advertisement: Advertisement?)
        /**
         * MinePresenterImpl passes the counts in the order of its COUNTED_ORDERS: unpaid,
         * processing, shipped, then the review count as reviewPoints.
         */
        fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, reviewPoints: Int)
        fun showCouponCount(couponCount: Int)
        fun showErrorToast()
        fun showHasNewMessage(hasNewMsg: Boolean)
        fun showLoginView()
        /**
         * Gets one joined line of coupon offers, or null when there are none or the request
         * failed.
         */
        fun showNewUserCoupon(coupon: String?)
        fun showNotification(info: PersonalNotification?)
        fun showUserName(userName: String?)
        fun showUnLoginView()
        fun showPendingOrderInfo(order: OrderItemInfo?)
        fun showPost(isShowPost: Boolean)
        fun showFavoriteCount(favoriteCount: Int?)
        fun showViewedCount(count: Int)
        fun loading(isShow: Boolean)
    }

    /** A list of products page by page, as MineRecommendPresenterImpl hands them on. */
    interface RecommendView {
        fun initData(items: List<HomeProductEntity>?)
        fun loadMoreData(items: List<HomeProductEntity>?)
        fun loadMoreEnd()
        fun loadMoreComplete()
    }
}
