/*
 * Holds one country record: ids, names, ISO codes, default currency and optional display order.
 */
package com.zalleren.android.model

/**
 * Every field has a default, so it builds with no arguments; only topSort can be null.
 */
data class CountryV2Item(
        var countryId :String = "",
        var countryName :String  = "",

        var countryIsoCode2 :String  = "",

        var countryIsoCode3 :String = "" ,
        var defaultCurrency :String  = "",
        /**
         * 属地展示的顺序
         */
        var topSort :String?  = null

        )
