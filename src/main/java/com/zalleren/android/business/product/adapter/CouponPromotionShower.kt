/*
 * Callback that reveals the promotion row, inserts the coupon view into it and clears the model's
 * refresh-coupon flag.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import android.widget.LinearLayout
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView

/**
 * 显示促销区域并将优惠券视图插到最前面。
 */
internal class CouponPromotionShower(
    private val llPromotion: LinearLayout,
    private val couponView: DetailCouponView,
    private val item: ProductTitleInfoModel,
) : () -> Unit {

    override fun invoke() {
        llPromotion.visibility = View.VISIBLE
        // Index 0 puts the coupon ahead of any promotions already in the row.
        llPromotion.addView(couponView, 0)
        item.refreshUserCoupon = false
    }
}
