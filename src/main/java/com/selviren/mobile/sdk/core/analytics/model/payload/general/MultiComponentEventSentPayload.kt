/*
 * Wraps a product event as an analytics payload named component, with the event's action as title
 * and its params serialized to one string through ParserUtil.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.ParserUtil

data class MultiComponentEventSentPayload(val event: KlarnaProductEvent) : AnalyticsPayload {

    /**
     * Because the map is rebuilt on each access, the serialization also runs again on every read
     * of params.
     */
    override val eventName: String = "component"

    // Built anew on every access.
    override val params: MutableMap<String, String?>
        get() = mutableMapOf(
            "title" to event.action,
            "params" to ParserUtil.serialize(event.params)
        )
}
