/*
 * Carries post-purchase flows in both directions. The three request methods build messages and
 * send them through the controller. The page's replies, whose action is the response of a
 * PostPurchaseAction, come back to handleMessage, which reports an error to the SDK or calls the
 * matching callback method. The controller is read through WeakReferenceDelegate and can be null,
 * so each path stops quietly when it is.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseError
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseRenderResult
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.javascript.error
import com.selviren.mobile.sdk.core.javascript.isFatal
import com.selviren.mobile.sdk.core.javascript.message
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseAction
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseWebViewMessage
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Sends the merchant's post-purchase requests to the wrapper page and passes the page's answers to
 * the merchant's callback: an answer with an "error" param is an error of the request.
 */
internal class PostPurchaseDelegate(controller: PostPurchaseSDKController) : NativeFunctionsDelegate {
    /**
     * Nullable on read; each use below checks it and does nothing when it is null.
     */
    private val controller: PostPurchaseSDKController? by WeakReferenceDelegate(controller)

    fun initialize(locale: String, purchaseCountry: String, design: String?) {
        controller?.sendMessage(PostPurchaseWebViewMessage.createInitializeMessage(locale, purchaseCountry, design))
    }

    fun renderOperation(operationToken: String, locale: String?, redirectUri: String?) {
        controller?.sendMessage(PostPurchaseWebViewMessage.createRenderOperationMessage(operationToken, locale, redirectUri))
    }

    fun authorizationRequest(
        clientId: String,
        scope: String,
        redirectUri: String,
        locale: String?,
        state: String?,
        loginHint: String?,
        responseType: String?
    ) {
        controller?.sendMessage(
            PostPurchaseWebViewMessage.createAuthorizationRequestMessage(clientId, scope, redirectUri, locale, state, loginHint, responseType)
        )
    }

    /**
     * Accepts a message whose action equals the response of any PostPurchaseAction value.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean =
        PostPurchaseAction.values().any { it.response == message.action }

    /**
     * The controller parameter is the dispatching one and is used only for the session id; the
     * post-purchase controller comes from the field.
     */
    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val postPurchase = this.controller ?: return
        val sdk = postPurchase.sdk ?: return
        val callback = postPurchase.callback ?: return
        // An error param takes precedence: only sdk.notifyError runs and the callback is not
        // called for that message.
        val errorName = message.params.error
        if (errorName != null) {
            // The text falls back to the error name, and the "status" param is passed as it is,
            // possibly null.
            sdk.notifyError(
                KlarnaPostPurchaseError(
                    errorName,
                    message.params.message ?: errorName,
                    message.params["status"],
                    message.params.isFatal,
                    controller.analyticsManager?.getSessionId()
                )
            )
            return
        }
        // A response action with no branch here is accepted but does nothing.
        when (message.action) {
            PostPurchaseAction.PostPurchaseInitialize.response -> callback.onInitialized(sdk)
            PostPurchaseAction.PostPurchaseRenderOperation.response ->
                callback.onRenderedOperation(sdk, KlarnaPostPurchaseRenderResult(message.params["result"]))
            PostPurchaseAction.PostPurchaseAuthorizationRequest.response -> callback.onAuthorizeRequested(sdk)
        }
    }
}
