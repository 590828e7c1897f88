/*
 * Keeps the total and the zero-based current index, and each setter rewrites the text from both,
 * so they may be set in either order.
 */
package com.zalleren.android.ui.widget.pagerindicator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Page indicator of the gallery's pictures: shows "current/total", counting from 1.
 */
open class LitbReviewImagesIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var total = 0
    private var currentIndex = 0

    fun setTotal(total: Int) {
        this.total = total
        show()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        show()
    }

    private fun show() {
        // Index 0 of 5 shows "1/5"; before any setter is called it shows "1/0".
        text = "${currentIndex + 1}/$total"
    }
}
