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

    /** The time left as day, hour, minute and second ("0", "05", "07", "09"). */
    @JvmStatic
    fun getShowDHMSTime(context: Context?, millis: Long): ArrayList<String> {
        val seconds = maxOf(millis, 0L) / SECOND
        val two = { n: Long -> String.format(Locale.US, "%02d", n) }
        return arrayListOf((seconds * SECOND / DAY).toString(), two(seconds / 3600 % 24), two(seconds / 60 % 60), two(seconds % 60))
    }
}
