package com.zalleren.android.ui.view.fliptimerview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Text of one half of a flip clock digit.
 */
open class AlignedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
