package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Progress ring of the video record button.
 */
open class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
