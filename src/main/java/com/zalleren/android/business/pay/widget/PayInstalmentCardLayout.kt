/*
 * Extends the card form with an instalment plan and a CPF field. bindData takes the first plan of
 * an instalment model, or null for any other model, and reports it through payMethodCallback.
 * Validation adds the CPF check to the card checks, and payResultInfo adds the plan and the CPF to
 * the card details.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.view.View

import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodCreditInstallmentsModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO

/** A card paid in instalments: the first plan offered is taken, and the holder's tax id asked. */
class PayInstalmentCardLayout(context: Context) : AbsCreditCardLayout(context) {
    private var installment: CalculateInstallmentDTO? = null

    override fun getLayoutId(): Int = R.layout.item_payment_instalment_credit_card

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        installment = (model as? PayMethodCreditInstallmentsModel)?.installments?.firstOrNull()
        // Reported even when null, so the list learns that no plan applies.
        payMethodCallback?.updateInstallmentInfo(installment)
        findViewById<PaymentFormLayout>(R.id.inputPersonInstalment)?.title = context.getString(R.string.cpf)
    }

    override fun checkPayValidate(): Boolean {
        val personOk = findViewById<PaymentFormLayout>(R.id.inputPersonInstalment)
            ?.checkNotEmpty(context.getString(R.string.please_enter_the_cpf_code)) ?: true
        return super.checkPayValidate() && personOk
    }

    override fun payResultInfo(): PayResultInfo = super.payResultInfo().apply {
        installmentInfo = installment
        taxCodeOrIdCard = findViewById<PaymentFormLayout>(R.id.inputPersonInstalment)?.text.orEmpty()
    }

    companion object {
        /** Takes the tap: nothing in the layout acts on it. */
        @JvmStatic
        fun onInstalmentViewClick(layout: PayInstalmentCardLayout, view: View) {
        }
    }
}
