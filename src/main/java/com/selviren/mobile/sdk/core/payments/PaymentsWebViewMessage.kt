/*
 * Builds the messages the native side sends into the payments web component, with one builder for
 * each action. Each public builder puts an actionType and its arguments into a string map and
 * passes it to createMessage, which wraps the map with fixed routing fields and a fresh message
 * id. Builders that take session data pass it through encodeSessionData first. When encoding
 * fails, the failure is reported to analytics through the given component, and the encoded value
 * is sent as the text "null".
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticsEvent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.platform.encodeString

/**
 * Factory for the [WebViewMessage] objects that are used to communicate with the payments web component
 */
internal class PaymentsWebViewMessage {
    companion object {

        /**
         * No session data is sent here, so nothing is encoded and no component is needed for error
         * reporting.
         */
        fun createInitializeMessage(clientToken: String, returnUrl: String): WebViewMessage {
            return createMessage(
                mapOf(
                    "actionType" to "initialize",
                    "clientToken" to clientToken,
                    "returnUrl" to returnUrl
                )
            )
        }

        fun createLoadMessage(
            parentComponent: SdkComponent?,
            paymentMethodCategories: String,
            sessionData: String?
        ): WebViewMessage {

            // Session data goes out twice: sessionData carries the encoded form and
            // sessionDataString the raw text. Either becomes the literal string "null" when
            // absent, because the params map holds only non-null strings.
            val escSessionData = encodeSessionData(parentComponent, sessionData)
            return createMessage(
                mapOf(
                    "actionType" to "load",
                    "paymentMethodCategories" to paymentMethodCategories,
                    "sessionData" to (escSessionData ?: "null"),
                    "sessionDataString" to (sessionData ?: "null")
                )
            )
        }

        fun createLoadPaymentReviewMessage(paymentMethodCategories: String): WebViewMessage {
            return createMessage(
                mapOf(
                    "actionType" to "loadPaymentReview",
                    "paymentMethodCategories" to paymentMethodCategories
                )
            )
        }

        fun createReauthorizeMessage(
            parentComponent: SdkComponent?,
            paymentMethodCategories: String,
            sessionData: String?
        ): WebViewMessage {

            val escSessionData = encodeSessionData(parentComponent, sessionData)
            return createMessage(
                mapOf(
                    "actionType" to "reauthorize",
                    "paymentMethodCategories" to paymentMethodCategories,
                    "sessionData" to (escSessionData ?: "null"),
                    "sessionDataString" to (sessionData ?: "null")
                )
            )
        }

        fun createAuthorizeMessage(
            parentComponent: SdkComponent?,
            paymentMethodCategories: String,
            sessionData: String?,
            autoFinalize: Boolean
        ): WebViewMessage {
            val escSessionData = encodeSessionData(parentComponent, sessionData)
            return createMessage(
                mapOf(
                    "actionType" to "authorize",
                    "paymentMethodCategories" to paymentMethodCategories,
                    "sessionData" to (escSessionData ?: "null"),
                    "sessionDataString" to (sessionData ?: "null"),
                    "autoFinalize" to autoFinalize.toString()
                )
            )
        }

        fun createFinalizeMessage(
            parentComponent: SdkComponent?,
            paymentMethodCategories: String,
            sessionData: String?
        ): WebViewMessage {
            val escSessionData = encodeSessionData(parentComponent, sessionData)
            return createMessage(
                mapOf(
                    "actionType" to "finalize",
                    "paymentMethodCategories" to paymentMethodCategories,
                    "sessionData" to (escSessionData ?: "null"),
                    "sessionDataString" to (sessionData ?: "null")
                )
            )
        }

        /**
         * Every message shares the same action, sender and target, so only params differ between
         * actions, and each call gets a new id from WebViewMessage.generateMessageId.
         */
        private fun createMessage(map: Map<String, String>): WebViewMessage {
            return WebViewMessage(
                action = "actionToComponent",
                sender = "Native",
                target = "KlarnaPaymentsWrapper",
                messageId = WebViewMessage.generateMessageId(),
                params = map
            )
        }

        /**
         * Returns null both when sessionData is null and when encoding throws, and both cases end
         * up as "null" in the message. A null sessionData skips encodeString entirely and sends no
         * analytics event.
         */
        private fun encodeSessionData(parentComponent: SdkComponent?, sessionData: String?): String? {
            return try {
                sessionData?.encodeString()
            } catch (e: Throwable) {
                e.printStackTrace()
                // parentComponent may be null here, and it is passed with a plain dot call, so
                // sendAnalyticsEvent accepts a nullable receiver.
                parentComponent.sendAnalyticsEvent(
                    createAnalyticsEvent(
                        "failedToParseSessionData",
                        "Failed to parse session data ${e.message}"
                    )
                )
                null
            }
        }
    }
}
