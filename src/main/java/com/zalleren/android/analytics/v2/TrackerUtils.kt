package com.zalleren.android.analytics.v2

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** Gson that writes indented JSON, for the event logs. */
val PRETTY_GSON: Gson = GsonBuilder().setPrettyPrinting().create()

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
