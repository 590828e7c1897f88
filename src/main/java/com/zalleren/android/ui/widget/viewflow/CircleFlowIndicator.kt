/*
 * Draws one dot for each real banner of the attached ViewFlow: the current banner's dot is opaque
 * white and the others are half-transparent white. The flow drives it, since setViewFlow sets
 * where the count comes from and onSwitched stores the shown position and redraws.
 */
package com.zalleren.android.ui.widget.viewflow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Row of dots under a ViewFlow, one for each real banner; the dot of the banner shown is filled.
 */
open class CircleFlowIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * At density 2 these come to 6 px and 12 px.
     */
    private val radius = 3 * density
    private val spacing = 6 * density
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80FFFFFF") }
    private var viewFlow: ViewFlow? = null
    private var current = 0

    fun setViewFlow(flow: ViewFlow) {
        viewFlow = flow
        requestLayout()
    }

    /** Called by the flow when it shows the banner at position. */
    fun onSwitched(view: View?, position: Int) {
        current = position
        invalidate()
    }

    private fun count(): Int = viewFlow?.realCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = count()
        // Adds up the dot diameters and the gaps between dots; 3 dots at density 2 give 3 * 12 + 2
        // * 12 = 60 px plus padding. With no dots there is no gap term.
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = count()
        if (count <= 0) return
        // Wraps the position into the dot range; position 7 with 3 banners fills dot 1.
        val active = current % count
        val contentWidth = count * 2 * radius + (count - 1) * spacing
        // Centres the row of dots, with x starting at the first dot's centre.
        var x = (width - contentWidth) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == active) activePaint else inactivePaint)
            x += 2 * radius + spacing
        }
    }
}
