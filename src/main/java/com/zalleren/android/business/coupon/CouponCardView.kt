package com.zalleren.android.business.coupon

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The card that holds one coupon of a coupon list (root of item_coupon_card_layout). */
class CouponCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr)
