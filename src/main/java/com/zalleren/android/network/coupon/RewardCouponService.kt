package com.zalleren.android.network.coupon

import com.zalleren.android.request.HttpManager
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.ZeusJsonObjectRequest
import com.zalleren.android.util.AppUtil

/**
 * Claims the reward coupons that the signed-in user is due (e.g. after signing in or at
 * checkout); does nothing for a visitor.
 */
class RewardCouponService(listener: RequestResultListener?) :
    ZeusJsonObjectRequest(RequestType.TYPE_REWARD_COUPON_RECEIVE, listener) {

    fun get() {
        if (AppUtil.isLogin()) {
            HttpManager.getInstance().get(this)
        }
    }

    override fun getRequestMethod(): String = "/coupons/reward/receive"

    override fun parseSuccessResult(result: Any?): Any? = result
}
