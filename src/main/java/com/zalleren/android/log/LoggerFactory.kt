/*
 * Maps each ILogger level onto the android.util.Log call of the same level, with every line tagged
 * by the name given to getLogger.
 */
package com.zalleren.android.log

import android.util.Log

/** Hands out loggers that write to the system log under their name. */
object LoggerFactory {
    @JvmStatic
    fun getLogger(name: String): ILogger = object : ILogger {
        override fun v(message: String?) {
            Log.v(name, message.orEmpty())
        }

        override fun v(message: String?, throwable: Throwable?) {
            Log.v(name, message.orEmpty(), throwable)
        }

        override fun d(message: String?) {
            Log.d(name, message.orEmpty())
        }

        override fun i(message: String?) {
            Log.i(name, message.orEmpty())
        }

        override fun e(message: String?) {
            Log.e(name, message.orEmpty())
        }
    }
}
