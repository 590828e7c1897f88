package com.selviren.mobile.sdk.api

/**
 * An event that a component raises to the merchant, or that the merchant sends to a component.
 */
data class KlarnaProductEvent(
    val action: String,
    val products: Set<KlarnaProduct>,
    val params: Map<String, Any?>,
    val sessionId: String?
)
