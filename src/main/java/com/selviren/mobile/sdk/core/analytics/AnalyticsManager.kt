package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent

/**
 * A component's analytics: sends its events to its logger, whose session id the component reports
 * to the merchant under each of the names below.
 */
internal class AnalyticsManager(val component: SdkComponent?, val logger: AnalyticLogger) {

    @get:JvmName("sessionIdValue")
    val sessionId: String
        get() = logger.sessionId

    fun sessionId(): String = sessionId

    fun getSessionId(): String = sessionId

    fun getSenderId(): String = sessionId

    fun getCorrelationId(): String = sessionId

    fun getSupportId(): String = sessionId

    fun analyticsPayload(): String = sessionId

    fun logEvent(builder: AnalyticsEvent.Builder) = logger.log(builder)
}
