package com.selviren.mobile.sdk.core.io.signin.model

import android.util.Base64
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.util.ParserUtil

/**
 * The claims of an ID token that the sign-in flow checks. "aud" is one client id or a list of them.
 */
internal data class SignInIdToken(
    @SerializedName("iss") val issuer: String?,
    @SerializedName("aud") val audience: JsonElement?,
    @SerializedName("exp") val expiresIn: Long?,
    @SerializedName("auth_time") val authTime: Long?,
    @SerializedName("nonce") val nonce: String?
) {
    fun audienceList(): List<String> = when {
        audience == null || audience.isJsonNull -> emptyList()
        audience.isJsonArray -> audience.asJsonArray.map { it.asString }
        else -> listOf(audience.asString)
    }

    companion object {
        /**
         * Reads the claims of a JWT: its second part is base64url-encoded JSON.
         */
        fun fromJwt(jwt: String): SignInIdToken? {
            val claims = jwt.split('.').getOrNull(1) ?: return null
            val json = String(Base64.decode(claims, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            return ParserUtil.fromJson(json, SignInIdToken::class.java)
        }
    }
}
