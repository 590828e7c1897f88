/*
 * Builds events for code that has no SdkComponent; these functions only build, and the caller
 * still has to send the builder.
 */
package com.selviren.mobile.sdk.core.analytics.extensions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

// Builders of analytics events for code that has no component at hand.

fun createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder = AnalyticsEvent.Builder(event.eventName)

/**
 * A null status gives a plain info-level builder with no parameters. A non-null status gives an
 * error-level builder with the status under "errorMessage", e.g. ("x", "timeout") gives level
 * "error" and errorMessage "timeout".
 */
fun createAnalyticsEvent(eventName: String, status: String?): AnalyticsEvent.Builder =
    if (status == null) AnalyticsEvent.Builder(eventName) else AnalyticsEvent.factory.create(eventName, status)

fun createErrorEvent(name: String, message: String?): AnalyticsEvent.Builder = AnalyticsEvent.factory.create(name, message)

/**
 * This and the next two names are aliases of createErrorEvent and give error-level builders even
 * when message is null.
 */
fun createErrorAnalyticsEvent(name: String, message: String?): AnalyticsEvent.Builder = createErrorEvent(name, message)

fun createAnalyticEvent(name: String, message: String?): AnalyticsEvent.Builder = createErrorEvent(name, message)

fun eventWithMessage(name: String, message: String?): AnalyticsEvent.Builder = createErrorEvent(name, message)

fun event(event: Analytics.Event): AnalyticsEvent.Builder = createAnalyticsEvent(event)
