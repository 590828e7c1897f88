/*
 * Inflates the plain card form; checks and entered values come from AbsCreditCardLayout.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context

import com.zalleren.android.R

/** A card paid at once. */
class PayCreditCardLayout(context: Context) : AbsCreditCardLayout(context) {
    override fun getLayoutId(): Int = R.layout.item_payment_credit_card
}
