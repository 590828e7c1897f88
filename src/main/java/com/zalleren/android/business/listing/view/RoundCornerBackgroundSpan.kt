/*
 * getSize reserves only the text's width. draw fills a rectangle from the ascent to the descent
 * around baseline y, then draws the text over it. For example, ascent -20 and descent 5 at y 100
 * span 80 to 105.
 */
package com.zalleren.android.business.listing.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded rectangle of backgroundColor, as tall as the line's font.
 */
class RoundCornerBackgroundSpan(private val backgroundColor: Int, private val radius: Float) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        Math.round(paint.measureText(text, start, end))

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The paint is shared with the rest of the line, so its colour is kept and put back for
        // the text.
        val textColor = paint.color
        paint.color = backgroundColor
        val rect = RectF(x, y + paint.ascent(), x + paint.measureText(text, start, end), y + paint.descent())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
