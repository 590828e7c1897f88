/*
 * Shows and checks the extra inputs of a non-card method, picked by payMethodType after bindData:
 * a bank row, a CURP field or a cash-on-delivery phone row. bankInfo and curpFormContent hold the
 * values, and their setters mirror them into the fields. payResultInfo reads those properties and
 * the phone row's number, so the CURP it reports is the one copied at the last checkPayValidate,
 * or the one set from outside.
 */
package com.zalleren.android.business.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.isVisible

import com.google.firebase.auth.PhoneAuthCredential
import com.zalleren.android.R
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.common.PayNameEnum

/**
 * A method paid on its provider's page or by ticket: its form asks, where the method needs them,
 * the customer's bank (Przelewy24), their CURP (OXXO) and, for cash on delivery, the phone checked
 * by a code.
 */
class GeneralMethodLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AbsPayMethodLayout(context, attributeSet) {

    var codAutoComplete: ((phone: String, credential: PhoneAuthCredential) -> Unit)? = null

    /**
     * Set from outside when a bank is picked. The field shows only the bank's name, and null
     * clears it.
     */
    var bankInfo: BankInfo? = null
        set(value) {
            field = value
            findViewById<PaymentFormLayout>(R.id.inputBank)?.text = value?.bankName.orEmpty()
        }

    var curpFormContent: String? = null
        set(value) {
            field = value
            findViewById<PaymentFormLayout>(R.id.inputPerson)?.text = value.orEmpty()
        }

    override fun getLayoutId(): Int = R.layout.item_payment_general_method

    override fun bindData(model: PayMethodMultiModel) {
        super.bindData(model)
        findViewById<PaymentFormLayout>(R.id.inputBank)?.isVisible = hasBankInfo()
        findViewById<PaymentFormLayout>(R.id.inputPerson)?.apply {
            isVisible = hasCurpForm()
            title = context.getString(R.string.curp)
        }
        // The phone row gets the method's cod info even while hidden, so phone and isValidated
        // follow the model.
        findViewById<PayValidatePhoneMethodLayout>(R.id.phoneLayout)?.apply {
            isVisible = payMethodType() == PayNameEnum.COD
            setCodInfo(model.payMethodInfo?.codInfo)
        }
    }

    override fun hasBankInfo(): Boolean = payMethodType() == PayNameEnum.PRZELEWY24

    override fun hasCurpForm(): Boolean = payMethodType() == PayNameEnum.OXXO

    /** The cash-on-delivery phone just checked. */
    fun notifyCod(model: PayMethodMultiModel) {
        findViewById<PayValidatePhoneMethodLayout>(R.id.phoneLayout)?.setCodInfo(model.payMethodInfo?.codInfo)
    }

    override fun checkPayValidate(): Boolean {
        // Checks stop at the first failure, so only one tip shows at a time. A bad currency skips
        // the bank, CURP and phone checks.
        if (!checkCurrencyValidate()) return false
        if (hasBankInfo() && bankInfo == null) {
            findViewById<PaymentFormLayout>(R.id.inputBank)?.showError(context.getString(R.string.bank_name))
            return false
        }
        if (hasCurpForm()) {
            val person = findViewById<PaymentFormLayout>(R.id.inputPerson)
            // Assigning through the setter writes the trimmed text back into the field.
            curpFormContent = person?.text
            if (person?.checkNotEmpty(context.getString(R.string.please_enter_your_personal_id)) == false) return false
            // Reached when the field is filled, or when it is missing, in which case null is
            // passed.
            onCurpFormComplete(curpFormContent)
        }
        if (payMethodType() == PayNameEnum.COD) {
            val phoneLayout = findViewById<PayValidatePhoneMethodLayout>(R.id.phoneLayout)
            // The tip clears once the phone is verified. A phone counts as validated only if the
            // code check passed and the number is not empty.
            phoneLayout?.showError(if (phoneLayout.isValidated()) null else context.getString(R.string.please_verify_your_phone_number))
            return phoneLayout?.isValidated() ?: false
        }
        return true
    }

    override fun payResultInfo(): PayResultInfo = PayResultInfo().apply {
        bankCode = bankInfo?.bankName.orEmpty()
        taxCodeOrIdCard = curpFormContent.orEmpty()
        // Empty when the row is missing or no phone is set.
        phoneCode = findViewById<PayValidatePhoneMethodLayout>(R.id.phoneLayout)?.phone.orEmpty()
    }

    companion object {
        /** Takes the tap: nothing in the layout acts on it. */
        @JvmStatic
        fun onMethodViewClick(layout: GeneralMethodLayout, view: View) {
        }
    }
}
