package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalleren.android.R

/**
 * A review admin's approval controls under a review (widget_review_together_approve): approve,
 * unapprove or feature. The chosen one is shown selected, the review's cover dims it while it is
 * unapproved, and a tap on another choice goes to the listener with its status.
 */
open class WidgetReviewApprove @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val choices: Map<Int, View>
    private var cover: View? = null
    private var onApproveChanged: (Int) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_review_together_approve, this, true)
        choices = mapOf(
            STATUS_APPROVED to findViewById<View>(R.id.llApproved)!!,
            STATUS_UNAPPROVED to findViewById<View>(R.id.llUnApproved)!!,
            STATUS_FEATURED to findViewById<View>(R.id.llFeatured)!!
        )
        choices.forEach { (status, view) ->
            view.setOnClickListener {
                if (view.isSelected) return@setOnClickListener
                showStatus(status)
                onApproveChanged(status)
            }
        }
    }

    fun initStatus(status: Int, cover: View?) {
        this.cover = cover
        showStatus(status)
    }

    fun setOnApproveChanged(listener: (Int) -> Unit) {
        onApproveChanged = listener
    }

    private fun showStatus(status: Int) {
        choices.forEach { (choice, view) -> view.isSelected = choice == status }
        cover?.visibility = if (status == STATUS_UNAPPROVED) View.VISIBLE else View.GONE
    }

    companion object {
        const val STATUS_UNAPPROVED = 0
        const val STATUS_APPROVED = 1
        const val STATUS_FEATURED = 2
    }
}
