/*
 * Turns a bound pair of (selected index, pay-method models) into a vertical list of rows, keeps
 * track of which row is selected, and passes that row's events and data to the host through the
 * callbacks set on this layout. bindData rebuilds every row, picking a layout subclass for each
 * model type. It wires each row's click, currency, bank, form and installment hooks back here,
 * then adds dividers and an optional "more payment methods" tip. Selection changes go through
 * notifyDataSetChanged, and most public methods act only on the row that getSelectPayLayout
 * returns. Billing addresses come from the PaymentViewModel observed in the constructor and are
 * sent to every row.
 */
package com.zalleren.android.business.pay.widget

import android.app.PendingIntent
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getDp
import com.google.firebase.auth.PhoneAuthCredential
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.pay.PayMethodCreditIframeModel
import com.zalleren.android.business.pay.PayMethodCreditInstallmentsModel
import com.zalleren.android.business.pay.PayMethodCreditModel
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PayMethodKlarnaModel
import com.zalleren.android.business.pay.PayMethodMultiModel
import com.zalleren.android.business.pay.PayMethodNormalModel
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout
import com.zalleren.android.business.pay.widget.paymethod.PayMethodCallback
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.util.VerticalImageSpan
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.CurrencyDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum

class PaymentLayout  : LinearLayout, BillAddressInterface {
    /**
     * Second element of the last bound pair; it is only read while bindData builds the rows.
     */
    private var methods: List<PayMethodMultiModel>? = null
    /**
     * Copied into each GeneralMethodLayout whose hasBankInfo is true during bindData, so a later
     * change reaches no row until bindData runs again.
     */
    var bankInfo: BankInfo? = null
    /**
     * Index into paymentViews of the checked row. With -1 or any out-of-range value,
     * getSelectPayLayout returns null and the selection-based methods do nothing or fall back to
     * defaults.
     */
    var selectPosition: Int = -1
    get() {
        return field
    }
    /**
     * Set once by a constructor; it is 0 when the view is inflated from a layout.
     */
    val orderId: Long
    /**
     * Rows in display order, rebuilt by bindData; dividers and the tip are children of this layout
     * but are not in this list.
     */
    private val paymentViews = mutableListOf<AbsPayMethodLayout>()
    private var methodCallback: PayMethodCallback? = null
    /**
     * Runs at the end of every loadBillingAddress, after every row has been given the data.
     */
    var finishBillingLoad: () -> Unit = {}
    /**
     * Handed to each KlarnaMethodLayout when it is built, so it must be set before bindData to
     * take effect.
     */
    var finishKlarnaLoad: () -> Unit = {}

    /**
     * Copied into each GeneralMethodLayout whose hasCurpForm is true during bindData.
     */
    var curpFormContent: String? = ""
        get() = field

    // 页面货币选择器的显示
    var showCurrencySelectBoxMap: Map<String, Map<String, Boolean>?> = mutableMapOf()

    // 当前选择的国家code
    var countryCode = ""

    /**
     * Falls back to PAY_NAME_UNKNOWN when no row is selected.
     */
    fun getSelectPayMethodType(): PayNameEnum {
        return getSelectPayLayout()?.payMethodType() ?: PayNameEnum.PAY_NAME_UNKNOWN
    }

    /**
     * Whole pair from the last bindData; notifyCodInfo replaces models inside it in place.
     */
    private var mData: Pair<Int, List<PayMethodMultiModel>>? = null
    /**
     * Last height reported by any row through selectExpandViewHeight; the latest report wins. It
     * is handed to expandOffset when the selection changes.
     */
    private var selectExpandHeight = 0
    private var expandOffset: (Int) -> Unit = {}
    private var currencyCallback: ((currency: String) -> Unit)? = null
    /**
     * Copied into each GeneralMethodLayout at build time, so chaneAutoComplete has to be called
     * before bindData.
     */
    private var codeAutoComplete: ((phone: String, credential: PhoneAuthCredential) -> Unit)? = null
    var onPayMethodClick: ((payNameEnum: PayNameEnum, payNameDTO: PayNameDTO) -> Unit)? = null
    var onBankInfoSelect: ((bankInfo: BankInfo?) -> Unit)? = null
    var onCurpFormContentChanged: ((curpFormContent: String?) -> Unit)? = null
    private var viewModel: PaymentViewModel? = null
    var billAddress: Address? = null
    var shippingCountryId: String? = null

    /**
     * When the context is a ViewModelStoreOwner, the PaymentViewModel comes from that owner, so
     * every layout under the same owner shares one instance. It is only observed when the context
     * is also a LifecycleOwner, and VIP cashiers skip the result. Otherwise viewModel stays null,
     * bindData fetches no address, and rows get an address only through direct calls to
     * loadBillingAddress or refreshBillingAddress.
     */
    constructor(context: Context, orderId: Long, attributeSet: AttributeSet?, shippingCountryId: String? = null): super(context, attributeSet) {
        orientation = VERTICAL
        this.orderId = orderId
        this.shippingCountryId = shippingCountryId
        if (viewModel == null && context is ViewModelStoreOwner) {
            val vmProvider =
                ViewModelProvider(context)
            viewModel = vmProvider[PaymentViewModel::class.java]
            if (context is LifecycleOwner) {
                viewModel?.billingAddressResource?.observe(context) {
                    if (viewModel?.cashierType != CashierType.VIP) {
                        loadBillingAddress(it)
                    }
                }
            }
        }
    }

    /** Inflated from a layout, before any order is placed. */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, 0L, attributeSet)

    /** The answers of a payment sheet that the front pay method sent the customer through. */
    val payFront = PayFrontSheet()

    fun getSelectPayLayout(): AbsPayMethodLayout? {
        return paymentViews.getOrNull(selectPosition)
    }

    /**
     * Starts from scratch on each call: all children and rows are dropped, together with the
     * callbacks wired into them. Rows are then built, added with dividers and the optional tip,
     * and a billing-address fetch is started.
     */
    fun bindData(data: Pair<Int, List<PayMethodMultiModel>>, showFormLayout: Boolean = true, showMorePaymentMethodsTips: Boolean = false) {
        mData = data
        this.selectPosition = data.first
        this.methods = data.second

        this.removeAllViews()
        this.paymentViews.clear()

        // Filled only while null, so a value from the constructor or an earlier bind is kept.
        if (shippingCountryId == null) {
            shippingCountryId = AppInfoManager.getInstance().countryId
        }

        methods?.forEachIndexed { index, method ->
            val layout: AbsPayMethodLayout? = when (method) {
                is PayMethodKlarnaModel -> {
                    // For this one country id, the AB feature is reported and a Klarna row is
                    // built only when isUsKlarna is true; otherwise the layout is null and the
                    // method gets no row.
                    if (shippingCountryId == "223") {
                        //美国订单进行ab达标
                        FeatureAbHelper.reportFeatureAB("A1243597")
                        if (FeatureABValueManager.isUsKlarna())
                            KlarnaMethodLayout(context, finishKlarnaLoad)
                        else null
                    } else {
                        KlarnaMethodLayout(context, finishKlarnaLoad)
                    }
                }
                is PayMethodCreditModel -> PayCreditCardLayout(context)
                is PayMethodCreditInstallmentsModel -> PayInstalmentCardLayout(context)
                is PayMethodCreditIframeModel -> CreditCardIframeLayout(context)
                is PayMethodNormalModel -> GeneralMethodLayout(context).apply {
                    codAutoComplete = this@PaymentLayout.codeAutoComplete
                }
                is PayMethodGooglePayModel -> GooglePayMethodLayout(context)
                else -> GeneralMethodLayout(context)
            }
            // 这里只单独判断伊格尼克支付方式
            val isIngenicoChannel: Boolean = method.payMethodInfo?.payChannel == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()
            layout?.apply {
                this.showFormLayout = showFormLayout
                // Binds the model first; the bank, curp and check state below are applied on top
                // of it.
                bindData(method)
                if (this.hasBankInfo()) {
                    (this as? GeneralMethodLayout)?.bankInfo = this@PaymentLayout.bankInfo
                }
                if (this.hasCurpForm()) {
                    (this as? GeneralMethodLayout)?.curpFormContent = this@PaymentLayout.curpFormContent
                }
                val isSelect = index == selectPosition
                // A missing payMethodInfo counts as neither disabled nor default.
                setCheck(isSelect, method.payMethodInfo?.disabled ?: false, method.payMethodInfo?.defaultPayName ?: false)
                // With forms hidden, the selected row's container is still shown, but inside its
                // first child only the currency selector, person input, bank input and, for the
                // iframe channel, the billing address are kept; every other child is set to GONE.
                // If the info contains a special form, the whole first child is hidden instead.
                if (isSelect && !showFormLayout) {
                    paymentContainer?.apply {
                        visibility = View.VISIBLE
                        if (childCount > 0) {
                            (this[0] as? ViewGroup)?.apply {
                                val info = method.payMethodInfo
                                if (info != null && info.isContainsSpecialForm()) {
                                    this.visibility = View.GONE
                                } else {
                                    for (child in this) {
                                        if (child.id != R.id.currencySelect && child.id != R.id.inputPerson && child.id != R.id.inputBank  && (!isIngenicoChannel || child.id != R.id.billAddressLayout)) {
                                            child.visibility = View.GONE
                                        } else {
                                            // Looked up by countryCode and then payNameCodeStr,
                                            // with a missing key counting as false. For example,
                                            // with the map {"US": {"X": true}}, country "US" and
                                            // code "X", the selector is made VISIBLE. This branch
                                            // only ever shows it and never hides it.
                                            val selectShowSelect = showCurrencySelectBoxMap[countryCode]?.get(method.payMethodInfo?.payNameCodeStr ?: "") ?: false
                                            if (child.id == R.id.currencySelect && selectShowSelect) {
                                                child.visibility = View.VISIBLE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Calls notifyDataSetChanged with the row's current index first. For a disabled or
                // already selected row the selection stays the same, but the form trimming and
                // onPayMethodClick still run. The argument is the clicked row's form view, trimmed
                // by the same rules as the initial bind.
                payMethodClick = {
                    notifyDataSetChanged(paymentViews.indexOf(this))
                    if (!showFormLayout) {
                        if (it?.parent is View) {
                            (it?.parent as? View)?.visibility = View.VISIBLE
                        }
                        it?.apply {
                            val info = method.payMethodInfo
                            if (info != null && info.isContainsSpecialForm()) {
                                this.visibility = View.GONE
                            } else {
                                for (child in this) {
                                    if (child.id != R.id.currencySelect && child.id != R.id.inputPerson && child.id != R.id.inputBank && (!isIngenicoChannel || child.id != R.id.billAddressLayout)) {
                                        child.visibility = View.GONE
                                    } else {
                                        val selectShowSelect = showCurrencySelectBoxMap[countryCode]?.get(method.payMethodInfo?.payNameCodeStr ?: "") ?: false
                                        if (child.id == R.id.currencySelect && selectShowSelect) {
                                            child.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    this@PaymentLayout.onPayMethodClick?.invoke(payMethodType(), payMethodInfo())
                }
                // Reads currencyCallback when it is called, so a later chaneCurrency still takes
                // effect.
                changeCurrency = {
                    currencyCallback?.invoke(payNameCodeStr)
                }
                onBankInfoSelect = {
                    this@PaymentLayout.onBankInfoSelect?.invoke(it)
                }
                onCurpFormComplete = {
                    this@PaymentLayout.onCurpFormContentChanged?.invoke(it)
                }
                setDefaultCurrency()
                selectExpandViewHeight = { selectExpandHeight = it }

                // Reads methodCallback when it is called, so setPayMethodCallback works whether it
                // comes before or after bindData.
                payMethodCallback = object:  PayMethodCallback {
                    override fun updateInstallmentInfo(installmentDTO: CalculateInstallmentDTO?) {
                        methodCallback?.updateInstallmentInfo(installmentDTO)
                    }

                    override fun message(message: CharSequence?) {
                        methodCallback?.message(message)
                    }
                }
            }
            // A null layout is not added, so paymentViews can be shorter than methods.
            layout?.let { this.paymentViews.add(it) }
        }
        // With the tip on, only the first row shows and every divider is hidden. For example,
        // three rows give row 0 visible, rows 1 and 2 and both dividers gone, and the tip appended
        // last. Without the tip, everything is visible.
        paymentViews.forEachIndexed { index, payMethodLayout ->
            payMethodLayout.isVisible = if (showMorePaymentMethodsTips && index == 0) true else !showMorePaymentMethodsTips
            this.addView(payMethodLayout)
            // One divider goes between each pair of rows and none after the last: 1dp high with
            // 12dp margins at each side.
            if (index != paymentViews.size - 1) {
                View(context).apply {
                    background = ContextCompat.getDrawable(context, R.color.color_EEEEEE)
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        height = 1.getDp()
                        marginStart = 12.getDp()
                        marginEnd = 12.getDp()
                    }
                    isVisible = !showMorePaymentMethodsTips
                    this@PaymentLayout.addView(this)
                }
            }
        }
        if (showMorePaymentMethodsTips) {
            TextView(context).apply {
                background = ContextCompat.getDrawable(context, R.color.color_f2f2f2)
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setPadding(0, 12.getDp(), 0, 0)
                setTextColor(ContextCompat.getColor(context, R.color.color_666666))

                val str = context.resources.getString(R.string.more_payment_methods)
                // Two spaces are appended, and the image span covers only the second one: for text
                // of length 4, content has length 6 and the span runs from 5 to 6.
                val content = str + "  "
                val span = SpannableString(content)
                // Throws if the drawable cannot be loaded.
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_below)!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val start = str.length + 1
                val end = span.length
                span.setSpan(VerticalImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                text = span
                textSize = 14f
                gravity = Gravity.CENTER
                layoutParams = params
                // 点击后展开全部支付方式并隐藏提示
                setOnClickListener { showAllChildrenAndHideView(this@PaymentLayout, it) }
                this@PaymentLayout.addView(this)
            }
        }

        // Runs after the rows exist, so the observed result reaches the new rows through
        // loadBillingAddress.
        viewModel?.fetchBillingAddress()
    }

    fun chaneAutoComplete(callback: (phone: String, credential: PhoneAuthCredential) -> Unit) {
        codeAutoComplete = callback
    }

    fun chaneCurrency(callback: (currency: String) -> Unit) {
        this.currencyCallback = callback
    }

    /**
     * Returns true when no row is selected. On success the scroll offset is (selectPosition - 1) ×
     * row height, forced to 0 for positions up to 2: position 4 with 120px rows gives 360. Nothing
     * is scrolled on failure.
     */
    fun checkPayValidate(scrollTop: ((Int) -> Unit)? = null): Boolean {
        val payLayout = getSelectPayLayout()
        val status = payLayout?.checkPayValidate() ?: true
        if (status) {
            val height = payLayout?.payMethodHeight ?: 0
            var offset = selectPosition * height - height
            if (selectPosition <= 2) {
                offset = 0
            }
            if (offset < 0) {
                offset = 0
            }
            scrollTop?.invoke(offset)
        }

        return status
    }

    /**
     * Data and payer info are read before any asynchronous step. Klarna answers after
     * authorization and Google Pay after its token fetch, where failure calls
     * googlePayRequestTokenError with the resolution. Any other row, or none (null, null), answers
     * at once.
     */
    fun getSelectPaymentData(callback: (data: PayMethodMultiModel?, payeer: PayResultInfo?) -> Unit, googlePayRequestTokenError: (data: PayMethodMultiModel?, resolution: PendingIntent?, payeer: PayResultInfo?) -> Unit = { _, _, _ -> }) {
        val payLayout = getSelectPayLayout()
        val payeerData = payLayout?.payResultInfo()
        val currentData = payLayout?.getData()
        when (payLayout) {
            is KlarnaMethodLayout -> {
                payLayout.klarnaAuthorize {
                    callback.invoke(currentData, payeerData)
                }
            }
            is GooglePayMethodLayout -> {
                payLayout.fetchPaymentToken({
                    callback.invoke(currentData, payeerData)
                }, { resolution ->
                    googlePayRequestTokenError.invoke(currentData, resolution, payeerData)
                })
            }
            else -> {
                callback.invoke(currentData, payeerData)
            }
        }

    }

    /**
     * billAddress is replaced only when the response carries a successful result code; otherwise
     * the previous value stays. Every row still receives the data, even when it is null or failed,
     * and finishBillingLoad always runs.
     */
    override fun loadBillingAddress(data: GetBillingAddressDetailFakeResp?) {
        if (data?.hasResult() == true) {
            val code = data.result?.code
            if (code != null && rpcSuccess(code)) {
                 billAddress = data.data
            }
        }
        paymentViews.forEach {
            it.loadBillingAddress(data)
        }
        finishBillingLoad()
    }

    /**
     * Does nothing for an empty phone or before any bindData. The phone is appended to the
     * selected model's validated list, with no de-duplication, then stored as the phone and marked
     * validated. The model's payMethodInfo is replaced with the rebuilt copy, and a
     * GeneralMethodLayout row is notified with the updated model.
     */
    fun notifyCodInfo(phone: String?) {
        if (!TextUtils.isEmpty(phone) && mData != null) {
            mData?.second?.getOrNull(selectPosition)?.apply {
                val payNameDTO = payMethodInfo
                if (payNameDTO != null) {
                    val validatePhones = mutableListOf<String>()
                    payNameDTO.codInfo?.validatedPhoneListList?.apply {
                        if (isNotEmpty()) {
                            validatePhones.addAll(this)
                        }
                    }
                    validatePhones.add(phone ?: "")
                    val newCodInfo = payNameDTO.codInfo.toBuilder()
                        .clearValidatedPhoneList()
                        .addAllValidatedPhoneList(validatePhones)
                        .setPhone(phone ?: "")
                        .setValidated(true).build()
                    mData?.second?.getOrNull(selectPosition)?.payMethodInfo = payNameDTO.toBuilder()
                        .setCodInfo(newCodInfo)
                        .build()
                }

                val payLayout = getSelectPayLayout()
                if (payLayout is GeneralMethodLayout) {
                    payLayout.notifyCod(this)
                }
            }
        }
    }

    /**
     * A null response is ignored, and only the selected row receives the amount.
     */
    fun notifyPayAmount(amountResp: GetPayAmountResp?) {
        if (amountResp == null) {
            return
        }
        getSelectPayLayout()?.notifyPayAmount(amountResp)
    }

    /**
     * Replaces the address without any check and pushes it to every row.
     */
    override fun refreshBillingAddress(billAddress: Address) {
        this.billAddress = billAddress
        paymentViews.forEach {
            it.refreshBillingAddress(billAddress)
        }
    }

    // 设置展开时的位移
    fun setExpandViewCallback(callback: (height: Int)-> Unit) {
        expandOffset = callback
    }

    fun setPayMethodCallback(callback: PayMethodCallback) {
        this.methodCallback = callback
    }

    // 展示货币存在异常时的状态
    fun showCurrencyErrorTips(data: List<CurrencyDTO>?) {
        // Only the selected row is refreshed and revalidated.
        getSelectPayLayout()?.apply {
            notifyCurrencyList(data)
            checkCurrencyValidate()
        }
        LogUtils.d("刷新当前布局的货币")
    }

    /**
     * Returns early for a disabled target or the current position. Otherwise it reports the last
     * expand height, moves the selection and re-checks every row with the default flag false. If
     * the new row has a non-empty currency code and shows its form, that currency becomes the app
     * currency and currencyCallback is told the row's code.
     */
    private fun notifyDataSetChanged(pos: Int) {
        if (paymentViews.getOrNull(pos)?.isDisabled() == true){
            return
        } else if (selectPosition == pos) {
            return
        }
        expandOffset(selectExpandHeight)
        selectPosition = pos

        paymentViews.forEachIndexed { index, method ->
            val shouldSelect = index == selectPosition
            if (shouldSelect) {
               val currencyCode = method.getCurrentCurrencyDTO()?.code ?: ""
                if (currencyCode.isNotEmpty() && method.showFormLayout) {
                    AppInfoManager.getInstance().initCurrency(currencyCode)
                    currencyCallback?.invoke(method.payNameCodeStr)
                }
            }
            method.setCheck(shouldSelect, method.isDisabled(), false)
        }
    }

    companion object {
        /** "More payment methods": every method shows, and the tip goes. */
        @JvmStatic
        fun showAllChildrenAndHideView(layout: PaymentLayout, view: View) {
            // Every child is shown, including the dividers and the tip itself, before the tip is
            // hidden again.
            layout.forEach { child -> child.isVisible = true }
            view.isVisible = false
        }
    }
}
