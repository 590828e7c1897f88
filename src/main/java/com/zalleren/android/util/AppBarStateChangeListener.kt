package com.zalleren.android.util

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells whether an app bar is expanded, collapsed or in between, with its offset, each time it
 * moves.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    companion object {
        const val EXPANDED = 0
        const val COLLAPSED = 1
        const val IDLE = 2
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> COLLAPSED
            else -> IDLE
        }
        onStateChanged(appBarLayout, state, verticalOffset)
    }
}
