/*
 * Parses a coupon-list JSON response and drives a coupon view from it. Nothing runs once the
 * wrapper is destroyed. A null body, a result other than "success", or any exception goes to the
 * wrapper's failure path. A missing info, a false hasCoupon or an empty list calls onNoCoupon
 * instead. Otherwise the root layout is shown, onShowCoupons runs, and the converted coupons go to
 * the view together with onDataSet.
 */
package com.zalleren.android.ui.view.coupon

import android.text.TextUtils
import android.view.View
import com.telnedor.litbcore.utils.LogUtils
import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.HttpException
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbResponse
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.request.RequestResultCallback
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * Subclassing TypeToken keeps the nested generic arguments, so Gson can build the CouponListInfo
 * inside BaseResultEntity.
 */
private class CouponResultType : TypeToken<BaseResultEntity<CouponListInfo?>>()

class FetchCouponDataCallback(
    private val wrapper: LitbRequestWrapper,
    private val onNoCoupon: () -> Unit,
    private val view: HomeCouponView,
    private val onShowCoupons: () -> Unit,
    private val onDataSet : () -> Unit
): RequestResultCallback{
    override fun onResponse(result: JSONObject?) {
        if (wrapper.isDestroy) return
        result?: kotlin.run {
            val error = HttpException(-1, "An unknown error")
            wrapper.failure(LitbError.wrap(error, LitbResponse.error()))
            return
        }
        try {
            val dataBean: BaseResultEntity<CouponListInfo?> =
                GsonUtils.getGsonInstance().fromJson(
                    result.toString(),
                    CouponResultType().type
                )
            wrapper.apply {
                chuckHttpLog(dataBean)
                // A non-success result is reported through the wrapper's failure callback
                if (!TextUtils.equals(dataBean.result, "success")) {
                    val error = HttpException(dataBean.code ?: -1, dataBean.errorMsg ?: "An unknown error")
                    LogUtils.printException(error)
                    wrapper.failure(LitbError.wrap(error, LitbResponse.error()))
                    return
                }
                val info = dataBean.info ?: return onNoCoupon()
                // A null couponList makes the elvis yield true, so a null list counts as no
                // coupon, just as an empty one does.
                if (!info.hasCoupon || info.couponList?.isEmpty() ?: true) return onNoCoupon()
                view.binding.rlCouponRoot?.visibility = View.VISIBLE
                onShowCoupons.invoke()
                val couponList = info.couponList?.map {
                    // Each coupon is converted with the same info-level received value.
                    CouponBean.converBean(it, info.received)
                }?.toMutableList() ?: arrayListOf()
                view.setData(ArrayList(couponList),onDataSet)
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by the view or the callbacks above, not only
            // parse errors, and reports them as failures.
            wrapper.failure(LitbError.wrap(e, LitbResponse.error()))
        }
    }

}
