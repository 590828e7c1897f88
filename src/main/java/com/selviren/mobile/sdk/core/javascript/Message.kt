package com.selviren.mobile.sdk.core.javascript

/**
 * Internal representation of a message for events.
 *
 * @param action type of event
 * @param payload additional data of event
 */
internal data class Message(
    val action: String,
    val payload: Map<String, String> = emptyMap()
)
