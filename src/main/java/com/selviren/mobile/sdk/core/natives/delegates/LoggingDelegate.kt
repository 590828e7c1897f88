/*
 * Serves two actions and answers neither. A log message is written as a warning tagged with its
 * sender, and a toggle sets the SDK's console logging level.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.core.log.ConsoleLoggerModifier
import com.selviren.mobile.sdk.core.log.Logger

/**
 * Writes the web content's log messages to the console, and sets the SDK's logging level.
 */
internal class LoggingDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.logMessage || message.action == WebViewMessageActions.toggleLogging

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        if (message.action == WebViewMessageActions.logMessage) {
            // A message without a "message" param returns before anything is logged.
            Logger.logWarning(message.sender, message.params["message"] ?: return)
        } else {
            // Matches the "level" param against the enum names ignoring case, so a level written
            // in lower case finds its upper-case constant; an unknown or missing level returns and
            // leaves the level as it was.
            val level = KlarnaLoggingLevel.values().firstOrNull { it.name.equals(message.params["level"], ignoreCase = true) } ?: return
            Logger.setLoggingLevel(level, ConsoleLoggerModifier.SDK)
        }
    }
}
