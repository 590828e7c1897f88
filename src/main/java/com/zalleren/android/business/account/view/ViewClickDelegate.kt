/*
 * Captures the rating dialog's views and state and forwards every click to
 * MyLitbNewFragmentFeatureBV2.onRateDialogClick. This lets that handler stay a static function
 * with no captured variables.
 */
package com.zalleren.android.business.account.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * rating is fixed when the delegate is built. ratingRef is a mutable IntRef that is shared by
 * reference, so any value written to it is seen by every holder of the same instance.
 */
class ViewClickDelegate(
    private val view: View,
    private val fragment: MyLitbNewFragmentFeatureBV2,
    private val rating: Int,
    private val submitView: TextView,
    private val rateReasonEdit: EditText,
    private val rateReasonLayout: ConstraintLayout,
    private val rateThanksLayout: ConstraintLayout,
    private val ratingTextView: TextView,
    private val ratingCountView: TextView,
    private val ratingRef: Ref.IntRef,
    private val rateLayout: ConstraintLayout,
    private val dialog: CommonDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The arguments follow constructor order, with the clicked view v appended last; it can
        // differ from the view fixed at construction.
        MyLitbNewFragmentFeatureBV2.onRateDialogClick(
            view,
            fragment,
            rating,
            submitView,
            rateReasonEdit,
            rateReasonLayout,
            rateThanksLayout,
            ratingTextView,
            ratingCountView,
            ratingRef,
            rateLayout,
            dialog,
            v
        )
    }
}
