package com.zalleren.android.business.listing.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * A badge: a rounded rectangle of backgroundColor holding the icon, when there is one, then the
 * text in textColor. The icon is drawn at its bounds' size, centred on the text's height.
 */
class RoundBackgroundImageSpan(
    private val backgroundColor: Int,
    private val radius: Float,
    private val textColor: Int,
    private val icon: Drawable?
) : ReplacementSpan() {

    private fun iconWidth(): Int = icon?.bounds?.width() ?: 0

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        Math.round(iconWidth() + paint.measureText(text, start, end))

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val textTop = y + paint.ascent()
        val textBottom = y + paint.descent()
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, textTop, x + getSize(paint, text, start, end, null), textBottom), radius, radius, paint)
        icon?.let {
            canvas.save()
            canvas.translate(x, (textTop + textBottom - it.bounds.height()) / 2)
            it.draw(canvas)
            canvas.restore()
        }
        paint.color = textColor
        canvas.drawText(text, start, end, x + iconWidth(), y.toFloat(), paint)
        paint.color = oldColor
    }
}
