/*
 * Each draw rebuilds a circle centred in the view with a radius of half the shorter side. It clips
 * the canvas to that circle, fills it with the background paint, then lets the image draw inside
 * the clip.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image clipped to the largest circle that fits the view (avatars).
 */
open class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val circle = Path()
    /**
     * Stays transparent until setCircleBackgroundColor is called.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }

    /** Fills the circle behind the image with color. */
    fun setCircleBackgroundColor(@ColorInt color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        // For example, a 200×100 view gets centre (100, 50) and radius 50, and nothing draws
        // outside that circle.
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.clipPath(circle)
        // The fill comes before the image, so it shows only through the image's transparent parts.
        canvas.drawPath(circle, backgroundPaint)
        super.onDraw(canvas)
    }
}
