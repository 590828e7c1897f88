/*
 * Draws a soft offset shadow behind its children by painting a transparent rounded rectangle with
 * a shadow layer, so only the shadow shows. onLayout sizes the rectangle once the view's size is
 * known. onDraw paints it before the children are drawn on top.
 */
package com.zalleren.android.business.checkout.layouts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telnedor.litbcore.utils.getDp

class ShadowLayout : FrameLayout {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRectF = RectF()
    private val mShadowColor = Color.argb(0x33, 0xF1, 0xCC, 0x92)
    private val mShadowDx = 0f
    private val mShadowDy = getDp(3).toFloat()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(attr)
    }

    /**
     * Shrinks the rectangle at the right and bottom so the shadow, offset 1dp right and 4dp down
     * with a 4dp blur, stays inside the view. For a 100dp by 50dp view, the rectangle ends at 96dp
     * and 43dp.
     */
    private fun resetShadowPadding() {
        val right = width.toFloat() - mShadowDy - getDp(1)
        val bottom = height.toFloat() - mShadowDy - getDp(4)

        mRectF.left = 0f
        mRectF.top = 0f
        mRectF.right = right
        mRectF.bottom = bottom
    }

    fun init(attr: AttributeSet?) {
        // Shadow layers on a paint are only drawn with a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; without this call, the shadow is never painted.
        setWillNotDraw(false)
        mPaint.isAntiAlias = true
        mPaint.color = Color.TRANSPARENT
        mPaint.setShadowLayer(getDp(4).toFloat(), getDp(1).toFloat(), getDp(4).toFloat(), mShadowColor)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(
            mRectF,
            getDp(8).toFloat(),
            getDp(8).toFloat(),
            mPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        resetShadowPadding()
    }
}
