/*
 * Shows a dialog that asks the user to review the app on Google Play. The type picks the title,
 * content and button texts. The write-review button reopens the popup status, copies
 * copyReviewContent for AFTER_REVIEW, opens the store page and dismisses. Showing the dialog and
 * clicking either button each send report events.
 */
package com.zalleren.android.business.review.market

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ClipboardUtils

/**
 * 描述 google play评价弹窗
 */
internal class MarketReviewDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Assigning this rebuilds texts and click listeners. The init block does not call refreshView,
     * so type must be assigned before show for the buttons to get listeners.
     */
    var type: EReviewType = EReviewType.AFTER_PAYMENT
        set(value) {
            field = value
            refreshView()
        }

    /**
     * Only the rating bar reads this, and that bar is visible only for AFTER_REVIEW.
     */
    var score: Int = 5
        set(value) {
            field = value
            refreshScoreView()
        }

    init {
        setContentView(R.layout.dialog_market_review_layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun refreshScoreView() {
        findViewById<RatingBar>(R.id.rb_review)?.rating = score.toFloat()
    }

    private fun refreshView() {
        findViewById<TextView>(com.miniinthebox.android.R.id.tv_title)?.text =
            context.getString(type.titleResId)
        findViewById<TextView>(R.id.tv_content)?.text =
            context.getString(type.contentResId)
        findViewById<TextView>(R.id.btn_ok)?.let { okBtn ->
            okBtn.text = okBtn.context.getString(type.okBtnResId)
            okBtn.setOnClickListener {
                MarketReviewManager.restorePopupStatus()
                if (type == EReviewType.AFTER_REVIEW) {
                    // This reads copyReviewContent at click time, so setting it any time before
                    // the tap is enough.
                    ClipboardUtils.copy(okBtn.context, copyReviewContent)
                }
                AppUtil.launchAppDetailInGooglePlay()
                dismiss()
                ReportUtils.sendReportEvent(
                    ReportUtils.createGooglePlayReviewEvent(type.getCtrMp(), "write_review"),
                    ECtrLogAction.CLICK
                )
            }
        }
        // Cancel goes through onLaterClick, so it dismisses and reports like the shared handler.
        findViewById<View>(R.id.btn_cancel)?.setOnClickListener { onLaterClick(this, it) }
        findViewById<RatingBar>(R.id.rb_review)?.visibility =
            if (type == EReviewType.AFTER_REVIEW) View.VISIBLE else View.GONE
    }

    /**
     * 复制的评论
     */
    var copyReviewContent: String = ""

    /**
     * Sends one SHOW event per button, write_review and later, each time the dialog is shown.
     */
    override fun show() {
        super.show()
        ReportUtils.apply {
            sendReportEvent(createGooglePlayReviewEvent(type.getCtrMp(), "write_review"), ECtrLogAction.SHOW)
            sendReportEvent(createGooglePlayReviewEvent(type.getCtrMp(), "later"), ECtrLogAction.SHOW)
        }
    }

    companion object {
        /** "Later": the dialog closes, and the tap is reported. */
        @JvmStatic
        fun onLaterClick(dialog: MarketReviewDialog, v: View) {
            dialog.dismiss()
            ReportUtils.sendReportEvent(
                ReportUtils.createGooglePlayReviewEvent(dialog.type.getCtrMp(), "later"),
                ECtrLogAction.CLICK
            )
        }
    }
}
