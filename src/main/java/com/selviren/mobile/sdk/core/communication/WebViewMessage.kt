package com.selviren.mobile.sdk.core.communication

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
    companion object {
        fun generateMessageId(): String = UUID.randomUUID().toString()
    }
}
