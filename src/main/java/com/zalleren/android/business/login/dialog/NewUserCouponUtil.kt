package com.zalleren.android.business.login.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.entity.coupon.Coupon
import com.zalleren.android.entity.coupon.CouponListInfo
import com.zalleren.android.request.RequestType
import com.zalleren.android.util.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A new user's coupons: a tip that they are in the account, and a popup that lists them with a
 * button to the coupons page.
 */
class NewUserCouponUtil {
    private val handler = Handler(Looper.getMainLooper())

    fun showPopupTips() {
        ToastUtil.showToast(R.string.new_user_coupon_received)
    }

    /** Asks which new-user coupons the user has, and shows them when there are some. */
    fun showCouponPopup() {
        MainScope().launch {
            val result = try {
                LitbService.with().path(LitbApi.HOME_PAGE_COUPON).asyncIO<BaseResultEntity<CouponListInfo>>()
            } catch (e: Throwable) {
                LogUtils.printException(e)
                null
            }
            result?.info?.let { handleCouponResult(this@NewUserCouponUtil, it, handler, RequestType.TYPE_NONE) }
        }
    }

    companion object {

        fun handleCouponResult(util: NewUserCouponUtil, info: CouponListInfo, handler: Handler, requestType: RequestType) {
            val coupons = info.couponList
            if (!info.hasCoupon || coupons.isNullOrEmpty()) {
                return
            }
            handler.post(object : Runnable { override fun run() {
                val activity = BoxApplication.getInstance().topActivity ?: return
                // the page in front is closing (the sign-in page that just signed the user in):
                // the popup waits for the page behind it to come back
                if (activity.isFinishing) {
                    handler.postDelayed(this, 100)
                    return
                }
                val dialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.new_user_coupon)
                    .setMessage(coupons.joinToString("\n") { couponText(activity, it) })
                    .setPositiveButton(R.string.my_conpons, null)
                    .create()
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener { onCouponDialogClick(dialog, requestType, it) }
                }
                dialog.show()
            } })
        }

        /** The popup's button: the popup closes and the coupons page opens. */
        fun onCouponDialogClick(dialog: Dialog, requestType: RequestType, view: View) {
            dialog.dismiss()
            WebUrlManager.openCoupon(BoxApplication.getInstance().topActivity)
        }

        private fun couponText(activity: Context, coupon: Coupon): String = when (coupon.coupon_kind) {
            1 -> "-${coupon.currencyCode.orEmpty()} ${coupon.coupon_amount ?: 0.0}"
            // coupon_discount is the share paid, as CouponBean.converBean reads it
            2 -> "-${100 - (coupon.coupon_discount ?: 0)}% ${activity.getString(R.string.percent_off)}"
            else -> activity.getString(R.string.FreeShippingLabel)
        }
    }
}
