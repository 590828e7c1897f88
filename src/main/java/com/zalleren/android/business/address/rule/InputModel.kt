/*
 * Describes one typed address field: its labels, length bounds, warnings, rejection patterns and
 * an optional Android InputFilter.
 */
package com.zalleren.android.business.address.rule

import android.text.InputFilter

class InputModel(
    var hint: String = "",
    override val title: String = "",
    override val isMust: Boolean = true,
    override val emptyMsg: String = "",
) : IAddressModel {
    override val type: EAddressOption
        get() = EAddressOption.Input
    var regexMap = hashMapOf<Regex, String>()
    var minLength = 0
    var maxLength = 0
    var limitLength = 0//限制输入最大长度
    var weakMsg = ""
    var canShowWeakMsg = false
    var isCheckPureNumber = false
    var inputFilter: InputFilter? = null

    /**
     * Returns true when any key matches the whole text and false for an empty map; the caller must
     * look up the matching message separately.
     */
    fun checkRegexes(text: String): Boolean {
        return regexMap.any {
            it.key.matches(text)
        }
    }
}
