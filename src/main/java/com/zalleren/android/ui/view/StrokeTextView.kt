package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * User name text drawn over gallery images.
 */
open class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
