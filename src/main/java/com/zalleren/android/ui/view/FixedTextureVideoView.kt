package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * Video view of the product gallery. setFixedSize fixes the size it measures to (a size of 0
 * leaves the video's own measure).
 */
open class FixedTextureVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    private var fixedWidth = 0
    private var fixedHeight = 0

    fun setFixedSize(width: Int, height: Int) {
        fixedWidth = width
        fixedHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
