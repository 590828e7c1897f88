/*
 * Carries four optional sign-in authorization request values as the analytics payload named
 * "signInAuth"; toMap copies each one under a key equal to its property name and keeps null values
 * as null entries instead of dropping them.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class SignInAuthPayload(
    val redirectUri: String?,
    val state: String?,
    val responseType: String?,
    val challengeMethod: String?
) : AnalyticsPayload {
    override fun toMap(): Map<String, String?> {
        val payloadMap = mutableMapOf<String, String?>()
        payloadMap["redirectUri"] = redirectUri
        payloadMap["state"] = state
        payloadMap["responseType"] = responseType
        payloadMap["challengeMethod"] = challengeMethod
        return payloadMap
    }

    override val payloadName: String = "signInAuth"
}
