package com.zalleren.android.application

import com.zalleren.android.R
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum
import com.zalleren.android.model.Country
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.FileUtil

/**
 * The shopper's current settings as the app keeps them: country, language, currency, session id
 * and the channel the app was installed from (litb_from).
 */
class AppInfoManager private constructor() {
    companion object {
        private val manager = AppInfoManager()

        @get:JvmName("instanceValue")
        val instance: AppInfoManager
            get() = manager

        @JvmStatic
        fun getInstance(): AppInfoManager = manager
    }

    /** The country's id; the United States ("223") until one is chosen. */
    val countryId: String
        get() = FileUtil.loadString("pref_country").ifEmpty { "223" }

    val language: String
        get() = FileUtil.loadString("pref_language").ifEmpty { "en" }

    @get:JvmName("currencyValue")
    val currency: String
        get() = FileUtil.loadString("pref_currency").ifEmpty { "USD" }

    val sid: String
        get() = FileUtil.loadString("pref_sid")

    @get:JvmName("siteIdValue")
    val siteId: String
        get() = getSiteId()

    /** The channel of this launch, else of the install. */
    val litb_from: String
        get() = FileUtil.loadString("litb_from").ifEmpty { getOriginLitbFrom() }

    val currentCountry: Country?
        get() = AppConfigUtil.getInstance().countryMap[countryId]

    fun getCurrency(): String = currency

    fun getSiteId(): String = FileUtil.loadString("pref_site_id")

    /** The channel the app was installed from. */
    fun getOriginLitbFrom(): String = FileUtil.loadString("origin_litb_from")

    /** The country's ISO 3166 alpha-3 code. */
    fun getCountryISOCode(): String =
        currentCountry?.country_iso_code_3 ?: FileUtil.loadString("pref_country_code3").ifEmpty { "USA" }

    fun initCurrency(code: String?) {
        if (!code.isNullOrEmpty()) {
            FileUtil.saveString("pref_currency", code)
        }
    }

    fun initSid(sid: String?) {
        FileUtil.saveString("pref_sid", sid.orEmpty())
    }

    /** Goes back to the currency that the shopper chose, after a page priced in another one. */
    fun resetLocalCurrency() {
        initCurrency(FileUtil.loadString("pref_local_currency"))
    }

    // Each check takes the country's alpha-3 code or its id.
    fun isUSA(country: String?) = country == "USA" || country == "223"
    fun isUK(country: String?) = country == "GBR" || country == "222"
    fun isSpain(country: String?) = country == "ESP" || country == "195"
    fun isItal(country: String?) = country == "ITA" || country == "105"
    fun isNetherLands(country: String?) = country == "NLD" || country == "150"
    fun isMex(country: String?) = country == "MEX" || country == "138"
    fun isCAN(country: String?) = country == "CAN" || country == "38"
    fun isBrazil(country: String?) = country == "BRA" || country == "30"
    fun isAustralia(country: String?) = country == "AUS" || country == "13"
    fun isARE(country: String?) = country == "ARE" || country == "221"
    fun isGermany(country: String?) = country == "DEU" || country == "81"
    fun isSweden(country: String?) = country == "SWE" || country == "203"

    /** Italy and Spain check the typed phone number as it is entered (by country id). */
    fun isPhoneExtra(countryId: String?) = isItal(countryId) || isSpain(countryId)

    /** Brazil and Argentina ask for a secondary phone number. */
    fun hasPhone2(isoCode: String?) = isBrazil(isoCode) || isoCode == "ARG"

    /** (has a rule, rule key): Italy's numbers are capped with the dialing code (key 261). */
    fun hasPhoneRegex(isoCode: String?): Pair<Boolean, String> =
        if (isItal(isoCode)) true to "261" else false to "0"

    /** The tax code or ID card types that a country's address asks for, the default first. */
    fun getMaxCPFSelectList(isoCode: String?): List<TaxCodeOrIdCardTypeEnum> = when (isoCode) {
        "BRA" -> listOf(TaxCodeOrIdCardTypeEnum.CPF, TaxCodeOrIdCardTypeEnum.CNPJ)
        "ARG" -> listOf(TaxCodeOrIdCardTypeEnum.CUIL, TaxCodeOrIdCardTypeEnum.CUIT)
        "MEX" -> listOf(TaxCodeOrIdCardTypeEnum.CURP)
        else -> emptyList()
    }

    fun hasCPF(isoCode: String?) = getMaxCPFSelectList(isoCode).isNotEmpty()

    /** CPF has 11 digits and CNPJ 14, CUIL and CUIT 11, CURP 18 characters. */
    fun getMinCPFLength(isoCode: String?) = when (isoCode) { "MEX" -> 18; else -> 11 }

    fun getMaxCPFLength(isoCode: String?) = when (isoCode) { "BRA" -> 14; "MEX" -> 18; else -> 11 }

    fun getCPFTitle(isoCode: String?) = when (isoCode) {
        "ARG" -> R.string.cuil_dis
        "MEX" -> R.string.curp
        else -> R.string.cpf
    }

    /** The characters the tax code may hold: CURP has letters, the others digits only. */
    fun getCPFDigits(isoCode: String?) =
        if (isMex(isoCode)) "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ" else "0123456789"
}
