package com.zalleren.android.ui.view.fliptimerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One digit of the flip countdown clock.
 */
open class CountDownDigit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
