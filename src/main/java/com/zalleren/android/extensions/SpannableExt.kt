package com.zalleren.android.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/*
 * Texts with marked parts: a string resource marks each part between <b> and </b>; the marks are
 * dropped and each part gets its span.
 */

private val MARK = Regex("<b>(.*?)</b>")

/** The text without its marks, and the ranges of the marked parts in it. */
private fun unmark(text: String): Pair<String, List<IntRange>> {
    val ranges = ArrayList<IntRange>()
    val plain = StringBuilder()
    var last = 0
    for (match in MARK.findAll(text)) {
        plain.append(text, last, match.range.first)
        val start = plain.length
        plain.append(match.groupValues[1])
        ranges.add(start until plain.length)
        last = match.range.last + 1
    }
    plain.append(text, last, text.length)
    return plain.toString() to ranges
}

/** The text in textColor, its marked parts in markColor. */
fun getSpannableString(text: String, textColor: Int, markColor: Int): SpannableString {
    val (plain, ranges) = unmark(text)
    return SpannableString(plain).apply {
        setSpan(ForegroundColorSpan(textColor), 0, plain.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ranges.forEach { setSpan(ForegroundColorSpan(markColor), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}

/** The text with its marked parts in color, each bound in order to the given click span. */
fun String.getSpannableString(color: Int, vararg clicks: ClickableSpan): SpannableString {
    val (plain, ranges) = unmark(this)
    return SpannableString(plain).apply {
        ranges.forEachIndexed { index, range ->
            setSpan(ForegroundColorSpan(color), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            clicks.getOrNull(index)?.let { setSpan(it, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}
