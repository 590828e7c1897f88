package com.zalleren.android.base

import androidx.fragment.app.Fragment

/**
 * A fragment that learns when the user sees it: on each resume while not hidden, or when it is
 * shown after being hidden; onVisibleFirst only the first time.
 */
open class VisibilityFragment : Fragment() {
    private var seen = false

    /** Runs once, the first time the fragment is visible, before onVisibleFirst: its lazy setup. */
    open fun onShouldInit() {}

    /** Runs once, the first time the fragment is visible. */
    open fun onVisibleFirst() {}

    /** Runs each time the fragment becomes visible. */
    open fun onVisible() {}
    /** Whether the user sees the fragment now: resumed and not hidden. */
    fun isVisibleToUser(): Boolean = isResumed && !isHidden

    override fun onResume() {
        super.onResume()
        checkVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            checkVisible()
        }
    }

    private fun checkVisible() {
        if (isHidden) return
        if (!seen) {
            seen = true
            onShouldInit()
            onVisibleFirst()
        }
        onVisible()
    }
}
