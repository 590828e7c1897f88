/*
 * Turns payment data from the cashdesk API into what the payment screens use. It builds app-caller
 * return and cancel URLs and maps a list of PayNameDTO into PayMethodMultiModel rows, picking a
 * default row either by the server's default flag or by a caller-given pay name. It builds the
 * cash-on-delivery sub-label text and maps a QueryPayStatusResp into a PayResultInfoModel of rows,
 * tips and ticket link. Most text comes from the private getString at the end, which prefers the
 * top activity's resources over the application's.
 */
package com.zalleren.android.business.pay

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import androidx.annotation.StringRes
import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.entity.pay.PaymentOrderInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.FormTypeEnum
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.common.PromptTypeEnum
import java.util.Collections

/**
 * Evaluated once, when this file's top-level properties are first initialised, so the application
 * instance must already exist; being a var, it can later be reassigned. The URLs below use getters
 * instead, so each read picks up the current jupiterHost.
 */
var PAYMENT_SCHEME = BoxApplication.getInstance().getString(R.string.DEEPLINK_SCHEME_LITB) + "://" +
    BoxApplication.getInstance().getString(R.string.payment_host)

/**
 * ltstatus=true marks a return URL and ltstatus=false the matching cancel URL, for each of the
 * pay, paypal and orderList callers.
 */
val PAYMENT_RETURN_URL: String
    get() = "pay".appCaller() + "?ltstatus=true"

val PAYMENT_CANCEL_URL: String
    get() = "pay".appCaller() + "?ltstatus=false"

val PAYPAL_PAYMENT_RETURN_URL: String
    get() = "paypal".appCaller() + "?ltstatus=true"

val PAYPAL_PAYMENT_CANCEL_URL: String
    get() = "paypal".appCaller() + "?ltstatus=false"

val PAYMENT_RETURN_ORDER_LIST_URL: String
    get() = "orderList".appCaller() + "?ltstatus=true"

val PAYMENT_CANCEL_ORDER_LIST_URL: String
    get() = "orderList".appCaller() + "?ltstatus=false"

fun String.appCaller(): String {
    return "https://${MatchInterfaceFactory.getMatchInterface().jupiterHost}/statics/app_caller/${this}"
}

/**
 * The elvis operator binds tighter than ==, so a null receiver compares PAY_NAME_UNKNOWN and gives
 * false. The local named payNameCode actually holds payChannel, and both iframe channel names are
 * matched case-insensitively.
 */
@Suppress("SENSELESS_COMPARISON")
fun PayNameDTO?.creditChannel(): Boolean {
    val payNameCode = this?.payChannel ?: ""
    return this?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN == PayNameEnum.CREDIT_OR_DEBIT_CARD ||
        this?.payNameCode ?: PayNameEnum.PAY_NAME_UNKNOWN == PayNameEnum.STORE_CREDIT ||
        payNameCode.equals(PayChannelEnum.STR_CC_IFRAME_CHANNEL.name, true) ||
        payNameCode.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)
}

/**
 * The list is rebuilt on every call. CREDIT_OR_DEBIT_CARD_IFRAME counts as a special form unless
 * the channel equals the IGN iframe channel's toString() value, a case-sensitive match unlike the
 * one in creditChannel.
 */
fun PayNameDTO.isContainsSpecialForm(): Boolean {
    val nameMapList: MutableList<PayNameEnum> = ArrayList()
    nameMapList.add(PayNameEnum.CREDIT_OR_DEBIT_CARD)
    nameMapList.add(PayNameEnum.KLARNA_PAY_LATER)
    nameMapList.add(PayNameEnum.KLARNA_SLICE_IT)
    nameMapList.add(PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS)
    nameMapList.add(PayNameEnum.KLARNA_PAYNOW)
    nameMapList.add(PayNameEnum.BRAZIL_INSTALLMENTS)
    nameMapList.add(PayNameEnum.PARCELAMENTO)
    nameMapList.add(PayNameEnum.MEXICO_INSTALLMENTS)
    nameMapList.add(PayNameEnum.PAGO_A_PLAZOS)
    nameMapList.add(PayNameEnum.COD)
    if (payChannel != PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
        nameMapList.add(PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME)
    }
    return nameMapList.contains(payNameCode)
}

fun PayNameDTO.isCreditCardIframe(): Boolean {
    return this.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
}

/**
 * A pay name qualifies only if its numeric code is neither 0 nor -1 and it needs no form
 * (FORM_TYPE_NONE).
 */
fun PayNameDTO.isUpVersionSupped(): Boolean {
    return !unSupportPayNameCode().contains(payNameCodeValue) && formType == FormTypeEnum.FORM_TYPE_NONE
}

/**
 * Returns the index of the default row paired with the rows built. Entries mapped to null are
 * dropped, so indexes refer to the filtered list and not to the receiver.
 */
fun List<PayNameDTO>.mapper(orderInfo: OrderInfoDTO, cardList: List<CardTypeDTO>): Pair<Int, List<PayMethodMultiModel>>  {
    val payMethodModels = mutableListOf<PayMethodMultiModel>()
    for (item in this) {
        var payMethodModel: PayMethodMultiModel? = null
        when (item.payNameCode) {
            // Card and store credit never get a row here.
            PayNameEnum.CREDIT_OR_DEBIT_CARD,
            PayNameEnum.STORE_CREDIT -> {
                payMethodModel = null
            }
            PayNameEnum.BRAZIL_INSTALLMENTS,
            PayNameEnum.PARCELAMENTO,
            PayNameEnum.PAGO_A_PLAZOS,
            PayNameEnum.MEXICO_INSTALLMENTS -> {
                payMethodModel = PayMethodCreditInstallmentsModel().apply {
                    // Installments are copied only when there is at least one; otherwise the model
                    // keeps its own initial value.
                    if (item.installmentsCount > 0) {
                        installments = item.installmentsList
                    }
                }
            }
            PayNameEnum.KLARNA_PAYNOW,
            PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS,
            PayNameEnum.KLARNA_PAY_LATER,
            PayNameEnum.KLARNA_SLICE_IT -> {
                payMethodModel = PayMethodKlarnaModel()
            }
            PayNameEnum.GOOGLE_PAY -> {
                // The Google Pay amount is parsed from the order's paymentAmount string with
                // toSafeDouble.
                val googlePay = GooglePaymentInfo(
                    orderInfo.paymentAmount.toSafeDouble(),
                    item.clientParam.googlePay.gateway,
                    item.clientParam.googlePay.gatewayMerchantId
                )
                payMethodModel = PayMethodGooglePayModel(googlePay)
            }
            PayNameEnum.OXXO,
            PayNameEnum.PAYPAL,
            PayNameEnum.COD,
            PayNameEnum.PAYPAL_EXPRESS,
            PayNameEnum.MULTIBANCO,
            PayNameEnum.PRZELEWY24 -> {
                payMethodModel = PayMethodNormalModel()
            }
            else -> {
                // Unlisted pay names fall back to the credit card iframe model, or to the normal
                // model when they pass isUpVersionSupped and use a supported pay type. Anything
                // else is skipped.
                payMethodModel = when {
                    item.isCreditCardIframe() -> PayMethodCreditIframeModel()
                    item.isUpVersionSupped() && supportPayType().contains(
                        item.payType
                    ) -> PayMethodNormalModel()
                    else -> null
                }
            }
        }
        // Every kept row shares the same cardList and orderInfo references and carries its own
        // DTO.
        payMethodModel?.apply {
            this.cardList = cardList
            this.payMethodInfo = item
            this.orderInfo = orderInfo
            payMethodModels.add(this)
        }
    }
    // The loop never breaks, so the last flagged row wins; -1 means no row has defaultPayName set.
    // Example: rows A, B(default), C(default) give index 2.
    var defaultSelectIndex = -1
    payMethodModels.forEachIndexed { index, payMethodMultiModel ->
        if (payMethodMultiModel.payMethodInfo?.defaultPayName == true) {
            defaultSelectIndex = index
        }
    }
    return Pair(defaultSelectIndex, payMethodModels)
}

/**
 * An iframe channel name is returned as-is; any other entry yields its payNameCodeStr, or "" when
 * the receiver is null.
 */
fun PayNameDTO?.payNameOrChannel(): String {
    val channel = this?.payChannel ?: ""
    return if (channel.equals(PayChannelEnum.STR_CC_IFRAME_CHANNEL.name, true) || channel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)) channel else this?.payNameCodeStr ?: ""
}
/**
 * Same row mapping as mapper, except that Google Pay takes its amount from paymentAmount (0.0 when
 * omitted) and the default row is chosen by matching payFrontMethodNameValue.
 */
fun List<PayNameDTO>.setPayFrontMethodMapper(orderInfo: OrderInfoDTO, cardList: List<CardTypeDTO>,payFrontMethodNameValue:Int,isPutToFirst:Boolean=true,paymentAmount:Double=0.0): Pair<Int, List<PayMethodMultiModel>>  {
    val payMethodModels = mutableListOf<PayMethodMultiModel>()
    for (item in this) {
        var payMethodModel: PayMethodMultiModel? = null
        when (item.payNameCode) {
            PayNameEnum.CREDIT_OR_DEBIT_CARD,
            PayNameEnum.STORE_CREDIT -> {
                payMethodModel = null
            }
            PayNameEnum.BRAZIL_INSTALLMENTS,
            PayNameEnum.PARCELAMENTO,
            PayNameEnum.PAGO_A_PLAZOS,
            PayNameEnum.MEXICO_INSTALLMENTS -> {
                payMethodModel = PayMethodCreditInstallmentsModel().apply {
                    if (item.installmentsCount > 0) {
                        installments = item.installmentsList
                    }
                }
            }
            PayNameEnum.KLARNA_PAYNOW,
            PayNameEnum.KLARNA_PAY_IN_3_INSTALLMENTS,
            PayNameEnum.KLARNA_PAY_LATER,
            PayNameEnum.KLARNA_SLICE_IT, -> {
                payMethodModel = PayMethodKlarnaModel()
            }
            PayNameEnum.GOOGLE_PAY,-> {
                val googlePay = GooglePaymentInfo(
                    paymentAmount,
                    item.clientParam.googlePay.gateway,
                    item.clientParam.googlePay.gatewayMerchantId
                )
                payMethodModel = PayMethodGooglePayModel(googlePay)
            }
            PayNameEnum.OXXO,
            PayNameEnum.COD,
            PayNameEnum.PAYPAL,
            PayNameEnum.PAYPAL_EXPRESS,
            PayNameEnum.MULTIBANCO,
            PayNameEnum.PRZELEWY24 -> {
                payMethodModel = PayMethodNormalModel()
            }
            else -> {
                payMethodModel = when {
                    item.isCreditCardIframe() -> PayMethodCreditIframeModel()
                    item.isUpVersionSupped() && supportPayType().contains(
                        item.payType
                    ) -> PayMethodNormalModel()
                    else -> null
                }
            }
        }
        payMethodModel?.apply {
            this.cardList = cardList
            this.payMethodInfo = item
            this.orderInfo = orderInfo
            payMethodModels.add(this)
        }
    }
    var defaultSelectIndex = -1
    payMethodModels.forEachIndexed { index, payMethodMultiModel ->
        if (payMethodMultiModel.payMethodInfo?.payNameCode?.ordinal == payFrontMethodNameValue) {
            defaultSelectIndex = index
        }
    }
    // Swaps rather than moves: with rows A, B, C and a match at 2, the result is C, B, A, so the
    // former first row lands in the matched slot.
    if (defaultSelectIndex != -1 && isPutToFirst) {
        Collections.swap(payMethodModels, 0, defaultSelectIndex)
    }
    // With isPutToFirst the returned index is always 0, whether or not a match was found.
    // Otherwise it is the matched index, or -1 if none matched.
    val pair =  if (isPutToFirst) {
        Pair(0, payMethodModels)
    } else {
        Pair(defaultSelectIndex, payMethodModels)
    }
    return pair
}



/**
 * True only for an enabled COD entry.
 */
fun PayNameDTO.showCod(): Boolean {
    return !disabled && payNameCode == PayNameEnum.COD
}
/**
 * Returns a show flag paired with a fee message and a label. Disabled entries never show. A
 * disabled COD entry with codInfo gets a label whose template depends on promptType, and an
 * enabled entry with a non-empty codCharge gets a fee label with an icon.
 */
fun PayNameDTO.showSubLabelText(): Pair<Boolean, Pair<String, CharSequence>> {
    return if (disabled) {
        when {
            payNameCode == PayNameEnum.COD && codInfo != null -> {
                when (codInfo?.promptType) {
                    PromptTypeEnum.PROMPT_TYPE_MORE -> {
                        Pair(
                            false, Pair(
                                "", String.format(
                                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below),
                                    getString(R.string.cash_on_delivery),
                                    codInfo.promptAmount
                                )
                            )
                        )
                    }
                    PromptTypeEnum.PROMPT_TYPE_LESS -> {
                        // The above-amount template is cut at its first period before formatting,
                        // so only the first sentence is used; split always yields at least one
                        // element, so the "%s" fallback is never reached.
                        Pair(
                            false, Pair(
                                "",
                                String.format(
                                    getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above)
                                        .split(".")
                                        .getOrNull(0) ?: "%s",
                                    getString(R.string.cash_on_delivery),
                                    codInfo.promptAmount
                                )
                            )
                        )
                    }
                    else -> {
                        Pair(false, Pair("", ""))
                    }
                }
            }
            else -> {
                Pair(false, Pair("", ""))
            }
        }
    } else {
        // In this branch codInfo is read without a null check.
        if (!TextUtils.isEmpty(codInfo.codCharge)) {
            val style = SpannableStringBuilder()
            val nameFeeColor =
                getString(R.string.a_non_refundable_fee_of_applies_on_cash_payment_to_save_on_this_amount_please_proceed_with_online_payment_methods)
            // The label reads the COD fee caption, a colon and the charge, followed by three
            // spaces; the icon span below replaces two of those spaces.
            val customerName = getString(R.string.cod_fee) + ": " + codInfo.codCharge;
            style.append(customerName)
            style.append("   ")
            val imageSpan = ImageSpan(
                BoxApplication.getInstance().applicationContext,
                R.drawable.duty_insurance_quetion_mark
            )
            // The span runs from one past the caption's length to the end. Example: a 10-character
            // caption gives a 13-character builder, so the span covers indexes 11 to 13, which are
            // the last two spaces.
            style.setSpan(
                imageSpan, customerName.length + 1, style.length,
                Spannable.SPAN_POINT_POINT
            )
            // The fee message is formatted with the charge and returned along with the spannable
            // label.
            return Pair(true, Pair(String.format(nameFeeColor, codInfo!!.codCharge.toString()), style))
        }
        Pair(false, Pair("", ""))
    }
}

/**
 * Maps a pay-status response into a result model. Only boleto, wire transfer, OXXO and Multibanco
 * get detail rows and method tips, and a later step can overwrite tips for pending payments.
 */
fun QueryPayStatusResp.mapper(): PayResultInfoModel {
    val payInfoModel = PayResultInfoModel()
    payInfoModel.orderId = orderInfo.orderId
    payInfoModel.payNameCode = payNameCode
    payInfoModel.paymentStatus = paymentStatus
    payInfoModel.payChannel = payChannel?.name ?: ""
    // Falls back to the email-summary message, formatted with the user's email or "" when no user
    // info exists.
    payInfoModel.paymentStatusDesc = if (TextUtils.isEmpty(rtnMsg)) String.format(
        getString(R.string.well_send_an_email_to_summary),
        UserInfoManager.getInstance().userInfo?.email ?: ""
    ) else rtnMsg
    val items: MutableList<PaymentOrderInfo> = ArrayList()
    var tips = ""
    var ticketUrl = ""
    var ticketText = ""
    //如果是票据付款 or OXXO，需要进行ticket信息展示，并且给用户提供查看ticket选项
    if (payNameCode == PayNameEnum.BOLETO || payNameCode == PayNameEnum.WIRETRANSFER || payNameCode == PayNameEnum.OXXO || payNameCode == PayNameEnum.MULTIBANCO) {
        // Detail rows are added only while the payment is INIT or PROCESSING; payInfos is left
        // untouched for other statuses.
        if (paymentStatus == PaymentStatusEnum.INIT || paymentStatus == PaymentStatusEnum.PROCESSING
        ) {
            // The amount value is wrapped in strong tags inside the string itself.
            items.add(
                PaymentOrderInfo(
                    getString(R.string.TotalAmount),
                    "<strong>" + orderInfo.realAmount + "</strong>"
                )
            )
            items.add(
                PaymentOrderInfo(
                    getString(R.string.OrderNumber) + ":",
                    orderInfo.orderNo
                )
            )
            items.add(
                PaymentOrderInfo(
                    getString(R.string.PaymentMethod) + ":",
                    payNameText
                )
            )
            payNameResult?.apply {
                //BR
                boletoTicket?.takeIf { !TextUtils.isEmpty(it.number) }
                    ?.run {
                        items.add(PaymentOrderInfo(getString(R.string.payment_code), number))
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.due_date) + ":",
                                expirationDate
                            )
                        )
                        //条形码加 图片
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.boleto_for_qr_code),
                                barcode,
                                true
                            )
                        )
                        // this refers to the boleto ticket inside run, not to the outer local of
                        // the same name.
                        ticketUrl = this.ticketUrl
                        ticketText = getString(R.string.get_boleto_ticket)
                    }
                //Pending- Wire
                transferInfo?.takeIf { !TextUtils.isEmpty(it.accountNo) }
                    ?.run {
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.company_name),
                                companyName
                            )
                        )
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.account_number),
                                accountNo
                            )
                        )
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.bank_name),
                                bankName
                            )
                        )
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.bank_address),
                                bankAddress
                            )
                        )
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.swift_code),
                                swiftCode
                            )
                        )
                        //不需要获取 ticker
                    }
                //Pending- oxxo
                oxxoResp?.ticketUrl?.takeIf { !TextUtils.isEmpty(it) }
                    ?.apply {
                        ticketUrl = oxxoResp?.ticketUrl ?: ""
                        ticketText = getString(R.string.get_oxxo_ticket)
                    }
                //Pending- Multibanco
                multibancoResp?.takeIf { !TextUtils.isEmpty(it.ticketUrl) }
                    ?.run {
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.Reference) + ":",
                                reference, isHint = true
                            )
                        )
                        items.add(
                            PaymentOrderInfo(
                                getString(R.string.due_date) + ":",
                                expirationDate
                            )
                        )
                        ticketUrl = this.ticketUrl
                        ticketText = getString(R.string.get_you_multibanco_reference)
                    }
            }
            // Assigned after all sub-results have run, so every added row is included.
            payInfoModel.payInfos = items
            //提示：
            when (payNameCode) {
                PayNameEnum.OXXO -> {
                    tips =
                        getString(R.string.please_go_to_OXXO_authorized_agency_to_finish_the_transaction)
                }
                PayNameEnum.WIRETRANSFER -> {
                    tips = getString(R.string.wire_transfer_description)
                }
                PayNameEnum.BOLETO -> {
                    tips =
                        getString(R.string.please_go_to_boleto_authorized_agency_to_finish_the_transaction)
                }
                else -> {
                }
            }
        } else if (paymentStatus == PaymentStatusEnum.SUCCESSED) {
            // Success
            if (payNameCode == PayNameEnum.WIRETRANSFER) {
                tips =
                    getString(R.string.please_kindly_click_the_button_continue_purchase_to_choose_another_payment_method_for_finishing_the_payment)
            }
        } else if (paymentStatus == PaymentStatusEnum.FAILED) {
            //Fail
            tips = getString(R.string.please_select_another_card_or_payment_method_to_pay)
        }
        // Set only for the four offline methods. For other methods tips keeps its default unless
        // the pending check below sets it.
        payInfoModel.tips = tips
    }
    // Runs for every pay name and after the block above, so it overrides that block's tips.
    // Example: a pending Multibanco payment ends with the save-reference tip, a pending PayPal
    // payment gets the please-wait tip, and a pending OXXO payment keeps its agency tip.
    if (paymentStatus != PaymentStatusEnum.SUCCESSED && paymentStatus != PaymentStatusEnum.FAILED) {
        if (payNameCode == PayNameEnum.MULTIBANCO) {
            payInfoModel.tips =
                getString(R.string.please_save_your_multibanco_reference_number_to_finish_payment_via_online_banking_atm_or_an_authorised_agent)
        }
        //Pending- 等待
        else if ((payNameCode != PayNameEnum.BOLETO) && (payNameCode != PayNameEnum.WIRETRANSFER) &&
            (payNameCode != PayNameEnum.OXXO)
        ) {
            payInfoModel.tips =
                getString(R.string.it_will_take_a_few_minutes_for_us_to_confirm_the_transaction_status_with_the_payment_processor_please_kindly_wait)
        }
    }
    // Both stay "" unless a ticket-bearing sub-result was found.
    payInfoModel.ticketUrl = ticketUrl
    payInfoModel.ticketText = ticketText
    return payInfoModel
}

/**
 * Pay types that mapper and setPayFrontMethodMapper accept for unlisted pay names; a new list is
 * built on each call.
 */
private fun supportPayType(): List<PayTypeEnum> {
    return arrayListOf(PayTypeEnum.PAY_TYPE_NORMAL,PayTypeEnum.PAY_TYPE_WEB_VIEW,PayTypeEnum.PAY_TYPE_BROWSER)
}

/**
 * Compared against payNameCodeValue, the raw numeric code, in isUpVersionSupped.
 */
private fun unSupportPayNameCode(): List<Int> {
    return arrayListOf(0, -1)
}

/**
 * Resolves a string through the top activity's resources when one is present, otherwise through
 * the application's.
 */
private fun getString(@StringRes resId: Int): String {
    val activity = BoxApplication.getInstance().topActivity
    if (activity != null) return activity.getString(resId)
    return BoxApplication.getInstance().getString(resId)
}
