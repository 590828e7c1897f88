/*
 * Prints SDK logs to Logcat under one tag, gated by a single shared level. Whoever sets the level
 * is recorded, so that a level the merchant sets cannot be overridden by the SDK. The top-level
 * functions forward to the object.
 */
package com.selviren.mobile.sdk.core.log

import android.util.Log
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel

/**
 * The SDK's console logger, shared by every component.
 */
object Logger {
    private const val TAG = "KlarnaMobileSDK"

    /**
     * Starts at Off, so nothing is printed until a level is set.
     */
    private var level: KlarnaLoggingLevel = KlarnaLoggingLevel.Off
    private var modifier: ConsoleLoggerModifier = ConsoleLoggerModifier.SDK

    fun getLoggingLevel(): KlarnaLoggingLevel = level

    /**
     * A level that the merchant set is kept until the merchant sets another one.
     */
    fun setLoggingLevel(value: KlarnaLoggingLevel, modifier: ConsoleLoggerModifier) {
        // Example: the merchant sets Verbose, and a later SDK call that sets Off is ignored until
        // the merchant sets a level again.
        if (modifier == ConsoleLoggerModifier.MERCHANT || this.modifier != ConsoleLoggerModifier.MERCHANT) {
            level = value
            this.modifier = modifier
        }
    }

    fun getLogLevel(): KlarnaLoggingLevel = getLoggingLevel()

    fun setLogLevel(customLogLevel: KlarnaLoggingLevel, modifier: ConsoleLoggerModifier) =
        setLoggingLevel(customLogLevel, modifier)

    @JvmStatic
    fun logError(source: Any?, message: String) {
        // Errors print at every level except Off.
        if (level != KlarnaLoggingLevel.Off) {
            // With a source, the message is prefixed with its simple class name, as in
            // "ConfigManager: message".
            Log.e(TAG, source?.let { "${it.javaClass.simpleName}: $message" } ?: message)
        }
    }

    @JvmStatic
    fun logWarning(source: Any?, message: String) {
        // Warnings print only at Verbose.
        if (level == KlarnaLoggingLevel.Verbose) {
            Log.w(TAG, source?.let { "${it.javaClass.simpleName}: $message" } ?: message)
        }
    }
}

fun logError(source: Any?, message: String) = Logger.logError(source, message)

fun logError(message: String) = Logger.logError(null, message)

fun logWarning(message: String) = Logger.logWarning(null, message)

fun logWarn(message: String) = Logger.logWarning(null, message)
