package com.zalleren.android.business.pay.dialog

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.R

/**
 * Checkout.com's card frame, where the card is tokenized before the payment is sent. The frame is
 * the payment provider's and is not carried here (a stand-in, named in the README): it obtains no
 * token, so no payment is sent; the customer is told to use another method and the frame closes.
 */
class CkoIframeDialogActivity : BaseActivityV2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastUtil.showToast(getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay))
        finish()
    }

    override fun screenName(): String = "placeorder.cko"

    companion object {
        /** The frame's taps and its pager's layout changes do nothing here: the frame is not carried. */
        @JvmStatic
        fun onViewClicked(view: View) {}

        @JvmStatic
        fun onDialogViewClick(activity: CkoIframeDialogActivity, view: View) {}

        @JvmStatic
        fun onPagerLayoutChange(pager: ViewPager, view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {}
    }
}
