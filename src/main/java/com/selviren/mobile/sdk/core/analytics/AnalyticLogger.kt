package com.selviren.mobile.sdk.core.analytics

import android.util.Log
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import java.util.UUID

/**
 * Records the analytics events of one session. The analytics service is outside the SDK: events
 * are kept in [events] (the latest [MAX_EVENTS]) and written to the debug log.
 */
internal class AnalyticLogger(val sessionId: String) {
    private val recorded = ArrayDeque<AnalyticsEvent>()

    val events: List<AnalyticsEvent>
        get() = synchronized(recorded) { recorded.toList() }

    fun log(builder: AnalyticsEvent.Builder) {
        val event = builder.withParam("sessionId" to sessionId).build()
        synchronized(recorded) {
            if (recorded.size == MAX_EVENTS) recorded.removeFirst()
            recorded.addLast(event)
        }
        Log.d(TAG, "${event.level} ${event.name} ${event.params}")
    }

    class Factory {
        fun create(component: SdkComponent?, sessionId: String?): AnalyticLogger =
            sessionId?.let { AnalyticLogger(it) } ?: AnalyticLogger.create(component)
    }

    companion object {
        private const val TAG = "KlarnaAnalytics"
        const val MAX_EVENTS = 100

        @JvmField
        val factory = Factory()

        /**
         * The logger of events that no component sends.
         */
        val shared: AnalyticLogger by lazy { AnalyticLogger(UUID.randomUUID().toString()) }

        fun create(component: SdkComponent?): AnalyticLogger =
            component?.analyticsManager?.logger ?: AnalyticLogger(UUID.randomUUID().toString())

        fun getInstance(component: SdkComponent?): AnalyticLogger = create(component)

        fun log(event: AnalyticsEvent.Builder) = shared.log(event)

        fun logEvent(event: AnalyticsEvent.Builder) = shared.log(event)
    }
}
