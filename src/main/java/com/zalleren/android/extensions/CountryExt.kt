package com.zalleren.android.extensions

import android.widget.TextView
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.manager.CountryInfoHelper
import com.zalleren.android.util.CurrencyUtil
import java.util.Locale

/*
 * Prices as the shop shows them: the currency's sign (the left sign, e.g. "US$", or the short
 * symbol, e.g. "$") before the amount, with the currency's decimal places. A missing currency is
 * the shopper's current one; a missing amount is 0.
 */

private fun currencyOf(currency: String?): String =
    if (currency.isNullOrEmpty()) AppInfoManager.getInstance().currency else currency

/** The amount with the currency's decimal places and grouping, e.g. "1,234.50". */
private fun amount(price: Double?, currency: String): String {
    val decimals = CountryInfoHelper.decimalPlaces(currency)
    return String.format(Locale.US, "%,.${decimals}f", price ?: 0.0)
}

fun Double?.textSymbolLeftPrice(currency: String? = null): String {
    val code = currencyOf(currency)
    return CurrencyUtil.getCurrency(code) + amount(this, code)
}

@JvmName("textSymbolLeftPriceOfText")
fun String?.textSymbolLeftPrice(currency: String? = null): String = this?.toDoubleOrNull().textSymbolLeftPrice(currency)

fun textSymbolLeftPrice(price: Double, currency: String?): String = price.textSymbolLeftPrice(currency)

@JvmName("textSymbolLeftPriceIn")
fun textSymbolLeftPrice(currency: String?, price: String): String = price.textSymbolLeftPrice(currency)

fun TextView.textSymbolLeftPrice(currency: String?, price: Double?) {
    text = price.textSymbolLeftPrice(currency)
}

@JvmName("textSymbolLeftPriceOnView")
fun TextView.textSymbolLeftPrice(currency: String?, price: String?) {
    text = price.textSymbolLeftPrice(currency)
}

fun textSymbolLeftPrice(view: TextView, currency: String?, price: String?) = view.textSymbolLeftPrice(currency, price)

fun Double?.textSymbolPrice(currency: String? = null): String {
    val code = currencyOf(currency)
    return CurrencyUtil.getSymbol(code) + amount(this, code)
}

@JvmName("textSymbolPriceOfText")
fun String?.textSymbolPrice(currency: String? = null): String = this?.toDoubleOrNull().textSymbolPrice(currency)

fun textSymbolPrice(price: Double, currency: String?): String = price.textSymbolPrice(currency)

fun TextView.textSymbolPrice(currency: String?, price: Double?) {
    text = price.textSymbolPrice(currency)
}

fun textSymbolPrice(view: TextView, currency: String?, price: String?) {
    view.text = price.textSymbolPrice(currency)
}

/** The amount after a sign that the caller already has, e.g. "US$" + "12.00". */
fun Double?.textConcatSymbolLeftPrice(symbol: String): String =
    symbol + amount(this, AppInfoManager.getInstance().currency)

/** In the shopper's current currency, with its short symbol. */
fun Double?.toLocalPrice(): String = textSymbolPrice()

fun Double?.toSymbolLeftPrice(): String = textSymbolLeftPrice()

/** Countries whose addresses carry a middle (patronymic) name and no fixed postcode length. */
private val MIDDLE_NAME_COUNTRIES = setOf("RUS", "UKR", "BLR", "KAZ")

/** Countries whose street address is looked up with the map service's place autocomplete. */
private val GOOGLE_MAP_COUNTRIES = setOf("USA", "GBR", "AUS", "CAN")

fun com.velsatia.protoapi.common.Country.needsMiddleNameCountry(): Boolean = isoCode3 in MIDDLE_NAME_COUNTRIES

fun com.velsatia.protoapi.common.Country.useGoogleMapApi(): Boolean = isoCode3 in GOOGLE_MAP_COUNTRIES
