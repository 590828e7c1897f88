package com.telnedor.litbcore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.telnedor.litbcore.utils.statusBarHeight

/**
 * A bar as tall as the system status bar, put at the top of full-screen layouts.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Paints the bar in a colour given as its ARGB value. */
    fun setStatusColor(color: Int) = setBackgroundColor(color)

    /** Paints the bar in a colour resource. */
    fun setStatusBarColor(colorRes: Int) = setBackgroundColor(context.getColor(colorRes))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight(context))
    }
}
