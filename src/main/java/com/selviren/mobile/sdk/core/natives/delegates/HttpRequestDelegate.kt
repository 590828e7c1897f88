/*
 * Performs an HTTP request described by the message params on a new background thread and sends
 * the outcome back as an httpResponse. The answer holds either "status" and "body", or a single
 * "error" entry when any step throws. A message without "url" gets no answer at all.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Makes the HTTP requests that the web content asks for, off the main thread, and answers with the response.
 */
internal class HttpRequestDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.httpRequest

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val url = message.params["url"] ?: return
        // Each message gets a thread of its own, so respond runs on that thread rather than the
        // caller's, and several requests can run at once and finish in any order.
        thread(name = "KlarnaHttpRequest") {
            val response = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = message.params["method"] ?: "GET"
                // A body is written only when one is given, and it turns on output for the
                // connection; method "POST" with body "a=1" sends those bytes encoded as UTF-8.
                message.params["body"]?.let { body ->
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val status = connection.responseCode
                // A status of 400 or more reads the error stream, which can be null; in that case
                // the body is sent as an empty string.
                val stream = if (status >= 400) connection.errorStream else connection.inputStream
                mapOf("status" to status.toString(), "body" to (stream?.bufferedReader()?.use { it.readText() } ?: ""))
            } catch (t: Throwable) {
                // Any throwable, such as a malformed URL or a network failure, becomes the error
                // text, or the class name when it has no message.
                mapOf("error" to (t.message ?: t.javaClass.name))
            }
            controller.respond(message, WebViewMessageActions.httpResponse, response)
        }
    }
}
