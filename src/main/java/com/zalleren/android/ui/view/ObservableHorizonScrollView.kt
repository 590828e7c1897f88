/*
 * Turns scroll position changes into two state events: SCROLL on the first change after idle, and
 * IDLE once 100 ms pass with no further change. The scrolling flag and the idle runnable, posted
 * on a main-looper handler, carry the state between steps.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.zalleren.android.ui.ObservableVerticalScrollView

/**
 * Horizontal scroll view that reports when scrolling starts and, 100 ms after the last scroll
 * step, when it stops (ObservableVerticalScrollView's states).
 */
open class ObservableHorizonScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var onScrollStateChanged: ((Int) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Guards that SCROLL is reported only once per burst of steps.
     */
    private var scrolling = false
    private val idle = Runnable {
        scrolling = false
        onScrollStateChanged?.invoke(ObservableVerticalScrollView.SCROLL_STATE_IDLE)
    }

    fun setOnScrollStateChanged(listener: (Int) -> Unit) {
        onScrollStateChanged = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            onScrollStateChanged?.invoke(ObservableVerticalScrollView.SCROLL_STATE_SCROLL)
        }
        // Each step pushes the idle report back. Example: steps at 0, 40 and 80 ms give one SCROLL
        // at 0 and IDLE at 180 ms.
        handler.removeCallbacks(idle)
        handler.postDelayed(idle, 100)
    }
}
