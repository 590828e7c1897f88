/*
 * Extends ListView so a scroll listener can also hear every scroll position change:
 * setOnScrollListener keeps the listener when it is an OnXScrollListener, and onScrollChanged
 * passes this list to it.
 */
package com.zalleren.android.ui.widget.xlistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.ListView

/**
 * List whose scroll listener may also be an OnXScrollListener, which hears onXScrolling while
 * the list scrolls.
 */
open class XListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    interface OnXScrollListener : AbsListView.OnScrollListener {
        fun onXScrolling(view: View)
    }

    private var xScrollListener: OnXScrollListener? = null

    override fun setOnScrollListener(listener: OnScrollListener?) {
        // Any other listener, or null, clears the kept one, so an earlier OnXScrollListener stops
        // hearing onXScrolling.
        xScrollListener = listener as? OnXScrollListener
        super.setOnScrollListener(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        xScrollListener?.onXScrolling(this)
    }
}
