/*
 * Caps a FlexboxLayout's line count by trimming the computed line list, while the superclass is
 * given no limit.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

class FlexBoxLayoutMaxLines @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attributeSet, defStyle) {

    private var maxLines = -1

    init {
        // Moves the inherited limit into maxLines, then clears the superclass limit so only the
        // trimming applies.
        setMaxLine(super.getMaxLine())
        super.setMaxLine(-1)
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        return super.getFlexLinesInternal().also {
            val realMaxLine = it.size
            if (maxLines in 1 until realMaxLine) {
                it.subList(maxLines, realMaxLine).clear()
            }
        }
    }

    override fun setMaxLine(maxLine: Int) {
        maxLines = maxLine
    }

    override fun getMaxLine(): Int {
        return -1
    }
}
