/*
 * Overrides draw rather than onDraw, so the clip covers the background, the layout's own drawing
 * and every child.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame layout that clips itself and its children to rounded corners, each with its own radius
 * in pixels.
 */
class RoundLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Four x and y radius pairs in the order Path.addRoundRect reads them: top-left, top-right,
     * bottom-right, bottom-left. They stay all zero, giving square corners, until setRadius is
     * called.
     */
    private val radii = FloatArray(8)
    private val path = Path()
    private val rect = RectF()

    init {
        // Without this, a FrameLayout skips draw and goes straight to dispatchDraw, so the clip
        // would never run.
        setWillNotDraw(false)
    }

    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .copyInto(radii)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
