/*
 * Scroll callback that smoothly scrolls the payment scroll view so that the given offset lands
 * just below the title bar, clamped at the top.
 */
package com.zalleren.android.business.pay

class PaymentScrollToOffsetListener(private val activity: PaymentActivity) : Function1<Int, Unit> {

    companion object {
        /**
         * 滑动到指定offset
         */
        private fun scrollPaymentToOffset(offset: Int, activity: PaymentActivity) {
            val height = activity.titleBar.height
            var valueOffset = offset - height
            // Example: offset 40 with a 56px title bar gives -16, which is clamped to 0.
            valueOffset = if (valueOffset <= 0) 0 else valueOffset
            activity.binding.paymentScrollView?.smoothScrollTo(0, valueOffset)
        }
    }

    override fun invoke(offset: Int) {
        val paymentLayout = activity.binding.paymentScrollView
        paymentLayout?.post { scrollPaymentToOffset(offset, activity) }
    }
}
