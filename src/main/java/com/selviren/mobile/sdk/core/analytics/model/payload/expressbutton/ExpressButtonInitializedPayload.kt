/*
 * Records the settings an express button was set up with as an analytics payload under the event
 * name expressButtonParams. Enum settings are reported by their constant names, and any setting
 * left null becomes a null value in the map rather than being dropped.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Every field is nullable, and the params map always holds all ten keys. The returnURL property is
 * reported under the key returnUrl, so the key and the property name differ.
 */
internal data class ExpressButtonInitializedPayload(
    val clientId: String?,
    val locale: String?,
    val buttonTheme: KlarnaButtonTheme?,
    val buttonShape: KlarnaButtonShape?,
    val buttonLabel: KlarnaButtonLabel?,
    val region: KlarnaRegion?,
    val environment: KlarnaEnvironment?,
    val theme: KlarnaTheme?,
    val resourceEndpoint: KlarnaResourceEndpoint?,
    val returnURL: String?
) : AnalyticsPayload {

    /**
     * Declared in the body, not the constructor, so data-class equals, hashCode and copy ignore
     * it.
     */
    override val eventName: String = "expressButtonParams"

    // Built anew on every access.
    override val params: MutableMap<String, String?>
        get() = mutableMapOf(
            "clientId" to clientId,
            "locale" to locale,
            "buttonTheme" to buttonTheme?.name,
            "buttonShape" to buttonShape?.name,
            "buttonLabel" to buttonLabel?.name,
            "region" to region?.name,
            "environment" to environment?.name,
            "theme" to theme?.name,
            "resourceEndpoint" to resourceEndpoint?.name,
            "returnUrl" to returnURL
        )
}
