/*
 * Gives card-entry forms their shared behaviour. initEvent titles the four card fields once the
 * form is inflated, checkPayValidate checks those fields and the currency, and payResultInfo
 * copies their text into a PayResultInfo. Each subclass supplies a layout holding these field ids,
 * and a missing field counts as empty.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.view.View

import com.zalleren.android.R
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo

/** A card typed in the app: its number, expiry (MM/YY), security code and holder's name. */
abstract class AbsCreditCardLayout(context: Context) : AbsPayMethodLayout(context, null) {

    private fun field(id: Int): PaymentFormLayout? = findViewById(id)

    override fun initEvent(context: Context, attributeSet: android.util.AttributeSet?) {
        super.initEvent(context, attributeSet)
        field(R.id.inputCreditCard)?.title = context.getString(R.string.card_number)
        field(R.id.inputCreditDate)?.title = context.getString(R.string.expires_on)
        field(R.id.inputCreditCvn)?.title = context.getString(R.string.security_code)
        field(R.id.inputCreditName)?.title = context.getString(R.string.name_on_card)
    }

    override fun checkPayValidate(): Boolean {
        // Spaces are removed before checking, so "4111 1111 1111 1111" counts as 16 digits and
        // passes the 12 to 19 digit rule.
        val cardNo = field(R.id.inputCreditCard)?.text.orEmpty().replace(" ", "")
        val cardOk = cardNo.length in 12..19 && cardNo.all { it.isDigit() }
        field(R.id.inputCreditCard)?.showError(if (cardOk) null else context.getString(R.string.card_number))
        // DATE needs a month from 01 to 12, a slash and two year digits: "07/25" passes, while
        // "7/25" and "13/25" fail. The year is not compared with today.
        val dateOk = DATE.matches(field(R.id.inputCreditDate)?.text.orEmpty())
        field(R.id.inputCreditDate)?.showError(if (dateOk) null else context.getString(R.string.expires_on))
        val cvnText = field(R.id.inputCreditCvn)?.text.orEmpty()
        val cvnOk = cvnText.length in 3..4 && cvnText.all { it.isDigit() }
        field(R.id.inputCreditCvn)?.showError(if (cvnOk) null else context.getString(R.string.security_code))
        val nameOk = field(R.id.inputCreditName)?.checkNotEmpty(context.getString(R.string.name_on_card)) ?: false
        // Every check has already run, so all invalid fields show their tips at once, not just the
        // first one.
        return cardOk && dateOk && cvnOk && nameOk && checkCurrencyValidate()
    }

    override fun payResultInfo(): PayResultInfo = PayResultInfo().apply {
        // Stored without spaces, the same form that checkPayValidate accepted.
        cardNo = field(R.id.inputCreditCard)?.text.orEmpty().replace(" ", "")
        expiredDate = field(R.id.inputCreditDate)?.text.orEmpty()
        securityCode = field(R.id.inputCreditCvn)?.text.orEmpty()
        name = field(R.id.inputCreditName)?.text.orEmpty()
    }

    companion object {
        private val DATE = Regex("(0[1-9]|1[0-2])/[0-9]{2}")

        /** Takes the tap: nothing in the layout acts on it. */
        @JvmStatic
        fun onCardViewClick(layout: AbsCreditCardLayout, view: View) {
        }
    }
}
