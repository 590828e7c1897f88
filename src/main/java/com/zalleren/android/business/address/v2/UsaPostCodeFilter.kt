/*
 * Inserts a hyphen after the fifth character: a single non-hyphen character typed at position 5
 * becomes hyphen plus that character, so 6 after 12345 gives 12345-6. Returning null keeps other
 * edits as typed.
 */
package com.zalleren.android.business.address.v2

import android.text.InputFilter
import android.text.Spanned

class UsaPostCodeFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != null && source.length == 1 && dstart == 5 && source.toString() != "-") {
            return "-$source"
        }

        return null
    }
}
