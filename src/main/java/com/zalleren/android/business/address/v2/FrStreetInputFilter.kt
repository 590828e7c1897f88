/*
 * Blocks typed or pasted text made only of characters from U+4E00 to U+9FA5 by returning an empty
 * replacement. Text mixing them with other characters passes through unchanged.
 */
package com.zalleren.android.business.address.v2

import android.text.InputFilter
import android.text.Spanned
import kotlin.text.Regex

class FrStreetInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 输入中文
        return if (source?.matches(Regex("^[\\u4e00-\\u9fa5]+")) == true) {
            ""
        } else source ?: ""
    }
}
