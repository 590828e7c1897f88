package com.telnedor.litbcore.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Spanned

import androidx.core.text.HtmlCompat

import java.math.BigDecimal
import java.util.Locale

/**
 * 判断字符是否空
 */
fun String?.isEmptyString(): Boolean {
    // Treats null, the empty string and the literal text "null" in any case as empty, but not
    // blank strings such as " ".
    return this == null || this == "" || this.equals("null", ignoreCase = true)
}

/**
 * 英文状态下格式化
 */
fun String?.formatEnglish(): String {
    if (this.isNullOrEmpty()) return ""
    // Uses English locale so digits and separators stay ASCII whatever the device locale is.
    // The text is the argument, not the pattern, so a percent sign in it stays as written.
    return String.format(Locale.ENGLISH, "%s", this)
}

fun String.formatAsHtml(
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)

fun String.formatAsHtml(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** The same, called with the text as its argument; null reads as empty. */
@JvmName("formatTextAsHtml")
fun formatAsHtml(text: String?): Spanned =
    HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String?.toSafeInt(): Int {
    return this?.toIntOrNull() ?: 0
}

fun String?.toSafeFloat(): Float {
    return this?.toFloatOrNull() ?: 0f
}

fun String?.toSafeDouble(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

fun String?.toSafeLong(): Long {
    return this?.toLongOrNull() ?: 0L
}

fun Spanned.copy(context: Context) {
    val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    //创建一个新的ClipData，它是剪贴板内容的容器，并将其设置为剪贴板的主要剪辑数据。
    val clipData = ClipData.newPlainText("text", this)
    clip?.setPrimaryClip(clipData)
}

/**
 * 忽略其他字符转为字母Number表示
 */
fun String?.toSafeCharLong(): Long {
    // Keeps only ASCII letters and digits, and null becomes "0". Each char is read as base 36 and
    // its decimal value appended, so "a1" gives "10" + "1" = "101".
    val numberStr = (this ?: "0").replace("[^a-zA-Z0-9]".toRegex(), "")
    val result = numberStr.mapIndexed { index, _ ->
        numberStr.substring(index, index + 1).toString().toLong(radix = 36)
    }.joinToString("")
    // Keeps at most 18 digits so the result fits in a Long. Empty input parses to 0.
    return if (result.length > 18) result.substring(startIndex = 0, endIndex = 18)
        .toSafeLong() else result.substring(
        startIndex = 0,
        endIndex = result.length
    ).toSafeLong()
}

/**
 * 转 BigDecimal 默认保留两位小数
 */
fun String?.toTwoBigDecimal(): BigDecimal {
    return toScaleBigDecimal(2, BigDecimal.ROUND_HALF_UP)
}

/**
 * 转 BigDecimal 默认保留0位小数
 */
fun String?.toZeroBigDecimal(): BigDecimal {
    // ROUND_UP rounds away from zero, so "1.01" becomes 2 and "-1.01" becomes -2.
    return toScaleBigDecimal(0, BigDecimal.ROUND_UP)
}

/**
 * 转 BigDecimal 自定义位数和进位方法
 */
fun String?.toScaleBigDecimal(scale: Int, roundingMode: Int): BigDecimal {
    // Null, empty or unparseable input all give zero at the requested scale, never an exception.
    if (this.isNullOrEmpty()) {
        return BigDecimal(0).setScale(scale, roundingMode)
    }
    return try {
        BigDecimal(this).setScale(scale, roundingMode)
    } catch (e: Exception) {
        BigDecimal(0).setScale(scale, roundingMode)
    }
}
