/*
 * Clips the image to a rounded rectangle whose corner radii come from setmRadii, converted from dp
 * to pixels. Each onDraw rebuilds the clip path from the view's current size, so resizing needs no
 * extra call, and clipping is skipped entirely while every radius is zero.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view whose four corners are rounded by their own radii (in dp, two values a corner:
 * top-left, top-right, bottom-right, bottom-left).
 */
open class SelectableRoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radii = FloatArray(8)
    private val clipPath = Path()
    private val bounds = RectF()

    fun setmRadii(radii: FloatArray) {
        val density = resources.displayMetrics.density
        // Missing entries become 0 and entries past the eighth are dropped; for example, [8, 8] at
        // density 2 gives 16 px for both top-left values and 0 for every other corner.
        this.radii = FloatArray(8) { radii.getOrElse(it) { 0f } * density }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With every radius at 0 there is no clip, so the image draws as a plain rectangle.
        if (radii.any { it > 0f }) {
            // Bounds are taken from the size at draw time, so the corners follow any change of
            // width or height.
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        // The image draws after the clip is set, so the clip cuts its corners.
        super.onDraw(canvas)
    }
}
