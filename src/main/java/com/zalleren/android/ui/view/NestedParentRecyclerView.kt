package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Outer list of the product and order pages. Its last row (the recommendation tabs) sticks: once
 * that row's top reaches stickyHeight from the list's top, the sticky listener hears true, and
 * false when it moves back down.
 */
open class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var stickyHeight = 0
    private var stickyListener: ((Boolean) -> Unit)? = null
    private var isSticky = false

    fun setStickyHeight(height: Int) {
        stickyHeight = height
    }

    fun setStickyListener(listener: (Boolean) -> Unit) {
        stickyListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val lastRow = getChildAt(childCount - 1)
        val itemCount = adapter?.itemCount ?: 0
        val sticky = lastRow != null && itemCount > 0 &&
            getChildAdapterPosition(lastRow) == itemCount - 1 && lastRow.top <= stickyHeight
        if (sticky != isSticky) {
            isSticky = sticky
            stickyListener?.invoke(sticky)
        }
    }

    companion object {
        /** A posted scroll to position. */
        @JvmStatic
        fun runPostedAction(view: NestedParentRecyclerView, position: Int) {
            view.scrollToPosition(position)
        }
    }
}
