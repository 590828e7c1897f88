package com.zalleren.android.business.flash

import android.content.Context
import com.zalleren.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The state of a flash sale session from its countdowns (milliseconds): true while it runs, false
 * before it starts, null once it ended.
 */
fun flashStatus(countdownToStart: Long?, countdownToEnd: Long?): Boolean? = when {
    (countdownToStart ?: 0L) > 0L -> false
    (countdownToEnd ?: 0L) > 0L -> true
    else -> null
}

/** What the session's timer counts down to, and how long until then (milliseconds). */
fun flashCountDownFormat(countdownToStart: Long?, countdownToEnd: Long?, context: Context): Pair<String, Long> =
    when (flashStatus(countdownToStart, countdownToEnd)) {
        false -> context.getString(R.string.flash_starts_in) to (countdownToStart ?: 0L)
        true -> context.getString(R.string.flash_ends_in) to (countdownToEnd ?: 0L)
        null -> "" to 0L
    }

/** A session's tab: whether it is on now or upcoming, and the time of day it starts (startTime in epoch seconds). */
fun flashSessionTime(countdownToStart: Long?, countdownToEnd: Long?, startTime: Long?, context: Context): Pair<String, String> {
    val status = if (flashStatus(countdownToStart, countdownToEnd) == false) R.string.flash_upcoming else R.string.flash_ongoing
    val time = startTime?.takeIf { it > 0 }?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it * 1000)) } ?: ""
    return context.getString(status) to time
}
