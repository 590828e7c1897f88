package com.telnedor.litbcore.utils

import android.util.Log

/**
 * Writes the app's log lines through android.util.Log; a call without a tag uses TAG.
 */
object LogUtils {

    private const val TAG = "litbcore"

    /** Whether HTTP traffic is written to the log too; the test screen switches it. */
    @JvmField
    var SHOW_LOG = false

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun printException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message.toString(), throwable)
    }
}
