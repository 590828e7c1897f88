/*
 * An image view that keeps ShapeableImageView's drawing and then paints a filled rounded rectangle
 * over it in the color read from the maskColor XML attribute. onMeasure records the measured size,
 * and onDraw uses that size as the overlay's bounds.
 */
package com.telnedor.litbcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.telnedor.litbcore.R
import com.google.android.material.imageview.ShapeableImageView

class DimShapeImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ShapeableImageView(context, attr, defStyleAttr) {

    private var roundTopLeft = 0f
    private var roundTopRight = 0f
    private var roundBottomRight = 0f
    private var roundBottomLeft = 0f

    private var maskColor = 0

    /**
     * Built on the first draw that has a mask color, then reused on every later frame.
     */
    private val roundRectPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private var mWidth = 0
    private var mHeight = 0

    init {
        val userAttr =
            context.obtainStyledAttributes(attr, R.styleable.DimShapeImageView)
        // Defaults to 0 when the attribute is absent, and onDraw skips the overlay for 0, so a
        // fully transparent color also disables it.
        maskColor = userAttr.getColor(R.styleable.DimShapeImageView_maskColor, 0)
        userAttr.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maskColor == 0) {
            //没设置蒙板颜色就不绘制
            return
        }

        roundRectPaint.color = maskColor
        val rect = RectF(
            0f, mHeight.toFloat(), mWidth.toFloat(), 0f
        )
        // The corner radius is a fixed 20 pixels on both axes, whatever the view size.
        canvas?.drawRoundRect(rect, 20f, 20f, roundRectPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are the final measured sizes resolved by super.onMeasure.
        mWidth = measuredWidth
        mHeight = measuredHeight
    }
}
