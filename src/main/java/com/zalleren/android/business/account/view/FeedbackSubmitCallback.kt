package com.zalleren.android.business.account.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The answer to the feedback's reason: once sent, the thanks replace the reason form; a failure
 * leaves the form with its submit button usable again.
 */
class FeedbackSubmitCallback(
    private val reasonLayout: ConstraintLayout,
    private val thanksLayout: ConstraintLayout,
    private val submit: View
) : (Boolean, Int?) -> Unit {
    override fun invoke(success: Boolean, appId: Int?) {
        submit.isEnabled = true
        if (success) {
            reasonLayout.visibility = View.GONE
            thanksLayout.visibility = View.VISIBLE
        }
    }
}
