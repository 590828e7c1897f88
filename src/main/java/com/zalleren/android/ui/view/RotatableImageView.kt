package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Thumbnail image of the video view.
 */
open class RotatableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
