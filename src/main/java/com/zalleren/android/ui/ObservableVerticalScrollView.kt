/*
 * ScrollView that reports scrolling or idle through one callback. A touch down or move sets drag
 * mode and reports SCROLL. A scroll change outside a drag reports SCROLL only when the state
 * changes. A 100 ms countdown is restarted on each such scroll and on finger lift, and it sets
 * IDLE when it runs out. So IDLE comes only after 100 ms with no further scroll, and detaching
 * cancels any countdown still pending.
 */
package com.zalleren.android.ui

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.zalleren.android.ui.view.OnScrollChanged

class ObservableVerticalScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ScrollView(context, attributeSet) {
    companion object {
        const val SCROLL_STATE_IDLE = 1
        const val SCROLL_STATE_SCROLL = 2
    }

    /**
     * Stays true from a down or move event until the next up or cancel, and scroll changes are
     * ignored while it is set.
     */
    var isDragState = false
    private var onScrollChangedListener: OnScrollChanged? = null
    private var onScrollStateChanged: ((Int) -> Unit)? = null
    var currentState = SCROLL_STATE_IDLE // 当前滚动状态
    /**
     * Runs 100 ms with 1 ms ticks that do nothing; only onFinish matters, and cancel followed by
     * start restarts the full 100 ms.
     */
    private val scrollCountTimer = object : CountDownTimer(100, 1) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            setScrollState(SCROLL_STATE_IDLE)
            onScrollStateChanged?.invoke(SCROLL_STATE_IDLE)
        }
    }

    init {
        initScrollView()
    }

    fun setOnScrollStateChanged(listener: (Int) -> Unit) {
        onScrollStateChanged = listener
    }

    private fun initScrollView() {
        onScrollChangedListener = object : OnScrollChanged {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (isDragState) {
                    //处于触发移动状态中
                    return
                }
                scrollCountTimer.cancel()
                // Fires the callback only on the change into SCROLL, not for every scrolled pixel.
                if (currentState != SCROLL_STATE_SCROLL) {
                    setScrollState(SCROLL_STATE_SCROLL)
                    onScrollStateChanged?.invoke(SCROLL_STATE_SCROLL)
                }
                scrollCountTimer.start()
            }

            override fun onTouch(isDown: Boolean) {
                isDragState = isDown
                if (isDown) {
                    scrollCountTimer.cancel()
                    // Runs on every move event too, so the callback can report SCROLL many times
                    // during one drag.
                    setScrollState(SCROLL_STATE_SCROLL)
                    onScrollStateChanged?.invoke(SCROLL_STATE_SCROLL)
                } else {
                    // If a fling follows the lift, each onScroll restarts this timer; otherwise
                    // IDLE follows 100 ms later.
                    scrollCountTimer.start()
                }
            }
        }
    }

    private fun setScrollState(state: Int) {
        currentState = state
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops onFinish from firing the callback after the view has left the window.
        scrollCountTimer.cancel()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedListener?.onScroll(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Move events count as down, which keeps isDragState true for the whole drag.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                onScrollChangedListener?.onTouch(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onScrollChangedListener?.onTouch(false)
            }
        }
        // The touch still reaches ScrollView, so scrolling works as usual and the listener only
        // watches.
        return super.onTouchEvent(ev)
    }
}
