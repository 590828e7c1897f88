/*
 * Adds a drag past the ends of a RecyclerView. setUpOverScroll routes every touch on the list to
 * an OverScrollDecor. When the list cannot scroll further in the finger's direction, the decor
 * shifts the whole list by translation and, on release, animates the shift back. The state goes
 * from IDLE to a drag side, then to BOUNCE_BACK, then back to IDLE; each shift and each state
 * change is passed to the listeners.
 */
package com.telnedor.litbcore.widget.pulllayout.overscroll

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a list be dragged past its ends: the list moves with the finger (at half the distance) and
 * springs back when released. The listeners hear the offset and the state changes.
 */
class OverScrollDecor internal constructor(private val view: RecyclerView, private val horizontal: Boolean) {

    fun interface UpdateListener {
        fun onOverScrollUpdate(decor: OverScrollDecor, state: Int, offset: Float)
    }

    fun interface StateListener {
        fun onOverScrollStateChange(decor: OverScrollDecor, oldState: Int, newState: Int)
    }

    private var updateListener: UpdateListener? = null
    private var stateListener: StateListener? = null
    /**
     * One of the STATE_ constants below.
     */
    private var state = STATE_IDLE
    private var lastPosition = 0f
    /**
     * Current shift in pixels: positive when the start side is pulled, negative when the end side
     * is.
     */
    private var offset = 0f
    private var animator: ValueAnimator? = null

    fun setOverScrollUpdateListener(listener: UpdateListener) {
        updateListener = listener
    }

    fun setOverScrollStateListener(listener: StateListener) {
        stateListener = listener
    }

    private fun position(event: MotionEvent) = if (horizontal) event.rawX else event.rawY

    private fun canScroll(direction: Int) =
        if (horizontal) view.canScrollHorizontally(direction) else view.canScrollVertically(direction)

    private fun changeState(newState: Int) {
        val old = state
        state = newState
        // The listener is called even when old and new are the same state.
        stateListener?.onOverScrollStateChange(this, old, newState)
    }

    private fun moveTo(value: Float) {
        offset = value
        // The list itself is moved, not its content, so its scroll position stays unchanged during
        // the drag.
        if (horizontal) view.translationX = value else view.translationY = value
        updateListener?.onOverScrollUpdate(this, state, value)
    }

    /** Returns true when the event went to the over-scroll drag instead of the list. */
    internal fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN always returns false, so the list still sees the gesture start and can
                // scroll normally.
                lastPosition = position(event)
                // Cancelling a running animator also fires its end callback, which sets the state
                // to IDLE, so the drag state below must be set after this.
                animator?.cancel()
                animator = null
                // A bounce caught midway continues as a drag on the side shown by the sign of
                // offset.
                if (offset > 0f) changeState(STATE_DRAG_START_SIDE) else if (offset < 0f) changeState(STATE_DRAG_END_SIDE)
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = position(event) - lastPosition
                lastPosition = position(event)
                // A drag starts only at an end: moving 40 px down while the list cannot scroll up
                // enters START_SIDE.
                if (state == STATE_IDLE) {
                    when {
                        delta > 0 && !canScroll(-1) -> changeState(STATE_DRAG_START_SIDE)
                        delta < 0 && !canScroll(1) -> changeState(STATE_DRAG_END_SIDE)
                        else -> return false
                    }
                }
                // The shift follows half the finger's travel: the 40 px above moves the list by 20
                // px.
                val next = offset + delta / 2
                // When the shift would cross zero, it snaps to 0 and returns false, so the rest of
                // the move scrolls the list normally.
                if ((state == STATE_DRAG_START_SIDE && next <= 0f) || (state == STATE_DRAG_END_SIDE && next >= 0f)) {
                    moveTo(0f)
                    changeState(STATE_IDLE)
                    return false
                }
                moveTo(next)
                // Returning true consumes the move, so the list does not scroll while it is
                // shifted.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                    changeState(STATE_BOUNCE_BACK)
                    // The animation runs from the current shift down to 0. Each frame goes through
                    // moveTo, so UpdateListener sees the values with state BOUNCE_BACK.
                    animator = ValueAnimator.ofFloat(offset, 0f).apply {
                        duration = BOUNCE_BACK_DURATION
                        addUpdateListener { moveTo(it.animatedValue as Float) }
                        addListener(object : android.animation.AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                changeState(STATE_IDLE)
                            }
                        })
                        start()
                    }
                    // The release is consumed, so the list does not treat the end of a drag as a
                    // tap or a fling.
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_DRAG_START_SIDE = 1
        const val STATE_DRAG_END_SIDE = 2
        const val STATE_BOUNCE_BACK = 3
        private const val BOUNCE_BACK_DURATION = 300L
    }
}

object OverScrollDecoratorHelper {
    const val ORIENTATION_VERTICAL = 0
    const val ORIENTATION_HORIZONTAL = 1

    /** Adds the over-scroll drag to the list; orientation is ORIENTATION_VERTICAL or ORIENTATION_HORIZONTAL. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setUpOverScroll(recyclerView: RecyclerView, orientation: Int): OverScrollDecor {
        val decor = OverScrollDecor(recyclerView, orientation == ORIENTATION_HORIZONTAL)
        // This replaces any touch listener already set on the list. Any orientation other than
        // ORIENTATION_HORIZONTAL is treated as vertical.
        recyclerView.setOnTouchListener { _, event -> decor.onTouch(event) }
        return decor
    }
}
