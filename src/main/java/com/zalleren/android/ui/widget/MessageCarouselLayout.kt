/*
 * Wraps a CustomViewFlipper that takes all the width left in this horizontal row. bindText
 * rebuilds the flipper's children from a list of strings, one clickable row each, and starts the
 * turning only when there is more than one message. Clicks pass through the companion's
 * onMessageClick, which hands the row, not the clicked view, to the caller's callback.
 * setOnViewFlipped passes its listener straight to the flipper.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.ui.view.CustomViewFlipper

/**
 * Notice bar of the account screen: its messages take turns, one line each, every three seconds;
 * a tap on a message hands the row and its position to the click callback.
 */
open class MessageCarouselLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val flipper = CustomViewFlipper(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        flipper.flipInterval = FLIP_INTERVAL_MS
        addView(flipper, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnViewFlipped(listener: (view: View, position: Int) -> Unit) {
        flipper.onViewFlipped = listener
    }

    fun bindText(texts: List<String>, onClick: (View, Int) -> Unit) {
        // Stopping and clearing first lets bindText be called again with new texts without rows
        // from the last call staying behind; with an empty or single-item list the flipper stays
        // stopped.
        flipper.stopFlipping()
        flipper.removeAllViews()
        texts.forEachIndexed { position, text ->
            val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            row.addView(TextView(context).apply {
                this.text = text
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            })
            row.setOnClickListener { onMessageClick(onClick, row, position, it) }
            flipper.addView(row)
        }
        if (texts.size > 1) {
            flipper.startFlipping()
        }
    }

    companion object {
        private const val FLIP_INTERVAL_MS = 3000

        @JvmStatic
        fun onMessageClick(onClick: (View, Int) -> Unit, row: LinearLayout, position: Int, view: View) {
            onClick(row, position)
        }
    }
}
