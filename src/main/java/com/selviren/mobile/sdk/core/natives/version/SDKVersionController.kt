/*
 * Checks the SDK's configuration for a deprecated flag and, when the flag is true, logs a warning
 * and sends an error analytics event named sdkVersionDeprecated.
 */
package com.selviren.mobile.sdk.core.natives.version

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Warns when the SDK's configuration marks this version of the SDK deprecated.
 */
internal class SDKVersionController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    fun checkVersion() {
        // A missing config manager or config ends the ?. chain in null, which is not true, so
        // nothing is logged or sent; the check happens only when checkVersion is called.
        if (configManager?.getConfig()?.deprecated == true) {
            val message = "This version of the Klarna SDK is deprecated. Please update it."
            logWarning(message)
            sendAnalyticsEvent(createErrorEvent("sdkVersionDeprecated", message))
        }
    }
}
