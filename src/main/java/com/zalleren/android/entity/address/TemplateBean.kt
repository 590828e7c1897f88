/*
 * Holds a postcode regex and a display template. checkRegex accepts any input when no regex is
 * set. formatTemplate places input characters into the template, and returns the input unchanged
 * when there is no template.
 */
package com.zalleren.android.entity.address

import java.util.regex.Pattern

class TemplateBean {
    var regex: String? = null
    var template: String? = null

    fun checkRegex(postCode: String): Boolean {
        val pattern = regex ?: return true
        // matches() needs the whole postCode to match, not just part of it. The pattern is
        // compiled again on every call.
        return Pattern.compile(pattern).matcher(postCode).matches()
    }

    // 'X' in the template takes the next input character; other template characters are inserted as they are
    fun formatTemplate(input: String): String {
        val localTemplate = template ?: return input
        val sb = StringBuilder()
        val chars = input.toCharArray()
        val templates = localTemplate.toCharArray()
        var index = 0
        for (char in templates) {
            val charStr = if (index < chars.size) chars[index].toString() else ""
            if (char == 'X') {
                if (index < chars.size) {
                    sb.append(charStr)
                } else {
                    // Stops when the input runs out, so template characters after the last used X
                    // are left out.
                    break
                }
            } else if (char.toString() == charStr) {
                sb.append(charStr)
            } else {
                sb.append(char)
                continue
            }
            index++
        }
        return sb.toString()
    }

    override fun toString(): String {
        return "regex = $regex template = $template"
    }
}
