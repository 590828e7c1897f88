package com.zalleren.android.util

import android.content.Context
import com.zalleren.android.extensions.textSymbolLeftPrice

/** Prices as text in a given currency, its sign first, e.g. "US$12.00". */
object CurrencyUtils {
    @JvmStatic
    fun getPrice(context: Context, currency: String?, price: Float): String = price.toDouble().textSymbolLeftPrice(currency)
}
