package com.selviren.mobile.sdk.api.signin

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * The error object reported by Klarna Sign In.
 */
data class KlarnaSignInError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<String, Any> = emptyMap()
) : KlarnaMobileSDKError(name, message, isFatal, sessionId, params) {
    /**
     * Known error names, kept as plain string constants so callers can compare them with the
     * string in name. Each value is distinct and prefixed with KlarnaSignInError. Changing a value
     * breaks any code that matches on the old string. The extra details for an error are kept
     * separately, in params under the keys in ParamKey.
     */
    companion object {
        /**
         * The Client ID is invalid.
         */
        const val InvalidClientID = "KlarnaSignInErrorInvalidClientID"

        /**
         * The configured scope is invalid.
         */
        const val InvalidScope = "KlarnaSignInErrorInvalidScope"

        /**
         * The configured market is invalid.
         */
        const val InvalidMarket = "KlarnaSignInErrorInvalidMarket"

        /**
         * The Custom Tabs return URL is invalid.
         */
        const val InvalidCustomTabsReturnUrl = "KlarnaSignInErrorInvalidCustomTabsReturnUrl"

        /**
         * There is already a sign-in session in progress.
         */
        const val AlreadyInProgress = "KlarnaSignInErrorAlreadyInProgress"

        /**
         * The Sign-in button could not be rendered.
         */
        const val RenderButtonFailed = "KlarnaSignInErrorRenderButtonFailed"

        /**
         * The sign-in flow failed.
         */
        const val SignInFailed = "KlarnaSignInErrorSignInFailed"
    }

    /**
     * Keys used in the [params] map with error details
     */
    object ParamKey {
        /**
         * The error
         */
        const val Error = "error"

        /**
         * The error description
         */
        const val ErrorDescription = "errorDescription"
    }
}
