package com.telnedor.litbcore.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets through one click in each interval; the clicks between are dropped.
 */
interface OnLazyClickListener : View.OnClickListener {

    fun onLazyClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = v.getTag(TAG_LAST_CLICK) as? Long
        if (last == null || now - last >= INTERVAL) {
            v.setTag(TAG_LAST_CLICK, now)
            onLazyClick(v)
        }
    }

    companion object {
        const val INTERVAL = 500L
        private const val TAG_LAST_CLICK = -9
    }
}
