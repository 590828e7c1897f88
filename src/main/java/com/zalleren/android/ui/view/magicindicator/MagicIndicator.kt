package com.zalleren.android.ui.view.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holder of the community tabs' indicator.
 */
open class MagicIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
