/*
 * Wraps a JavaScript message as a "message" analytics payload, flattening its payload map into
 * string entries alongside the action. fromMessage accepts a null message and leaves both fields
 * null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.javascript.Message

/**
 * A simple payload for A Javascript message which holds the pair of action and payload fields
 */
internal data class MessagePayload(
    val action: String?,
    val payload: Map<String, String>?,
) : AnalyticsPayload {
    override val type: String = "message"

    override fun toMap(): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("action", action)
            // A null or empty payload gives a single null "payload" entry. Otherwise each entry
            // gets its own prefixed key, so {id: "7"} becomes payload_id = "7".
            if (payload.isNullOrEmpty()) {
                put("payload", null)
            } else {
                payload.forEach { (key: String, value: String) ->
                    put("payload_$key", value)
                }
            }
        }
    }

    companion object {
        fun fromMessage(message: Message?): MessagePayload {
            return MessagePayload(
                action = message?.action,
                payload = message?.payload
            )
        }
    }
}
