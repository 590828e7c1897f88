package com.telnedor.litbcore.widget.pulllayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The bulge at the end of a RightMoreListView: it swells from the right edge as the list is pulled
 * further.
 */
class WaterMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0D000000") }
    private val path = Path()
    private var fraction = 0f

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Sets how far the list is pulled: offset out of max, capped at 1. */
    fun setFraction(offset: Int, max: Float) {
        fraction = (offset / max).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (fraction <= 0f) return
        val w = width.toFloat()
        val h = height.toFloat()
        val bulge = w * fraction
        path.reset()
        path.moveTo(w, 0f)
        path.quadTo(w - bulge * 2, h / 2, w, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
