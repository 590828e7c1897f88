package com.zalleren.android.entity.product

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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
    class CustomSpannableStringBuilder : SpannableStringBuilder(), Serializable {
        // SpannableStringBuilder is not Serializable, so the text and its colour spans are written here.
        private fun writeObject(out: ObjectOutputStream) {
            out.writeObject(toString())
            val spans = getSpans(0, length, ForegroundColorSpan::class.java)
            out.writeInt(spans.size)
            spans.forEach { out.writeInt(it.foregroundColor); out.writeInt(getSpanStart(it)); out.writeInt(getSpanEnd(it)); out.writeInt(getSpanFlags(it)) }
        }

        private fun readObject(input: ObjectInputStream) {
            append(input.readObject() as String)
            repeat(input.readInt()) { setSpan(ForegroundColorSpan(input.readInt()), input.readInt(), input.readInt(), input.readInt()) }
        }
    }
}
