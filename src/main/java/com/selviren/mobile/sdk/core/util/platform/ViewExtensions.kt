package com.selviren.mobile.sdk.core.util.platform

import android.os.SystemClock
import android.view.View
import kotlin.math.min

/**
 * A click listener that ignores the clicks that follow a click within [INTERVAL_MS].
 */
internal class SingleClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= INTERVAL_MS) {
            lastClick = now
            onClick.invoke(v)
        }
    }

    private companion object {
        const val INTERVAL_MS = 1000L
    }
}

internal fun View.setSingleClickListener(listener: SingleClickListener) = setOnClickListener(listener)

/**
 * The exact measure specs of a view that wants [desiredWidth] by [desiredHeight], bounded by its
 * parent's specs and by [maxWidth] and [maxHeight].
 */
internal fun measureSize(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int,
    desiredWidth: Int,
    maxWidth: Int,
    desiredHeight: Int,
    maxHeight: Int
): Pair<Int, Int> = resolve(widthMeasureSpec, desiredWidth, maxWidth) to resolve(heightMeasureSpec, desiredHeight, maxHeight)

private fun resolve(measureSpec: Int, desired: Int, max: Int): Int {
    val size = View.MeasureSpec.getSize(measureSpec)
    val value = when (View.MeasureSpec.getMode(measureSpec)) {
        View.MeasureSpec.EXACTLY -> size
        View.MeasureSpec.AT_MOST -> min(min(desired, size), max)
        else -> min(desired, max)
    }
    return View.MeasureSpec.makeMeasureSpec(value, View.MeasureSpec.EXACTLY)
}
