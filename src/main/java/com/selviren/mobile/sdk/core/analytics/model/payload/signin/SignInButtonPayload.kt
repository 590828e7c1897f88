/*
 * Builds and flattens an analytics payload describing a sign-in button. fromSignInButton reads the
 * button's theme, shape, label and locale, finds the hosting Activity by unwrapping the button's
 * context, and resolves an instance id; toMap then stores the enum fields by name. A null button
 * yields a payload whose fields are all null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.signin.KlarnaSignInButton
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.resolveInstanceId

internal data class SignInButtonPayload(
    val buttonTheme: KlarnaButtonTheme?,
    val buttonShape: KlarnaButtonShape?,
    val buttonLabel: KlarnaButtonLabel?,
    val locale: String?,
    val windowClassName: String?,
    val instanceId: String?
) : AnalyticsPayload {
    override fun toMap(): Map<String, String?> {
        val payloadMap = mutableMapOf<String, String?>()
        // Enum values are recorded by constant name, so renaming a constant changes the value
        // reported.
        payloadMap["buttonTheme"] = buttonTheme?.name
        payloadMap["buttonShape"] = buttonShape?.name
        payloadMap["buttonLabel"] = buttonLabel?.name
        payloadMap["locale"] = locale
        payloadMap["windowClassName"] = windowClassName
        payloadMap["instanceId"] = instanceId
        return payloadMap
    }

    override val payloadName: String = "signInButton"

    internal companion object {
        fun fromSignInButton(signInButton: KlarnaSignInButton?): SignInButtonPayload {
            val buttonTheme = signInButton?.buttonTheme
            val buttonShape = signInButton?.buttonShape
            val buttonLabel = signInButton?.buttonLabel
            val locale = signInButton?.locale

            // Walk the ContextWrapper chain to find the hosting Activity
            var activity: Activity? = null
            var context: Context? = signInButton?.context
            // The search ends as soon as the context is no longer a ContextWrapper, so a plain
            // Context or null leaves activity null; a wrapper around an Activity takes one step
            // down before matching.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                val baseContext: Context = context.baseContext
                // Stops on a wrapper whose base context equals itself, which would otherwise loop
                // forever.
                if (context == baseContext) {
                    break
                }
                context = baseContext
            }
            // Fully qualified class name of the found Activity, or null when no Activity was
            // reached.
            val windowClassName = activity?.javaClass?.name
            val instanceId = signInButton?.resolveInstanceId()

            return SignInButtonPayload(
                buttonTheme = buttonTheme,
                buttonShape = buttonShape,
                buttonLabel = buttonLabel,
                locale = locale,
                windowClassName = windowClassName,
                instanceId = instanceId,
            )
        }
    }
}
