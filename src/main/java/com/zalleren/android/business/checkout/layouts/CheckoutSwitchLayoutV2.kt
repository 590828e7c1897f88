package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.util.AttributeSet

/** The checkout's switch row (shipping or duty insurance) in the single-package style. */
class CheckoutSwitchLayoutV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckoutSwitchLayout(context, attrs)
