/*
 * Opens PaymentActivity with the VIP cashier type from the router's current activity, adding the
 * page extra only when mp is not blank; with no activity it returns null and starts nothing.
 */
package com.zalleren.android.common.router

import android.content.Intent
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.common.CashierType

internal class CashierJumpAction(private val mp: String) : () -> Unit? {
    override fun invoke(): Unit? {
        return LitbRouter.getActivity()?.run {
            Intent(this, PaymentActivity::class.java).apply {
                putExtra("type", CashierType.VIP)
                if (mp.isNotBlank()) {
                    putExtra("page", mp)
                }
            }.let(this::startActivity)
        }
    }
}
