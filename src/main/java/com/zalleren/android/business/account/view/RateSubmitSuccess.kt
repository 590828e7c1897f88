/*
 * Callback for a rate submission that hides the reason form, shows the thanks layout and
 * re-enables the submit view.
 */
package com.zalleren.android.business.account.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class RateSubmitSuccess(
    private val rateReasonLayout: ConstraintLayout,
    private val rateThanksLayout: ConstraintLayout,
    private val submitView: TextView
) : (Boolean, Int?) -> Unit {
    /**
     * Both arguments are ignored, so the same swap happens when success is false.
     */
    override fun invoke(success: Boolean, appId: Int?) {
        rateReasonLayout.visibility = View.GONE
        rateThanksLayout.visibility = View.VISIBLE
        submitView.isEnabled = true
    }
}
