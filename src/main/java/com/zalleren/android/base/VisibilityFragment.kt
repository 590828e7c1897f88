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

    /** Runs each time the fragment becomes visible, after onVisibleFirst the first time. */
    open fun onVisible() {}

    private fun checkVisible() {
        if (isHidden) return
        if (!seen) {
            seen = true
            onVisibleFirst()
        }
        onVisible()
    }
}
