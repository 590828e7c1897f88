/*
 * Callback for a review submission that closes the dialog and, on success, shows a toast and
 * starts a Google review request.
 */
package com.zalleren.android.business.account.view

import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

class ReviewSubmitResult(
    private val dialog: CommonDialog,
    private val fragment: MyLitbNewFragmentFeatureBV2
) :
    (Boolean, Int?) -> Unit {
    override fun invoke(success: Boolean, appId: Int?) {
        // The dialog closes on both outcomes; a failure shows no message.
        dialog.dismiss()
        if (success) {
            fragment.toast(fragment.resources.getString(R.string.submit_success))
            // requireActivity throws if the fragment is detached when this runs. The completion
            // lambda is empty.
            AppUtil.requestGoogleReview(fragment.requireActivity()) {
            }
        }
    }
}
