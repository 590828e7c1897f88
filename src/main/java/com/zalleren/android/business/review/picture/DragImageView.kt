package com.zalleren.android.business.review.picture

import android.content.Context
import android.util.AttributeSet
import photoview.PhotoView

/**
 * A review picture shown full size, zoomable like any photo view.
 */
class DragImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PhotoView(context, attrs)
