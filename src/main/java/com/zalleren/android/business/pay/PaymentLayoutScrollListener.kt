/*
 * Scroll callback for PaymentActivity. When the reported scroll passes half of sHeight, it posts a
 * smooth scroll back up by 300dp, and it always refreshes the bottom identification label.
 */
package com.zalleren.android.business.pay

import com.telnedor.litbcore.utils.dp

class PaymentLayoutScrollListener(private val activity: PaymentActivity) : Function1<Int, Unit> {

    companion object {
        /**
         * 向上回滚 300dp
         */
        private fun adjustPaymentScroll(activity: PaymentActivity) {
            // Example: scrollY 1200px with 300.dp equal to 900px gives a target of 300px.
            val currentV = activity.binding.paymentScrollView?.scrollY ?: 0
            activity.binding.paymentScrollView?.smoothScrollTo(0, currentV - 300.dp)
        }
    }

    override fun invoke(currentScroll: Int) {
        if (currentScroll > activity.sHeight / 2) {
            activity.binding.paymentScrollView?.post { adjustPaymentScroll(activity) }
        }
        activity.showBottomIdentificationLabelSize()
    }
}
