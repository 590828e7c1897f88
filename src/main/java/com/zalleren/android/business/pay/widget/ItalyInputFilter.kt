package com.zalleren.android.business.pay.widget

import android.text.InputFilter
import android.text.Spanned

/** An Italian phone number: digits only, its leading zero kept. */
class ItalyInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        return if (digits.length == end - start) null else digits
    }
}
