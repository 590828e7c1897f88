/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale; both
 * formatTime forms call format2DateString.
 */
package com.telnedor.litbcore.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in milliseconds with the given pattern. */
fun format2DateString(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

fun formatTime(time: Long, pattern: String): String = format2DateString(time, pattern)

/**
 * The rename is needed because in Java both formatTime forms would take (long, String).
 */
@JvmName("longFormatTime")
fun Long.formatTime(pattern: String): String = format2DateString(this, pattern)
