package com.selviren.mobile.sdk.core.analytics.model.payload

/**
 * Data that an analytics event carries. The payloads name themselves under one of [type],
 * [eventName], [payloadName] or [source], and give their entries under one of [toMap], [params] or
 * [parameters]: each payload overrides one of each, and the others read it.
 */
interface AnalyticsPayload {
    val type: String get() = eventName
    val eventName: String get() = payloadName
    val payloadName: String get() = source
    val source: String get() = type

    fun toMap(): Map<String, String?> = params
    val params: Map<String, String?> get() = parameters
    val parameters: Map<String, String?> get() = toMap()
}
