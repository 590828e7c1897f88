/*
 * Returns a currency's decimal places, reusing the last Currency found in AppConfigUtil when its
 * code matches and otherwise looking it up again, and an unknown code yields 2.
 */
package com.zalleren.android.manager

import android.text.TextUtils
import com.zalleren.android.model.Currency
import com.zalleren.android.util.AppConfigUtil

object CountryInfoHelper {

    @JvmStatic
    var currency: Currency? = null

    /**
     * A failed lookup leaves the cached currency as it was, so the next call with that currency's
     * code still hits the cache.
     */
    private fun getCurrencyInfo(currencyCode: String): Int{
        var decimalPlaces = 2
        AppConfigUtil.getInstance().getCurrency(currencyCode)?.let {
            currency = it
            decimalPlaces = it.decimal_places
        }
        return decimalPlaces
    }

    fun decimalPlaces(currencyCode: String): Int{
        val currency = currency
        var decimalPlaces = 2
        if (currency != null){
            if (TextUtils.equals(currency.currency_code, currencyCode)){
                decimalPlaces = currency.decimal_places
            }else{
                decimalPlaces = getCurrencyInfo(currencyCode)
            }
        }else{
            decimalPlaces = getCurrencyInfo(currencyCode)
        }
        return decimalPlaces
    }

}
