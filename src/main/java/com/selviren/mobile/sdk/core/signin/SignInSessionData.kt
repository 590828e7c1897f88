/*
 * Holds one sign-in session's parameters. create normalizes the scope and fills nonce and state
 * from separate RandomUtil.generateRandomValue calls. codeVerifier starts null and, as the only
 * var, can be set after creation.
 */
package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.core.util.RandomUtil

/**
 * A data class to hold all the sign in session sensitive data
 */
internal data class SignInSessionData(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUri: String?,
    val funnelId: String?,
    val nonce: String?,
    val state: String?,
    var codeVerifier: String?,
) {
    companion object {
        fun create(clientId: String?, scope: String?, market: String?, locale: String?, redirectUri: String?, funnelId: String?): SignInSessionData =
            SignInSessionData(
                clientId = clientId,
                scope = normalizeScope(scope),
                market = market,
                locale = locale,
                redirectUri = redirectUri,
                funnelId = funnelId,
                nonce = RandomUtil.generateRandomValue().toString(),
                state = RandomUtil.generateRandomValue().toString(),
                codeVerifier = null
            )

        // Makes sure the scope always contains "openid"
        private fun normalizeScope(scope: String?) = when {
            // A null or blank scope becomes "openid". Otherwise the scope is trimmed and " openid"
            // is appended when missing, so " email " becomes "email openid". The check is a
            // substring test, so any scope containing openid is only trimmed.
            scope.isNullOrBlank() -> "openid"
            "openid" !in scope -> "${scope.trim()} openid"
            else -> scope.trim()
        }
    }
}
