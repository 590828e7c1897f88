package com.selviren.mobile.sdk.core.communication

import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import java.util.UUID

/**
 * A message between the native side and a web view's content, sent as JSON both ways.
 */
data class WebViewMessage(
    val action: String,
    val sender: String,
    val target: String,
    val messageId: String,
    val params: Map<String, String>
) {
    /**
     * The web view that the message came from; it is not part of the message's JSON.
     */
    @Transient
    internal var wrapper: WebViewWrapper? = null

    companion object {
        fun generateMessageId(): String = UUID.randomUUID().toString()
    }
}
