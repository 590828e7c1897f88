/*
 * Draws a translucent black shade over the whole view, except for a rounded window that has a
 * card's aspect ratio. The window spans the width less a margin on each side and is centred
 * vertically; its size is recomputed on each draw from the current width and height.
 */
package com.selviren.mobile.sdk.core.natives.cardscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selviren.mobile.sdk.core.util.platform.DimensionUtils

/**
 * Shades the camera preview of the card scanner except for a card-shaped window in its middle,
 * where the customer holds the card.
 */
class KlarnaCardScanOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Alpha 160 of 255 gives a partly see-through black.
     */
    private val shade = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 0, 0, 0) }
    private val window = RectF()
    /**
     * EVEN_ODD leaves the region covered by both the full rectangle and the rounded window
     * unfilled, which cuts the window out of the shade.
     */
    private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val margin = DimensionUtils.toPixels(CARD_MARGIN_DP).toFloat()
        // Example: if 28 dp comes to 84 px, a 1080 px wide view gives a card width of 912 px and a
        // height of about 575 px.
        val cardWidth = width - 2 * margin
        val cardHeight = cardWidth / CARD_ASPECT_RATIO
        window.set(margin, (height - cardHeight) / 2, width - margin, (height + cardHeight) / 2)
        val radius = DimensionUtils.toPixels(CARD_CORNER_DP).toFloat()
        // Reset on every draw so that shapes from earlier draws do not build up in the path.
        path.reset()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRoundRect(window, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, shade)
    }

    private companion object {
        const val CARD_MARGIN_DP = 28
        const val CARD_CORNER_DP = 12
        // The ISO/IEC 7810 ID-1 card is 85.60 by 53.98 mm.
        const val CARD_ASPECT_RATIO = 85.60f / 53.98f
    }
}
