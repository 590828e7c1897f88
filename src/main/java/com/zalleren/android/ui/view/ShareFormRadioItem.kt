package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * One choice of the share form group.
 */
open class ShareFormRadioItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
