package com.zalleren.android.analytics.v2

/** Reports that a screen was shown. */
fun trackScreenEvent(event: TrackerEvent) {
    if (event.event.isEmpty()) {
        event.event = "screen_view"
    }
    TrackerService.reportEvent(event)
}

/** Reports a user action (event.event) on a screen. */
fun trackActionEvent(event: TrackerEvent) {
    TrackerService.reportEvent(event)
}

@JvmName("trackScreenEventOf")
fun TrackerEvent.trackScreenEvent() = trackScreenEvent(this)

@JvmName("trackActionEventOf")
fun TrackerEvent.trackActionEvent() = trackActionEvent(this)
