package com.zalleren.android.business.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalleren.android.R
import com.zalleren.android.databinding.ItemCouponFloatingLayoutBinding

/**
 * The cart's floating coupon button: with coupons that can be used it tells their title, else
 * that none can; scrolling the list folds it to its icon (collapseAnim) and unfolds it again
 * (expandAnim).
 */
class CouponFloatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CouponFloatingType { COUPON_AVAILABLE, COUPON_UNAVAILABLE }

    private val binding = ItemCouponFloatingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun refreshState(type: CouponFloatingType, title: String?) {
        val available = type == CouponFloatingType.COUPON_AVAILABLE
        binding.tvLabel.text = if (available) title else context.getString(R.string.you_have_no_available_coupon)
        binding.ivMiniCoupon.isEnabled = available
    }

    fun expandAnim() {
        binding.llContent.visibility = VISIBLE
        binding.tvLabel.visibility = VISIBLE
    }

    fun collapseAnim() {
        binding.llContent.visibility = GONE
        binding.tvLabel.visibility = GONE
    }
}
