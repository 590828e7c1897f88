package com.zalleren.android.business.pay.widget.textfilter

import android.text.InputFilter
import android.text.Spanned

/** A phone number whose leading zero stands beside the field ("(0)"): a zero typed first is dropped. */
class PhoneCodeInputFilterZero : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (dstart != 0 || start == end || source[start] != '0') return null
        return source.subSequence(start, end).dropWhile { it == '0' }
    }
}
