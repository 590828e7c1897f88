/*
 * Answers a request for API features by sending back the controller's feature map under the
 * response action; one action test, one handler, no state.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate


/**
 * Answers the web content with the API features that are enabled, name to version.
 */
internal class ApiFeaturesDelegate : NativeFunctionsDelegate {
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action == WebViewMessageActions.getApiFeatures

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // Each value is turned into a string with toString, so the answer holds only strings; when
        // the manager or its features are null the web content still gets an answer, with an empty
        // map.
        val features = controller.apiFeaturesManager?.features?.mapValues { it.value.toString() } ?: emptyMap()
        controller.respond(message, WebViewMessageActions.getApiFeaturesResponse, features)
    }
}
