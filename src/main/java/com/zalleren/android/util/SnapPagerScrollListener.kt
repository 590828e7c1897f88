package com.zalleren.android.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Tells the listener which page a snapping list stands on: when scrolling settles
 * (ON_SETTLED) or as soon as the snapped page changes while scrolling (ON_SCROLL). With
 * notifyOnInit the first page seen is told too; otherwise only changes are.
 */
open class SnapPagerScrollListener(
    private val context: Context,
    private val snapHelper: PagerSnapHelper,
    private val type: Int,
    private val notifyOnInit: Boolean,
    private val listener: OnChangeListener
) : RecyclerView.OnScrollListener() {
    private var snapPosition = RecyclerView.NO_POSITION

    fun interface OnChangeListener {
        fun onSnapped(position: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (type == ON_SCROLL || snapPosition == RecyclerView.NO_POSITION) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (type == ON_SETTLED && newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
        if (position == snapPosition) return
        val first = snapPosition == RecyclerView.NO_POSITION
        snapPosition = position
        if (!first || notifyOnInit) listener.onSnapped(position)
    }

    companion object {
        const val ON_SETTLED = 0
        const val ON_SCROLL = 1
    }
}
