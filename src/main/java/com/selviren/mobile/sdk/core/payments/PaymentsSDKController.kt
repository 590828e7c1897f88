/*
 * Gives the payment view what a root component needs (analytics, config, assets, debug and
 * options) and owns one CommonSDKController that carries messages between native code and the web
 * view. Construction registers the delegates, attaches the web view at full size and then loads
 * the wrapper page, so the page's first messages already find their handlers. send and
 * handleMessage share a PaymentsActionStateManager: send marks an action pending, and the page's
 * matching answer marks it idle again before any callback runs. Answers with an error become a
 * payments SDK error for every registered callback, and other answers call the callback of the
 * action answered.
 */
package com.selviren.mobile.sdk.core.payments

import android.view.ViewGroup
import com.selviren.mobile.DebugManager
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.Integration
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.constants.JsonKeys
import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.io.assets.controller.KpAssetsController
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.javascript.approved
import com.selviren.mobile.sdk.core.javascript.authorizationToken
import com.selviren.mobile.sdk.core.javascript.error
import com.selviren.mobile.sdk.core.javascript.finalizeRequired
import com.selviren.mobile.sdk.core.javascript.invalidFields
import com.selviren.mobile.sdk.core.javascript.isFatal
import com.selviren.mobile.sdk.core.javascript.message
import com.selviren.mobile.sdk.core.javascript.showForm
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ComponentStatusDelegate
import com.selviren.mobile.sdk.core.natives.delegates.ExternalBrowserDelegate
import com.selviren.mobile.sdk.core.natives.delegates.HandshakeDelegate
import com.selviren.mobile.sdk.core.natives.delegates.SeparateFullscreenDelegate
import com.selviren.mobile.sdk.core.natives.options.OptionsController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.toCamelCase
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.clients.payments.PaymentsWebViewClient

/**
 * Runs a payment view: the payments wrapper page loads in a web view inside the view, the view's
 * calls go to it as messages, and its answers ("actionToNative" messages named by "actionType")
 * reach the view's callbacks. A call waits for its answer before it is made again. Without the
 * wrapper page (Klarna's service not reached) the controller is not made, so the view's calls
 * report that the SDK is not available.
 */
internal class PaymentsSDKController(view: KlarnaPaymentView) : RootComponent, NativeFunctionsDelegate {
    /**
     * Held weakly, so the controller does not keep the view alive; once the view is collected,
     * handleMessage drops every answer.
     */
    private val paymentView: KlarnaPaymentView? by WeakReferenceDelegate(view)
    override val klarnaComponent: KlarnaComponent? get() = null

    override val analyticsManager: AnalyticsManager = AnalyticsManager(this, AnalyticLogger.create(null))
    override val configManager: ConfigManager = ConfigManager.getInstance(this)
    override val assetsController = KpAssetsController(this)
    override val debugManager = DebugManager(this)
    override val optionsController = OptionsController(Integration.Payments)

    val commonSdkController = CommonSDKController(this)
    val webView = KlarnaWebView(view.context, optionsController.integration)
    private val actionStates = PaymentsActionStateManager(this)

    init {
        // Checked first, so a missing wrapper path throws IllegalStateException before any
        // delegate is registered or the web view is added to the view.
        val wrapperPath = checkNotNull(KpWrapperManager.getWrapperPath()) { "The payments wrapper page is not stored." }
        // The controller registers itself as a delegate so that actionToNative answers reach
        // handleMessage.
        listOf(this, HandshakeDelegate(), ExternalBrowserDelegate(), SeparateFullscreenDelegate(), ComponentStatusDelegate())
            .forEach { commonSdkController.registerDelegate(it) }
        commonSdkController.addWebView(webView, null)
        commonSdkController.initialize()
        // The client is set before loadUrl so the wrapper page's first load already goes through
        // it.
        webView.webViewClient = PaymentsWebViewClient(commonSdkController, view)
        view.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(wrapperPath)
    }

    fun send(action: PaymentsActions, message: WebViewMessage) {
        // Marked pending before the message leaves, so the IDLE update made in handleMessage
        // always comes after it.
        actionStates.updateActionState(action, PaymentsActionState.PENDING)
        commonSdkController.sendMessage(message)
    }

    /**
     * Only actionToNative messages that name an actionType are handled here; any other message is
     * not taken.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean =
        message.action == WebViewMessageActions.actionToNative && message.params[JsonKeys.actionType] != null

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        val view = paymentView ?: return
        val callbacks = view.callbacks
        val params = message.params
        // The actionType is compared with each action's name run through toCamelCase with
        // "Response" appended; an unmatched type leaves answered null, so no state changes and no
        // success callback runs, though an error carried in that message is still reported.
        val answered = PaymentsActions.values().firstOrNull { "${it.name.toCamelCase()}Response" == params[JsonKeys.actionType] }
        // Cleared before the error check, so an error answer also frees its action for another
        // call.
        answered?.let { actionStates.updateActionState(it, PaymentsActionState.IDLE) }
        val errorName = params.error
        // Either the errorResponse type or any error field makes this an error. The name falls
        // back to paymentsError, and the message falls back to the error name and then to "Payment
        // view error": an error "X" with no message is reported with message "X".
        if (params[JsonKeys.actionType] == JsonKeys.errorResponse || errorName != null) {
            val error = KlarnaPaymentsSDKError(
                errorName ?: JsonKeys.paymentsError,
                params.message ?: errorName ?: "Payment view error",
                params.isFatal,
                analyticsManager.getSessionId(),
                params.invalidFields
            )
            callbacks.forEach { it.onErrorOccurred(view, error) }
            // Returning here means no success callback ever follows an error.
            return
        }
        when (answered) {
            PaymentsActions.INITIALIZE -> callbacks.forEach { it.onInitialized(view) }
            PaymentsActions.LOAD -> callbacks.forEach { it.onLoaded(view) }
            // A missing showForm or approved flag reaches the callbacks as false, while the
            // authorization token and finalizeRequired are passed on as read, null included.
            PaymentsActions.LOAD_PAYMENT_REVIEW -> callbacks.forEach { it.onLoadPaymentReview(view, params.showForm ?: false) }
            PaymentsActions.AUTHORIZE -> callbacks.forEach {
                it.onAuthorized(view, params.approved ?: false, params.authorizationToken, params.finalizeRequired)
            }
            PaymentsActions.REAUTHORIZE -> callbacks.forEach { it.onReauthorized(view, params.approved ?: false, params.authorizationToken) }
            PaymentsActions.FINALIZE -> callbacks.forEach { it.onFinalized(view, params.approved ?: false, params.authorizationToken) }
            null -> Unit
        }
    }
}
