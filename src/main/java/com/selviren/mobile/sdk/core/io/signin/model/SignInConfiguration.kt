package com.selviren.mobile.sdk.core.io.signin.model

import com.google.gson.annotations.SerializedName

/**
 * The identity provider's OpenID configuration, as its discovery document gives it.
 */
internal data class SignInConfiguration(
    @SerializedName("authorization_endpoint") val authorizationEndpoint: String?,
    @SerializedName("token_endpoint") val tokenEndpoint: String?,
    @SerializedName("issuer") val issuer: String?
)
