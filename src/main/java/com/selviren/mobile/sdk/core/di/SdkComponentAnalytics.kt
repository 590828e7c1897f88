/*
 * Extension functions that let any SdkComponent, or null, build and send analytics events. The
 * builders here never read the receiver; only sending does, to choose between the component's
 * analytics manager and the shared logger.
 */
package com.selviren.mobile.sdk.core.di

import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

// A component builds its analytics events here and sends them through its analytics manager, or
// through the shared logger when it has none. The several names are the ones the callers use.

internal fun SdkComponent?.createAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder = AnalyticsEvent.Builder(event.eventName)

internal fun SdkComponent?.buildAnalyticsEvent(event: Analytics.Event): AnalyticsEvent.Builder = createAnalyticsEvent(event)

internal fun SdkComponent?.createEvent(event: Analytics.Event): AnalyticsEvent.Builder = createAnalyticsEvent(event)

internal fun SdkComponent?.createAnalyticsEventBuilder(event: Analytics.Event): AnalyticsEvent.Builder = createAnalyticsEvent(event)

internal fun buildEvent(component: SdkComponent?, event: Analytics.Event): AnalyticsEvent.Builder = component.createAnalyticsEvent(event)

internal fun SdkComponent?.createErrorEvent(name: String, message: String?): AnalyticsEvent.Builder =
    AnalyticsEvent.factory.create(name, message)

internal fun SdkComponent?.createOSMError(name: String, message: String?): AnalyticsEvent.Builder = createErrorEvent(name, message)

/**
 * Falls back to AnalyticLogger's shared logger when the receiver is null or finds no analytics
 * manager up its parent chain. logEvent returns Unit, never null, so the elvis runs only in those
 * two cases.
 */
internal fun SdkComponent?.sendAnalyticsEvent(builder: AnalyticsEvent.Builder) {
    this?.analyticsManager?.logEvent(builder) ?: AnalyticLogger.log(builder)
}

/**
 * JvmName is needed because an extension compiles to a static method that takes the receiver
 * first, which gives it the same JVM signature as this two-argument function.
 */
@JvmName("sendAnalyticsEventOf")
internal fun sendAnalyticsEvent(component: SdkComponent?, builder: AnalyticsEvent.Builder) = component.sendAnalyticsEvent(builder)

@JvmName("sendEventOf")
internal fun sendEvent(controller: SdkComponent?, event: AnalyticsEvent.Builder) = controller.sendAnalyticsEvent(event)

/**
 * This and the following names all forward to sendAnalyticsEvent and behave the same.
 */
internal fun SdkComponent?.sendEvent(builder: AnalyticsEvent.Builder) = sendAnalyticsEvent(builder)

internal fun SdkComponent?.trackEvent(builder: AnalyticsEvent.Builder) = sendAnalyticsEvent(builder)

internal fun SdkComponent?.logEvent(builder: AnalyticsEvent.Builder) = sendAnalyticsEvent(builder)

internal fun SdkComponent?.logAnalyticsEvent(builder: AnalyticsEvent.Builder) = sendAnalyticsEvent(builder)

internal fun SdkComponent?.reportError(builder: AnalyticsEvent.Builder) = sendAnalyticsEvent(builder)
