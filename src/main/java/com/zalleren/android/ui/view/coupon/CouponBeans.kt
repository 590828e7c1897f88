package com.zalleren.android.ui.view.coupon

import com.zalleren.android.ui.view.detailcouponview.CouponBean
import kotlinx.serialization.Serializable

/**
 * Body of the new-user coupon queries: the coupons, in data.
 */
@Serializable
class CouponBeans(val data: ArrayList<CouponBean>? = null)
