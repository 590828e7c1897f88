/*
 * Shows one drop-down menu panel at a time beneath a thin divider, inside a vertical layout.
 * setAdapter must run first: it fills a rounded, white FrameLayout with one hidden view per
 * adapter item. setCurrentItem then makes exactly one child visible. It reports every child to the
 * open or close listener, so the listeners should be set before switching. getCurrentItem reads
 * the same children by index.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.RoundLayout
import com.zalleren.android.R

class DropMenuContainer @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributes, defStyle) {

    private var mAdapter: BaseMenuAdapter? = null

    private lateinit var mMenuContainerView: FrameLayout

    init {
        initLayout()
    }

    private fun initLayout() {
        orientation = VERTICAL

        val topShadow = View(context).apply {
            setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp)
        }

        // Two radius arguments are zero and two are 12dp, so only one pair of corners is rounded.
        mMenuContainerView = RoundLayout(context).apply {
            setRadius(0f, 0f, 12.dp.toFloat(), 12.dp.toFloat())
        }.apply {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            layoutParams = params
            setBackgroundColor(Color.WHITE)
        }

        addView(topShadow)
        addView(mMenuContainerView)
    }

    /**
     * Indexes the container's children, not adapter positions; an index past the end returns null
     * instead of throwing.
     */
    fun getCurrentItem(position: Int): View? {
        val children = mMenuContainerView.children
        return children.elementAtOrNull(position)
    }

    fun setAdapter(adapter: BaseMenuAdapter?) {
        if (adapter == null) throw IllegalArgumentException("adapter can not be null")

        mAdapter = adapter
        // Clearing first keeps views from an earlier adapter from staying mixed in with the new
        // ones.
        mMenuContainerView.removeAllViews()

        val count = mAdapter!!.getItemCount()
        for (i in 0 until count) {
            val itemView = mAdapter!!.getItemView(i, mMenuContainerView)
            // A null item view is skipped, so later child indices shift down by one relative to
            // adapter positions.
            itemView?.let {
                it.visibility = View.GONE
                mMenuContainerView.addView(it)
                // The cast holds because FrameLayout.addView converts or creates FrameLayout
                // params when the child has none of its own.
                val params = it.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER
                // Only the first menu wraps its content; every other menu is pinned at 300dp tall.
                params.height = if (i == 0) LayoutParams.WRAP_CONTENT else 300.dp
                it.layoutParams = params
            }
        }
    }

    fun setCurrentItem(position: Int) {
        // Every child fires a callback. With three children and position 1, the calls are
        // close(0), open(1), close(2). An out-of-range position hides all of them and fires close
        // for each.
        mMenuContainerView.children.forEachIndexed { index, view ->
            view.isVisible = index == position
            if (view.isVisible) {
                onMenuOpen?.invoke(index)
            } else {
                onMenuClose?.invoke(index)
            }
        }
    }

    /** Shows the menu of the tab at position. */
    fun showPositionTab(position: Int) {
        setCurrentItem(position)
    }

    private var onMenuOpen: ((Int) -> Unit)? = null
    private var onMenuClose: ((Int) -> Unit)? = null

    fun setOnMenuOpen(listener: (Int) -> Unit) {
        onMenuOpen = listener
    }

    fun setOnMenuClose(listener: (Int) -> Unit) {
        onMenuClose = listener
    }
}
