package com.zalleren.android.business.pay.widget.paymethod

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible

import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.payNameOrChannel
import com.zalleren.android.business.pay.showSubLabelText
import com.zalleren.android.business.pay.widget.BillAddressInterface
import com.zalleren.android.business.pay.widget.PaymentFormLayout
import com.zalleren.android.business.pay.widget.PaymentMethodLayout
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayNameEnum

/** What a payment method's form reports to the payment list: a new instalment choice, a message to show. */
interface PayMethodCallback {
    fun updateInstallmentInfo(installmentDTO: CalculateInstallmentDTO?)

    fun message(message: CharSequence?)
}

/**
 * One payment method of the payment list: its header (logo, name, check box) and, below it, the
 * method's own form (getLayoutId), shown while the method is selected. Tapping the header asks the
 * list to select it (payMethodClick).
 */
abstract class AbsPayMethodLayout(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet), BillAddressInterface {

    private var model: PayMethodMultiModel? = null
    private var currencyList: List<CurrencyDTO>? = null
    var showFormLayout: Boolean = true
    var inputCurrency: PaymentFormLayout? = null
    var payMethodClick: (ViewGroup?) -> Unit = {}
    var changeCurrency: () -> Unit = {}
    var onBankInfoSelect: (BankInfo?) -> Unit = {}
    var onCurpFormComplete: (String?) -> Unit = {}
    var selectExpandViewHeight: (Int) -> Unit = {}
    var payMethodCallback: PayMethodCallback? = null
    private val methodHeader: PaymentMethodLayout
    val paymentContainer: FrameLayout?

    val payMethodName: String
        get() = model?.payMethodInfo.payNameOrChannel()
    val payNameCodeStr: String
        get() = model?.payMethodInfo?.payNameCodeStr ?: ""
    val payMethodHeight: Int
        get() = methodHeader.height

    init {
        orientation = VERTICAL
        inflate(context, R.layout.item_abs_payment, this)
        methodHeader = findViewById(R.id.payMethod)
        paymentContainer = findViewById(R.id.paymentContainer)
        inflate(context, getLayoutId(), paymentContainer)
        initEvent(context, attributeSet)
        methodHeader.setOnClickListener { onPayMethodClick(this, it) }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** Finds the form's views; runs once the form is inflated. */
    open fun initEvent(context: Context, attributeSet: AttributeSet?) {
        inputCurrency = findViewById(R.id.currencySelect)
    }

    /** What the customer entered in this method's form. */
    abstract fun payResultInfo(): PayResultInfo

    open fun bindData(model: PayMethodMultiModel) {
        this.model = model
        val info = model.payMethodInfo ?: PayNameDTO.getDefaultInstance()
        methodHeader.bindData(
            null, info.payNameOrChannel(), info.showSubLabelText(), model.cardList,
            info.payNameCodeValue, showFormLayout, info.payChannel
        )
        inputCurrency?.mPayMethodName = payMethodName
    }

    fun getData(): PayMethodMultiModel? = model

    fun payMethodType(): PayNameEnum = model?.payMethodInfo?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN

    fun payMethodInfo(): PayNameDTO = model?.payMethodInfo ?: PayNameDTO.getDefaultInstance()

    open fun hasBankInfo(): Boolean = false

    open fun hasCurpForm(): Boolean = false

    fun isDisabled(): Boolean = methodHeader.isDisabled()

    /** Checks the header and shows the form of the selected method only. */
    fun setCheck(isSelect: Boolean, disabled: Boolean, defaultPayName: Boolean) {
        methodHeader.setCheck(isSelect, disabled)
        paymentContainer?.isVisible = isSelect && showFormLayout && !isDisabled()
        if (isSelect) {
            val container = paymentContainer
            if (container?.isVisible == true) container.doOnLayout { selectExpandViewHeight(it.height) }
            else selectExpandViewHeight(container?.height ?: 0)
        }
    }

    /** Valid while the form is complete; by default, while the shop's currency is one the method accepts. */
    open fun checkPayValidate(): Boolean = checkCurrencyValidate()

    fun checkCurrencyValidate(): Boolean {
        val list = currencyList
        val valid = list.isNullOrEmpty() || getCurrentCurrencyDTO() != null
        inputCurrency?.showError(
            if (valid) null else context.getString(
                R.string.s_is_not_accepted_by_this_payment_method__please_select_another_currency,
                AppInfoManager.getInstance().currency
            )
        )
        return valid
    }

    /** The currencies the method accepts. */
    fun notifyCurrencyList(list: List<CurrencyDTO>?) {
        currencyList = list
        setDefaultCurrency()
    }

    fun getCurrentCurrencyDTO(): CurrencyDTO? =
        currencyList?.find { it.code == AppInfoManager.getInstance().currency }

    /** Shows the shop's currency in the currency row. */
    fun setDefaultCurrency() {
        inputCurrency?.text = getCurrentCurrencyDTO()?.title ?: AppInfoManager.getInstance().currency
    }

    open fun notifyPayAmount(amountResp: GetPayAmountResp) {}

    override fun loadBillingAddress(response: GetBillingAddressDetailFakeResp?) {
        (findViewById<View>(R.id.billAddressLayout) as? BillAddressInterface)?.loadBillingAddress(response)
    }

    override fun refreshBillingAddress(address: Address) {
        (findViewById<View>(R.id.billAddressLayout) as? BillAddressInterface)?.refreshBillingAddress(address)
    }

    companion object {
        /** The method's header: selects the method unless it is disabled. */
        @JvmStatic
        fun onPayMethodClick(layout: AbsPayMethodLayout, view: View) {
            if (!layout.isDisabled()) layout.payMethodClick(layout.paymentContainer?.getChildAt(0) as? ViewGroup)
        }
    }
}
