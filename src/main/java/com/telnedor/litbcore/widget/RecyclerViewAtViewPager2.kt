/*
 * A RecyclerView for use inside a parent that also scrolls, such as ViewPager2, that decides
 * gesture by gesture whether the parent may intercept. On touch down it takes the gesture; on each
 * move it keeps the gesture only if the list can still scroll in the dominant direction.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {
    private var startX = 0
    private var startY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // The parent is blocked from the start, so it cannot take the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX: Int = ev.x.toInt()
                val endY: Int = ev.y.toInt()

                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)

                // Example: a touch that starts at (100,50) and moves to (40,60) gives disX 60 >
                // disY 10, so the move counts as horizontal. canScrollHorizontally(60) checks
                // scrolling toward the end; if the list is already at its end, the parent may
                // intercept.
                if (disX > disY) {
                    parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY))
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The block is released at the end of the gesture, so the next touch starts
                // without it.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
