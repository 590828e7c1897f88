package com.zalleren.android.base

import androidx.fragment.app.Fragment

/**
 * A fragment that learns when the user first sees it: on its first resume while not hidden, or
 * when it is first shown after being hidden.
 */
open class VisibilityFragment : Fragment() {
    private var seen = false

    /** Runs once, the first time the fragment is visible. */
    open fun onVisibleFirst() {}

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
        if (!seen && !isHidden) {
            seen = true
            onVisibleFirst()
        }
    }
}
