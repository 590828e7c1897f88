/*
 * Scroll view that passes each scroll position change to one optional listener, with the view
 * itself, after the base class has handled it.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll view that hands each scroll step, with itself, to a listener.
 */
open class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var onScrollViewListener: ((CustomScrollView, Int, Int, Int, Int) -> Unit)? = null

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    fun setOnScrollViewListener(listener: ((CustomScrollView, Int, Int, Int, Int) -> Unit)?) {
        onScrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollViewListener?.invoke(this, l, t, oldl, oldt)
    }
}
