/*
 * TabLayout that forwards each scroll of its tab strip, with new and old positions, to one
 * optional listener after the base class's handling.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tab strip of the product page's recommendations; it tells a listener when its tabs scroll.
 */
open class ObservableTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var onScrollListener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    /**
     * Replaces any earlier listener.
     */
    fun setOnScrollListener(listener: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        onScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.invoke(l, t, oldl, oldt)
    }
}
