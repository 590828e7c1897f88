package com.selviren.mobile.sdk.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selviren.mobile.sdk.core.analytics.InternalErrors
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.constants.anyOrigin
import com.selviren.mobile.sdk.core.constants.nativeSource
import com.selviren.mobile.sdk.core.constants.sdkPrefix
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.ExpressButtonComponents
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.WebViewNativeHookListener
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import java.lang.ref.WeakReference

/**
 * Joins a component's web views to the native side. Web content posts JSON messages to the
 * [NATIVE_HOOK] interface; each one goes to the delegate that handles its action and to the web
 * view's listener. [sendMessage] posts a message to the content of every web view.
 */
internal class CommonSDKController(parentComponent: SdkComponent?) : SdkComponent, NativeFunctionsController {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val delegates = mutableListOf<NativeFunctionsDelegate>()
    private val webViews = mutableListOf<Pair<WeakReference<WebView>, WeakReference<WebViewNativeHookListener>?>>()

    fun initialize() {
        parentComponent?.assetsController?.initialize()
    }

    private var fullscreenState = 0
    private var movingFullscreenSource: String? = null

    fun registerDelegate(delegate: NativeFunctionsDelegate) {
        if (delegate !in delegates) delegates.add(delegate)
        (delegate as? SdkComponent)?.parentComponent = this
    }

    /**
     * The next fullscreen step is due, and once a component moved into full screen only it moves on.
     */
    override fun canMoveToSuccessiveState(message: WebViewMessage): Boolean =
        FULLSCREEN_ORDER.indexOf(message.action) == fullscreenState &&
            (movingFullscreenSource == null || movingFullscreenSource == message.sender)

    /**
     * Moves the fullscreen state past [message]'s action; an action out of order is reported.
     */
    override fun moveToSuccessiveState(message: WebViewMessage) {
        val index = FULLSCREEN_ORDER.indexOf(message.action)
        if (index < 0) return
        if (index != fullscreenState) {
            sendAnalyticsEvent(createErrorEvent(InternalErrors.incorrectMovingFullscreenTransition,
                "${message.action} in state ${FULLSCREEN_ORDER[fullscreenState]}"))
        }
        fullscreenState = (index + 1) % FULLSCREEN_ORDER.size
    }

    override fun setMovingFullscreenSourceComponent(component: String?) {
        movingFullscreenSource = component
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun addWebView(webView: WebView, listener: WebViewNativeHookListener?) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(NativeHook(this, webView), NATIVE_HOOK)
        webViews.add(WeakReference(webView) to listener?.let { WeakReference(it) })
    }

    fun registerWebView(webView: WebView, listener: WebViewNativeHookListener?) = addWebView(webView, listener)

    /**
     * Posts [message] to the content of every web view; a message for the native side itself
     * ([nativeSource] target) goes to the delegates instead.
     */
    fun sendMessage(message: WebViewMessage) {
        if (message.target == nativeSource) {
            dispatch(message, null)
            return
        }
        val script = "window.postMessage(${ParserUtil.toJson(message)}, '$anyOrigin');"
        val targets = webViews.mapNotNull { it.first.get() }
        if (targets.isEmpty()) {
            sendAnalyticsEvent(createErrorEvent(InternalErrors.failedToSendWebViewMessage, "No web view for ${message.action}"))
        }
        targets.forEach { webView -> runOnMain { webView.evaluateJavascript(script, null) } }
    }

    /**
     * Answers [message] with [action], to the part of the web content that sent it.
     */
    fun respond(message: WebViewMessage, action: String, params: Map<String, String>) =
        sendMessage(WebViewMessage(action, nativeSource, message.sender, message.messageId, params))

    /**
     * The context of the component's first web view.
     */
    fun context(): Context? =
        components?.button?.get()?.context ?: webViews.firstNotNullOfOrNull { it.first.get()?.context }

    /**
     * A message from [webView]'s content; one that is no valid message or that no delegate or
     * listener takes is reported to analytics.
     */
    fun receiveMessage(json: String?, webView: WebView) {
        val message = try {
            ParserUtil.fromJson(json, WebViewMessage::class.java)
        } catch (t: Throwable) {
            null
        }
        @Suppress("SENSELESS_COMPARISON")
        if (message == null || message.action == null || message.params == null) {
            logError("Invalid web view message: $json")
            sendAnalyticsEvent(createErrorEvent(InternalErrors.invalidWebViewBridgeMessage, json))
            return
        }
        message.wrapper = WebViewWrapper(webView)
        dispatch(message, webView)
    }

    private fun dispatch(message: WebViewMessage, webView: WebView?) {
        val handlers = delegates.filter { it.canHandleMessage(message) }
        handlers.forEach { it.handleMessage(message, this) }
        val listener = webView?.let { source -> webViews.firstOrNull { it.first.get() === source }?.second?.get() }
        listener?.onWebViewMessage(message)
        if (handlers.isEmpty() && listener == null) {
            sendAnalyticsEvent(createErrorEvent(InternalErrors.unhandledWebViewBridgeMessage, message.action))
        }
    }

    /**
     * The button and web view of an express button, which its fullscreen delegates show.
     */
    var components: ExpressButtonComponents? = null
        private set

    fun setComponents(components: ExpressButtonComponents) {
        this.components = components
    }

    /**
     * A return URL must be absolute (have a scheme) so that the browser can hand the customer back
     * to the app; null when [url] is accepted, else the error, which is also reported.
     */
    fun handleReturnUrl(url: String): Throwable? {
        val scheme = runCatching { Uri.parse(url).scheme }.getOrNull()
        if (!scheme.isNullOrBlank() && url.length > scheme.length + 1) return null
        sendAnalyticsEvent(createErrorEvent(InternalErrors.invalidReturnUrl, url))
        return IllegalArgumentException("Invalid returnURL value: $url")
    }

    /**
     * Opens [url] in the browser app, outside the component.
     */
    fun launchInternalBrowser(activity: Activity, url: String): Boolean = try {
        activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (t: Throwable) {
        sendAnalyticsEvent(createErrorEvent(InternalErrors.internalBrowserAppNotFoundError, t.message))
        false
    }

    fun onPageFinished(view: WebView) {
        webViews.firstOrNull { it.first.get() === view }?.second?.get()
            ?.onWebViewMessage(WebViewMessage(PAGE_FINISHED, "Native", "Native", WebViewMessage.generateMessageId(), mapOf("url" to (view.url ?: ""))))
    }

    fun notifyPageFinished(view: WebView) = onPageFinished(view)

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private class NativeHook(controller: CommonSDKController, webView: WebView) {
        private val controller = WeakReference(controller)
        private val webView = WeakReference(webView)

        @JavascriptInterface
        fun postMessage(json: String?) {
            val controller = controller.get() ?: return
            val webView = webView.get() ?: return
            controller.runOnMain { controller.receiveMessage(json, webView) }
        }
    }

    companion object {
        const val NATIVE_HOOK = "${sdkPrefix}NativeHook"
        const val PAGE_FINISHED = "pageFinished"

        val FULLSCREEN_ORDER = listOf(
            WebViewMessageActions.fullscreenReplaceWebView,
            WebViewMessageActions.fullscreenMoveWebView,
            WebViewMessageActions.fullscreenReplaceOverlay,
            WebViewMessageActions.fullscreenRestoreWebView
        )
    }
}
