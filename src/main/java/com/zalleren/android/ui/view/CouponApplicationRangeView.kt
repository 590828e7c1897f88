package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Shows the range a coupon applies to.
 */
open class CouponApplicationRangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
