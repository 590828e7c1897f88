package com.zalleren.android.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Review text that shows a few lines when shrunk and all of it when expanded; a tap toggles the
 * state and tells the listener, which keeps the state per position for rebinding.
 */
open class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnExpandListener {
        fun onExpand(view: ExpandableTextView?)

        fun onShrink(view: ExpandableTextView?)
    }

    /** STATE_SHRINK or STATE_EXPAND. */
    var expandState = STATE_SHRINK
        private set
    private var expandListener: OnExpandListener? = null
    private var ellipsizeShrunk = false

    init {
        setOnClickListener {
            expandState = if (expandState == STATE_SHRINK) STATE_EXPAND else STATE_SHRINK
            applyState()
            if (expandState == STATE_EXPAND) expandListener?.onExpand(this) else expandListener?.onShrink(this)
        }
    }

    fun setExpandListener(listener: OnExpandListener?) {
        expandListener = listener
    }

    /**
     * Binds the text with the state saved for its row; a shrunk text ends in an ellipsis only when
     * isEllipsize is set.
     */
    fun updateForRecyclerView(text: CharSequence?, screenWidth: Int, mEnableExpand: Int, isEllipsize: Boolean) {
        expandState = mEnableExpand
        ellipsizeShrunk = isEllipsize
        if (screenWidth > 0) maxWidth = screenWidth
        setText(text)
        applyState()
    }

    private fun applyState() {
        if (expandState == STATE_EXPAND) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = MAX_LINES_ON_SHRINK
            ellipsize = if (ellipsizeShrunk) TextUtils.TruncateAt.END else null
        }
    }

    companion object {
        const val STATE_SHRINK = 0
        const val STATE_EXPAND = 1
        const val MAX_LINES_ON_SHRINK = 3
    }
}
