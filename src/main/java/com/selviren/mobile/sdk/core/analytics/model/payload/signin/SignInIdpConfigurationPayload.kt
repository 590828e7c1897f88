/*
 * Describes the identity provider configuration as the "signInIdpConfiguration" analytics payload.
 * It is built through one of two factories, depending on whether a resolved configuration is
 * available, and toMap flattens it into four nullable string entries.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration

internal data class SignInIdpConfigurationPayload(
    val configurationEndpoint: String?,
    val authEndpoint: String?,
    val tokenEndpoint: String?,
    val issuer: String?,
) : AnalyticsPayload {
    override fun toMap(): Map<String, String?> {
        val payloadMap = mutableMapOf<String, String?>()
        payloadMap["configurationEndpoint"] = configurationEndpoint
        payloadMap["authEndpoint"] = authEndpoint
        payloadMap["tokenEndpoint"] = tokenEndpoint
        payloadMap["issuer"] = issuer
        return payloadMap
    }

    override val payloadName: String = "signInIdpConfiguration"

    internal companion object {
        /**
         * Used when only the configuration endpoint is known; the auth, token and issuer entries
         * stay null.
         */
        fun ofEndpoint(endpoint: String?): SignInIdpConfigurationPayload {
            return SignInIdpConfigurationPayload(
                configurationEndpoint = endpoint,
                authEndpoint = null,
                tokenEndpoint = null,
                issuer = null,
            )
        }

        /**
         * Takes the authorization and token endpoints and the issuer from the resolved
         * configuration; a null configuration gives the same result as ofEndpoint with the same
         * endpoint.
         */
        fun fromConfiguration(endpoint: String?, configuration: SignInConfiguration?): SignInIdpConfigurationPayload {
            return SignInIdpConfigurationPayload(
                configurationEndpoint = endpoint,
                authEndpoint = configuration?.authorizationEndpoint,
                tokenEndpoint = configuration?.tokenEndpoint,
                issuer = configuration?.issuer
            )
        }
    }
}
