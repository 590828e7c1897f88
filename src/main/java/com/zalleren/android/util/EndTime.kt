package com.zalleren.android.util

import android.content.Context
import java.util.Locale

/**
 * Countdowns: the time left until a moment, and how it reads (all in milliseconds).
 */
object EndTime {
    private const val SECOND = 1000L
    private const val DAY = 24 * 60 * 60 * SECOND

    /** Milliseconds from now until time (epoch ms); negative once it has passed. */
    @JvmStatic
    fun getDiffTime(time: Long): Long = time - System.currentTimeMillis()

    /** "HH:MM:SS" of the time left, hours counting whole days too; "00:00:00" when none. */
    @JvmStatic
    fun getShowTime(context: Context?, millis: Long): String {
        val seconds = maxOf(millis, 0L) / SECOND
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** "Nd HH:MM:SS" while a day or more is left, else as getShowTime. */
    @JvmStatic
    fun getShowDHMSTime(context: Context?, millis: Long): String {
        val days = maxOf(millis, 0L) / DAY
        val rest = getShowTime(context, maxOf(millis, 0L) % DAY)
        return if (days > 0) "${days}d $rest" else rest
    }
}
