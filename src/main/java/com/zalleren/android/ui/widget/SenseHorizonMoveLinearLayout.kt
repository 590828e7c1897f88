package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

/**
 * Layout that notices a horizontal finger move over it (more sideways than up or down, past the
 * touch slop) and runs its callback, while the touch still reaches its children.
 */
open class SenseHorizonMoveLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var onHorizonMove: (() -> Unit)? = null

    fun setOnHorizonMoveCallback(callback: () -> Unit) {
        onHorizonMove = callback
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    onHorizonMove?.invoke()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
