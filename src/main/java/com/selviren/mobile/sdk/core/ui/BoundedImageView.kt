package com.selviren.mobile.sdk.core.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that measures itself within its minimum and maximum width and height.
 */
internal class BoundedImageView(context: Context) : AppCompatImageView(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth.coerceIn(minimumWidth, maxWidth.coerceAtLeast(minimumWidth))
        val height = measuredHeight.coerceIn(minimumHeight, maxHeight.coerceAtLeast(minimumHeight))
        setMeasuredDimension(width, height)
    }
}
