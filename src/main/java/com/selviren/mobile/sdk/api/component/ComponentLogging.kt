/*
 * Turns each property a merchant sets on a component into one analytics event. The typed helpers
 * reduce their value to a string and pass it to a private builder. The builder names the event
 * after the property and sends it through the given SDK component.
 */
package com.selviren.mobile.sdk.api.component

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent

// Each setter of a component reports the value the merchant set to the component's analytics.

private fun KlarnaComponent.logSet(property: String, value: String?, component: SdkComponent?) {
    // The event name is "merchantSet" plus the property, for example "merchantSetRegion". It
    // carries the concrete class's simple name as "component", so one helper serves every
    // component type.
    sendAnalyticsEvent(
        component,
        createAnalyticsEvent("merchantSet$property", null)
            .withParam("component" to javaClass.simpleName)
            .withParam("value" to value)
    )
}

/**
 * Enum values are sent by name, and a null value sends a null "value" param.
 */
internal fun KlarnaComponent.logSetEnvironment(value: KlarnaEnvironment?, component: SdkComponent?) =
    logSet("Environment", value?.name, component)

internal fun KlarnaComponent.logSetRegion(value: KlarnaRegion?, component: SdkComponent?) =
    logSet("Region", value?.name, component)

internal fun KlarnaComponent.logSetTheme(value: KlarnaTheme?, component: SdkComponent?) =
    logSet("Theme", value?.name, component)

internal fun KlarnaComponent.logSetResourceEndpoint(value: KlarnaResourceEndpoint?, component: SdkComponent?) =
    logSet("ResourceEndpoint", value?.name, component)

internal fun KlarnaComponent.logSetReturnURL(value: String?, component: SdkComponent?) =
    logSet("ReturnURL", value, component)

/**
 * Only the handler's class name is sent, never the handler itself, and a null handler sends null.
 */
internal fun KlarnaComponent.logSetEventHandler(value: KlarnaEventHandler?, component: SdkComponent?) =
    logSet("EventHandler", value?.javaClass?.name, component)

/**
 * Products are joined by commas with no spaces, for example "KLARNA_CHECKOUT,KLARNA_SIGN_IN". An
 * empty set sends an empty string.
 */
internal fun KlarnaComponent.logSetLoadableProducts(value: Set<KlarnaProduct>, component: SdkComponent?) =
    logSet("LoadableProducts", value.joinToString(",") { it.name }, component)
