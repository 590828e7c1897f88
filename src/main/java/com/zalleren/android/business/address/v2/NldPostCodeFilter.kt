package com.zalleren.android.business.address.v2

import android.text.InputFilter
import android.text.Spanned

/**
 * Shapes a Dutch postcode while the user types: the space after the four digits comes by itself
 * and the two letters are upper case, so "1234ab" becomes "1234 AB".
 */
class NldPostCodeFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || source.length != 1) {
            return null
        }
        val upper = source.toString().uppercase()
        // A letter typed right after the four digits gets the space before it.
        if (dstart == 4 && upper[0].isLetter()) {
            return " $upper"
        }
        return if (upper == source.toString()) null else upper
    }
}
