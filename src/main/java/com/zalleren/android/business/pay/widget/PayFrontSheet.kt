package com.zalleren.android.business.pay.widget

import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

/**
 * A payment sheet that asked the customer for an extra step (CheckoutActivity's
 * resolvePaymentForResult): its returned data is kept for the order's payment request to be sent
 * again; a cancelled or failed sheet asks for another card or method.
 */
class PayFrontSheet {
    /** The sheet's answer for the next bind-order request; null while none is waiting. */
    var authenticData: Intent? = null
        private set

    fun onPresentedForResultOk() {
        authenticData = null
    }

    fun requestAuthenticBindOrder(data: Intent?) {
        authenticData = data
    }

    fun onPresentedForResultCancelErrorOther(resultCode: Int) {
        authenticData = null
        ToastUtil.showToast(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
    }
}
