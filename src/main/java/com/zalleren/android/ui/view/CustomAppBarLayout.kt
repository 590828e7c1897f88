/*
 * Watches touch events passing through an AppBarLayout and reports vertical drags, finger lifts
 * and cancels to optional callbacks, without consuming anything.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class CustomAppBarLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AppBarLayout(context, attributeSet) {

    var downX: Float = 0.0f
    var downY: Float = 0.0f

    var onVerticalMove: (() -> Unit)? = null
    var onActionUp: (() -> Unit)? = null
    var onActionCancel: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.run {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Any nonzero vertical distance from the down point counts, so a 0.5 px drift
                    // fires onVerticalMove, and it fires again on every later move off that row.
                    val offsetY = y - downY
                    if (abs(offsetY) > 0) {
                        onVerticalMove?.invoke()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    onActionUp?.invoke()
                }
                MotionEvent.ACTION_CANCEL -> {
                    onActionCancel?.invoke()
                }
            }
        }
        // A null event skips the callbacks, and the superclass still handles every event.
        return super.dispatchTouchEvent(ev)
    }
}
