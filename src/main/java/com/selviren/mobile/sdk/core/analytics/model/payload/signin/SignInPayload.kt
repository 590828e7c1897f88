/*
 * Payload of a sign-in event, built from the session data and the controller state, with every key
 * prefixed "signIn.".
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.signin.SignInControllerState
import com.selviren.mobile.sdk.core.signin.SignInSessionData

/**
 * The public part of a sign-in session (no nonce, state or code verifier) and the controller's state.
 */
internal data class SignInPayload(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUri: String?,
    val controllerState: String?
) : AnalyticsPayload {
    /**
     * Overrides payloadName, not type. Type reads eventName, which reads this value, so the prefix
     * resolves to "signIn".
     */
    override val payloadName: String = "signIn"

    override fun toMap(): Map<String, String?> = mapOf(
        "clientId" to clientId,
        "scope" to scope,
        "market" to market,
        "locale" to locale,
        "redirectUri" to redirectUri,
        "controllerState" to controllerState
    )

    companion object {
        // Null session data or a null state does not drop any keys: those fields are then null,
        // and toMap still lists all six.
        fun create(sessionData: SignInSessionData?, state: SignInControllerState?): SignInPayload = SignInPayload(
            sessionData?.clientId,
            sessionData?.scope,
            sessionData?.market,
            sessionData?.locale,
            sessionData?.redirectUri,
            state?.name
        )
    }
}
