package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Text view of the tracking number rows.
 */
open class CBAlignTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr)
