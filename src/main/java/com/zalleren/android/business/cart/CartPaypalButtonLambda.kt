/*
 * Handles a tap on the PayPal button by showing the loading dialog, starting the PayPal flow,
 * tracking the tapped view and uploading the PP_CHECKOUT event.
 */
package com.zalleren.android.business.cart

import android.view.View
import com.zalleren.android.analytics.apollo.ApolloReportService
import com.zalleren.android.common.track.TrackHooker

class CartPaypalButtonLambda(
    private val fragment: CartFragmentV2
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showLoadingDialog()
        fragment.handlePaypal()
        TrackHooker.traceRootParam(view)
        ApolloReportService.uploadEvent("PP_CHECKOUT")
    }
}
