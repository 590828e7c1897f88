package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * Product image of a fixed square shape: its height follows its measured width. It is a
 * SelectableRoundedImageView, so callers may round its corners.
 */
open class FixedShapeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SelectableRoundedImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}
