/*
 * Column of the 26 letters A to Z, each text view given an equal share of the height. A touch is
 * mapped from its y to a letter by that equal split rather than by hit-testing the children, and
 * reported to the country screen's listener on every down and move event, then once on up or
 * cancel.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.ui.activity.CountrySelectActivity

/**
 * Column of index letters beside the country list: touching a letter reports it and its index,
 * lifting the finger reports the end.
 */
open class MyLetterLinearView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val letters = ('A'..'Z').map { it.toString() }
    private var listener: CountrySelectActivity.OnTouchLetterChangeListener? = null

    init {
        orientation = VERTICAL
        for (letter in letters) {
            // Height 0 with weight 1 gives every letter the same slice of the column.
            addView(TextView(context).apply {
                text = letter
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f))
        }
    }

    fun setOnTouchLetterChangeListener(listener: CountrySelectActivity.OnTouchLetterChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: height 520 and y 130 give 130 / 520 * 26 = 6.5, truncated to 6, which
                // is "G". The height floor keeps the divisor non-zero before layout, and the clamp
                // maps touches dragged above or below the view to A or Z.
                val index = (event.y / height.coerceAtLeast(1) * letters.size).toInt()
                    .coerceIn(0, letters.size - 1)
                listener?.onTouchLetterChange(letters[index], index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onTouchLetterUp()
        }
        // Returning true keeps the move and up events of the gesture coming here.
        return true
    }
}
