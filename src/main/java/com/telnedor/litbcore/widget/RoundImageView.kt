/*
 * Clips the canvas to a rounded rectangle the size of the view before ImageView draws, so the
 * picture is cut to the corners; the background, drawn earlier, is not.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.telnedor.litbcore.utils.getDp

/**
 * An image view whose picture is clipped to a rectangle with rounded corners.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    /**
     * Reused and reset on each draw instead of allocated per frame.
     */
    private val path = Path()
    private val rect = RectF()

    /** Sets the corner radius in dp. */
    fun setCornerRadius(radiusDp: Int) {
        // Converts with the system density and rounds: 8 at density 3 gives 24 px; 0 or less turns
        // clipping off.
        cornerRadius = getDp(radiusDp).toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius > 0) {
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            path.reset()
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
