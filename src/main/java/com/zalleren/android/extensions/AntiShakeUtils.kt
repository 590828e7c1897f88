package com.zalleren.android.extensions

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Tells a repeated tap from a real one: a second click on the same view within
 * MIN_CLICK_INTERVAL_MS of the last accepted one is invalid.
 */
object AntiShakeUtils {
    const val MIN_CLICK_INTERVAL_MS = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    @JvmStatic
    fun isInvalidClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[view]
        if (last != null && now - last < MIN_CLICK_INTERVAL_MS) {
            return true
        }
        lastClicks[view] = now
        return false
    }
}
