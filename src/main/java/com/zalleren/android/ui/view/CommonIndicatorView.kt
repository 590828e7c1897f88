package com.zalleren.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Scroll indicator of a horizontal list: a 24dp track with a thumb. setIndicatorWidth sets the
 * thumb's width and scroll moves it to a position given in the parent's coordinates (the view's
 * own x is the start of the track).
 */
open class CommonIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE5E5E5") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF333333") }
    private val rect = RectF()
    private var indicatorWidth = (12 * density).toInt()
    private var thumbOffset = 0f

    fun setIndicatorWidth(width: Int) {
        indicatorWidth = width
        invalidate()
    }

    fun scroll(position: Float) {
        thumbOffset = position - x
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((24 * density).toInt(), widthMeasureSpec),
            resolveSize((3 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val left = thumbOffset.coerceIn(0f, (width - indicatorWidth).coerceAtLeast(0).toFloat())
        rect.set(left, 0f, left + indicatorWidth.coerceAtMost(width), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
