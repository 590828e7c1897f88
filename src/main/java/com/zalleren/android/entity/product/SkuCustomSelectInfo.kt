package com.zalleren.android.entity.product

import android.text.SpannableStringBuilder
import java.io.Serializable

/**
 * The choice made on the custom size page: the "title:value" list to send (updateSkuValue), the
 * names shown, the chosen values, the custom SKU group it belongs to ("name_skuId"), its prices
 * and the coloured summary text.
 */
data class SkuCustomSelectInfo(
    var updateSkuValue: String = "",
    var selectedName: String = "",
    var selectedResult: String = "",
    var skuTypeValue: String = "",
    var price: Double = 0.0,
    var salePrice: Double = 0.0,
    var discountPrice: Double = 0.0,
    var newSelectResult: CustomSpannableStringBuilder? = null
) : Serializable {

    /** Summary text with its colour spans, kept with the SKU value it belongs to. */
    class CustomSpannableStringBuilder : SpannableStringBuilder(), Serializable
}
