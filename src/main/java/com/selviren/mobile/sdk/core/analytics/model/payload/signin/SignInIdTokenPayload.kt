/*
 * Records selected claims of a sign-in ID token as the "signInIdToken" analytics payload, with
 * every value already flattened to a nullable string so toMap copies them straight into the map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInIdToken

internal data class SignInIdTokenPayload(
    val audience: String?,
    val issuer: String?,
    val expiresIn: String?,
    val authTime: String?
) : AnalyticsPayload {
    override fun toMap(): Map<String, String?> {
        val payloadMap = mutableMapOf<String, String?>()
        payloadMap["audience"] = audience
        payloadMap["issuer"] = issuer
        payloadMap["expiresIn"] = expiresIn
        payloadMap["authTime"] = authTime
        return payloadMap
    }

    override val payloadName: String = "signInIdToken"

    internal companion object {
        fun fromSignInIdToken(signInIdToken: SignInIdToken?): SignInIdTokenPayload {
            // Audiences are joined with commas, so audiences "a" and "b" become "a,b"; expiresIn
            // and authTime are stored through toString, and a null token gives all-null fields.
            return SignInIdTokenPayload(
                audience = signInIdToken?.audienceList()?.joinToString(","),
                issuer = signInIdToken?.issuer,
                expiresIn = signInIdToken?.expiresIn?.toString(),
                authTime = signInIdToken?.authTime?.toString()
            )
        }
    }
}
