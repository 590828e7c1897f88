/*
 * Looks up a currency code in the app config's currency map and returns its left symbol or its
 * currency symbol, or an empty string when no entry matches. The properties always use the stored
 * code, while the functions take any code and default to it. Each access reads storage and config
 * again, so results follow later changes.
 */
package com.zalleren.android.util

import com.zalleren.android.model.Currency

class CurrencyUtil {

    companion object {
        val currency: String
            get() {
                val fileCurrency = FileUtil.loadString("pref_currency")
                val currencyMap = AppConfigUtil.getInstance().currencyMap
                val currency: Currency? = currencyMap[fileCurrency]
                if (currency != null) {
                    return currency.symbol_left
                }
                return ""
            }

        val symbol: String
            get() {
                val fileCurrency = FileUtil.loadString("pref_currency")
                val currencyMap = AppConfigUtil.getInstance().currencyMap
                val currency: Currency? = currencyMap[fileCurrency]
                if (currency != null) {
                    return currency.currency_symbol
                }
                return ""
            }

        /**
         * The default code is read from storage again on every call that omits it.
         */
        fun getCurrency(code: String? = FileUtil.loadString("pref_currency")): String {
            val currencyMap = AppConfigUtil.getInstance().currencyMap
            if (currencyMap.containsKey(code)) {
                val currency: Currency? = currencyMap[code]
                if (currency != null) {
                    return currency.symbol_left
                }
            }
            return ""
        }

        fun getSymbol(code: String? = FileUtil.loadString("pref_currency")): String {
            val currencyMap = AppConfigUtil.getInstance().currencyMap
            if (currencyMap.containsKey(code)) {
                val currency: Currency? = currencyMap[code]
                if (currency != null) {
                    return currency.currency_symbol
                }
            }
            return ""
        }
    }
}
