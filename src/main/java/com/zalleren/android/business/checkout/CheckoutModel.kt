/*
 * Extension helpers for checkout screens that take no Context. One clears address fields named by
 * a list of error-code strings, one maps a tax or ID-card type to a label resource, and two build
 * cash-on-delivery tip text. The tip builders cover the proto CodTips and the nullable cart model.
 * All text is resolved through the application instance.
 */
package com.zalleren.android.business.checkout

import androidx.annotation.StringRes
import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.extensions.textConcatSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.CartEntity
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.order.CodTips

/**
 * Returns a rebuilt copy with fields cleared for each matching code, or null for a null receiver.
 * An empty list yields an unchanged copy, and duplicate codes just clear the same fields again.
 */
fun Address?.clearInvalidAddressInfo(list: List<String>): Address? {
    val phoneCodes = arrayListOf("20011", "10093")
    val areaCodes = arrayListOf("20001", "20003", "20004")
    val builderNew = this?.toBuilder()
    list.forEach {
        if (phoneCodes.contains(it)) {
            builderNew?.clearPhoneNumber()?.clearAreaCodePhoneNumber()
        }
    }
    // This single code clears only the second phone number and its area code, leaving the primary
    // phone untouched.
    if (list.contains("20012")) {
        builderNew?.clearPhoneNumber2()?.clearAreaCodePhoneNumber2()
    }
    list.forEach {
        if (areaCodes.contains(it)) {
            // Any of the three area codes clears both the city and the state/province/region
            // together.
            builderNew?.clearCity()?.clearStateProvinceRegion()
        }
    }
    return builderNew?.build()
}

/**
 * Returns a string resource id; any type not listed, including unrecognized values, maps to
 * R.string.Error.
 */
fun TaxCodeOrIdCardTypeEnum.getShowText(): Int {
    return when (this) {
        TaxCodeOrIdCardTypeEnum.CPF -> R.string.cpf
        TaxCodeOrIdCardTypeEnum.CUIL -> R.string.cuil_dis
        TaxCodeOrIdCardTypeEnum.CUIT -> R.string.cuit_dis
        TaxCodeOrIdCardTypeEnum.VAT_ID_NUMBER -> R.string.vat_id_number_company_order
        TaxCodeOrIdCardTypeEnum.PERSONAL_ID_NUMBER -> R.string.personal_id_number_personal_order
        TaxCodeOrIdCardTypeEnum.CURP -> R.string.curp
        else -> R.string.Error
    }
}

/**
 * Uses the application instance, so these helpers work without a caller Context.
 */
private fun getString(@StringRes resId: Int): String {
    return BoxApplication.getInstance().getString(resId)
}

/**
 * Picks text by tipsType: 2 means available, 3 means available below maxAmt, and 1 means available
 * above minAmt with needMoreAmt still to add. Unsupported or unknown types give an empty string.
 */
fun CodTips.showCodTips(): String {
    if (isSupport) {
        return when (getTipsType()) {
            2 -> {
                getString(R.string.cash_on_delivery_is_available_for_this_order).format(
                    getString(R.string.cash_on_delivery)
                )
            }
            3 -> {
                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below).format(
                    getString(R.string.cash_on_delivery),
                    maxAmt.textSymbolLeftPrice(currency)
                )
            }
            1 -> {
                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above).format(
                    getString(R.string.cash_on_delivery),
                    minAmt.textSymbolLeftPrice(currency),
                    needMoreAmt.textSymbolLeftPrice(currency)
                )
            }
            else -> {
                ""
            }
        }
    }
    return ""
}

/**
 * Mirrors the proto version, but a null receiver or an isSupport that is null or false gives an
 * empty string. The label is wrapped in <strong> markup, and missing amounts or a missing currency
 * symbol become empty strings.
 */
fun CartEntity.CodTipsRef?.showCodTips(): String {
    if (this == null) {
        return ""
    }
    if (this.isSupport == true) {
        val cod = "<strong>${getString(R.string.cash_on_delivery)}</strong>"
        return when (this.tipsType) {
            2 -> {
                getString(R.string.cash_on_delivery_is_available_for_this_order).format(
                    cod).toString()
            }
            3 -> {
                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_below).format(
                    cod,
                    this.maxAmt?.textConcatSymbolLeftPrice(this.currencySymbol ?: "").orEmpty()).toString()
            }
            1 -> {
                getString(R.string.cash_on_delivery_will_be_available_if_the_product_amount_is_above).format(
                    cod,
                    this.minAmt?.textConcatSymbolLeftPrice(this.currencySymbol ?: "").orEmpty(),
                    this.needMoreAmt?.textConcatSymbolLeftPrice(this.currencySymbol ?: "").orEmpty()).toString()
            }
            else -> {
                ""
            }
        }
    }
    return ""
}
