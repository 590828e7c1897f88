package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * Grid of sub-categories built into a list row, showing all its rows.
 */
open class InbuildGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    /** Measures every row, so the grid is as tall as its content inside a scrolling parent. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
