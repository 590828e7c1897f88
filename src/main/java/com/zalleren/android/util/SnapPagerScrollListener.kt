package com.zalleren.android.util

import android.content.Context
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells its listener which page a PagerSnapHelper's list snaps to: while it scrolls (ON_SCROLL) or
 * once it settles (ON_SETTLED); with notifyOnInit, the first page is told at the first scroll event.
 */
open class SnapPagerScrollListener(
    context: Context,
    private val snapHelper: PagerSnapHelper,
    private val behavior: Int,
    private val notifyOnInit: Boolean,
    private val listener: OnChangeListener
) : RecyclerView.OnScrollListener() {

    interface OnChangeListener {
        fun onSnapped(position: Int)
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ON_SCROLL || (notifyOnInit && snapPosition == RecyclerView.NO_POSITION)) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
        if (position != snapPosition) {
            snapPosition = position
            listener.onSnapped(position)
        }
    }

    companion object {
        const val ON_SCROLL = 0
        const val ON_SETTLED = 1
    }
}
