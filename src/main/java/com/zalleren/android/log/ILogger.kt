package com.zalleren.android.log

/**
 * A named log: verbose, debug, info and error lines.
 */
interface ILogger {
    fun v(message: String?)
    fun v(message: String?, throwable: Throwable?)
    fun d(message: String?)
    fun i(message: String?)
    fun e(message: String?)
}
