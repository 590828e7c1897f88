package com.selviren.mobile.sdk.core.postpurchase

import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Contains the dictionary for building WebViewMessage(s) to be used from Native side. the purpose of this is that
 * will help keep the postPurchaseController code clean and focused on the implementation and not so much on creating the
 * messages that will be sent to our client.
 */
internal class PostPurchaseWebViewMessage {
    /**
     * Only static builders; the class itself is never instantiated for use.
     */
    companion object {

        /**
         * Message for creating an  initialization event on client side
         * @param locale the selected locale.
         * @param purchaseCountry the purchase country.
         * @param design the design, added only when it is not blank.
         * @return a [WebViewMessage] with the PostPurchaseInitialize action and its locale and purchaseCountry as parameters.
         */
        fun createInitializeMessage(locale: String, purchaseCountry: String, design: String? = null) =
            createMessage(
                action = PostPurchaseAction.PostPurchaseInitialize,
                map = mutableMapOf<String, String>().also {
                    // Locale and purchaseCountry are always sent, even when empty, since they
                    // aren't blank-checked.
                    it["locale"] = locale
                    it["purchaseCountry"] = purchaseCountry
                    // A null, empty or whitespace-only design is left out instead of being sent as
                    // a blank value.
                    if (design?.isNotBlank() == true) {
                        it["design"] = design
                    }
                }
            )

        /**
         * Builds the render message. Only the token is always sent; a blank locale or redirectUri
         * is dropped.
         */
        fun createRenderOperationMessage(
            operationToken: String,
            locale: String? = null,
            redirectUri: String? = null
        ): WebViewMessage {
            return createMessage(
                action = PostPurchaseAction.PostPurchaseRenderOperation,
                map = mutableMapOf<String, String>().also {
                    // Sent even if blank; the caller must give a real token.
                    it["operationToken"] = operationToken
                    if (locale?.isNotBlank() == true) {
                        it["locale"] = locale
                    }
                    if (redirectUri?.isNotBlank() == true) {
                        it["redirectUri"] = redirectUri
                    }
                }
            )
        }

        /**
         * Message for creating a new authorization request on client side
         * @param clientId the clientId.
         * @param scope the scope string.
         * @param redirectUri the redirectUri.
         * @param locale the locale string.
         * @param state the state string.
         * @param loginHint the loginHint string.
         * @param responseType the responseType string.
         * @return a [WebViewMessage] with the PostPurchaseAuthorizationRequest action and its clientId, scope,
         * redirectUri, locale, state, loginHint and responseType as parameters.
         */
        fun createAuthorizationRequestMessage(
            clientId: String,
            scope: String,
            redirectUri: String,
            locale: String? = null,
            state: String? = null,
            loginHint: String? = null,
            responseType: String? = null
        ): WebViewMessage {
            // clientId, scope and redirectUri are always included; each optional field is added
            // only when not blank, so the page never gets empty keys.
            return createMessage(
                action = PostPurchaseAction.PostPurchaseAuthorizationRequest,
                map = mutableMapOf<String, String>().also {
                    it["clientId"] = clientId
                    it["scope"] = scope
                    it["redirectUri"] = redirectUri
                    if (locale?.isNotBlank() == true) {
                        it["locale"] = locale
                    }
                    if (state?.isNotBlank() == true) {
                        it["state"] = state
                    }
                    if (loginHint?.isNotBlank() == true) {
                        it["loginHint"] = loginHint
                    }
                    if (responseType?.isNotBlank() == true) {
                        it["responseType"] = responseType
                    }
                }
            )
        }

        /**
         * Every message here is sent from "Native" to the wrapper target. The action name is the
         * enum constant name, so renaming a PostPurchaseAction value changes what the page
         * receives.
         */
        private fun createMessage(
            action: PostPurchaseAction,
            map: Map<String, String>
        ): WebViewMessage {
            return WebViewMessage(
                action = action.name,
                sender = "Native",
                target = "KlarnaPostPurchaseWrapper",
                messageId = WebViewMessage.generateMessageId(),
                params = map
            )
        }
    }
}
