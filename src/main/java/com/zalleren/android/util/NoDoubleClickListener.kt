package com.zalleren.android.util

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one.
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    companion object {
        const val MIN_CLICK_DELAY_TIME = 1000L
    }

    private var lastClickTime = 0L

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            onNoDoubleClick(v)
        }
    }
}
