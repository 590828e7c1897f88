/*
 * A text view showing the new-user price string as bold white 11sp text on a small red-to-orange
 * gradient tag. initStyle sets every property and runs both at construction and on each draw.
 */
package com.zalleren.android.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.common.util.createGradientShape

class NewUserTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): AppCompatTextView(context, attrs) {
    init {
        initStyle()
    }
    private fun initStyle() {
        includeFontPadding = false
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        textSize = 11f
        setTextColor(Color.WHITE)
        background = context.createGradientShape(
            R.color.color_FF2C0D,
            R.color.color_FF8A5D,
            radius = 2
        )
        // Skipped while layout params are null; the 16dp height is applied only to
        // MarginLayoutParams, on whichever call first sees them.
        layoutParams?.apply {
            if(this is ViewGroup.MarginLayoutParams) {
                height = getDp(16)
            }
        }
        setPaddingRelative(getDp(4),0,getDp(4),0)
        text = resources.getString(R.string.new_user_price)
    }

    /**
     * Text, colors or background set from outside are overwritten on the next draw.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reapply the tag style on every draw
        initStyle()
    }
}
