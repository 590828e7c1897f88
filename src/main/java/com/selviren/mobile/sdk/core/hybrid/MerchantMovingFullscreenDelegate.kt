/*
 * Handles four fullscreen transitions that a web view message can request. Each one is finished by
 * a Runnable that the merchant's fullscreen event callback receives, so the merchant decides when
 * the state advances. Each override reads the web view from the message wrapper and wraps one
 * companion helper in a Runnable. It runs that Runnable at once when no callback was given;
 * otherwise it passes the Runnable to the matching callback method and tracks an analytics event.
 * Every helper ends by advancing the native functions controller and responding with success. They
 * differ only in scrolling or in which source component they set first.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.animation.ObjectAnimator
import android.webkit.WebView
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.buildAnalyticsEvent
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.delegates.MovingFullscreenDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * A null callback puts the delegate into immediate mode through callbackMissing for its whole
 * lifetime.
 */
internal class MerchantMovingFullscreenDelegate(
    fullscreenEventCallback: KlarnaFullscreenEventCallback?
) : MovingFullscreenDelegate(false) {

    /**
     * Held weakly, so reads can return null once the listener is gone; each override checks it
     * again before use.
     */
    private var fullscreenCallback: KlarnaFullscreenEventCallback? by WeakReferenceDelegate(fullscreenEventCallback)

    // Without a merchant callback the state transitions run right away.
    private val callbackMissing = fullscreenEventCallback == null

    /**
     * State advances only when the merchant runs the Runnable passed to didShowFullscreenContent.
     * If it is never run, no response is sent for this message.
     */
    override fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webViewSource = message.wrapper?.webView
        if (webViewSource != null) {
            // Captures this delegate so the companion helper can send the response through
            // respond.
            val uat = Runnable {
                scrollAndRespond(message, webViewSource, nativeFunctionsController, this)
            }
            // Fixed at construction. A callback that was given but has since been collected skips
            // this path and reaches the deallocated warning below.
            if (callbackMissing) {
                uat.run()
                return
            }
            // Copied to a local so the weak reference is read once; a second read could return
            // null after the null check.
            val fullscreenCallback: KlarnaFullscreenEventCallback? = this.fullscreenCallback
            if (fullscreenCallback != null) {
                fullscreenCallback.didShowFullscreenContent(webViewSource, uat)

                val event: Analytics.Event = Analytics.Event.MERCHANT_CALLBACK_CALLED
                val payload: MerchantCallbackCalledPayload = MerchantCallbackCalledPayload.create(
                    KlarnaFullscreenEventCallback::class.java,
                    KlarnaFullscreenEventCallback::didShowFullscreenContent.name
                )
                // Tracked right after the Runnable is handed over, whether or not the merchant has
                // run it yet.
                trackEvent(
                    buildAnalyticsEvent(event)
                        .withPayload(payload)
                )
                return
            } else {
                // Neither this branch nor the lost web view branch runs the Runnable, so the web
                // side gets no reply to this message.
                logWarning("moveWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
                return
            }
        } else {
            logWarning("moveWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }
    }

    companion object {

        /**
         * Flags count as true only when the param is the String "true"; a missing key, another
         * value or a non-String counts as false. Example: shouldScrollToTop "true" with animated
         * "false" jumps to scrollY 0 and keeps scrollX.
         */
        private fun scrollAndRespond(
            message: WebViewMessage,
            webView: WebView,
            nativeFunctionsController: NativeFunctionsController,
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate
        ) {
            val params = message.params
            val shouldScrollToTop = params["shouldScrollToTop"] as? String == "true"
            val animated = params["animated"] as? String == "true"

            if (shouldScrollToTop) {
                if (animated) {
                    // Animates scrollY from its current value to 0 over 400 ms. The state change
                    // and response below start at once and do not wait for the animation to end.
                    val animator = ObjectAnimator.ofInt(
                        /* target: */
                        webView,
                        /* propertyName: */
                        "scrollY",
                        /* ...values: */
                        webView.scrollY,
                        0
                    ).also {
                        it.duration = 400
                    }
                    animator.start()
                } else {
                    webView.scrollTo(webView.scrollX, 0)
                }
            }

            // Advances the state before responding, so the reply goes out after the controller has
            // moved on.
            nativeFunctionsController.moveToSuccessiveState(message)
            movingFullscreenDelegate.respond(true, message, nativeFunctionsController)
        }

        /**
         * Used by restoreWebView. It records the message sender as the moving fullscreen source
         * component before advancing, so the controller knows where the content came from.
         */
        private fun moveWebViewAndRespond(
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage,
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate
        ) {
            nativeFunctionsController.setMovingFullscreenSourceComponent(message.sender)
            nativeFunctionsController.moveToSuccessiveState(message)
            movingFullscreenDelegate.respond(true, message, nativeFunctionsController)
        }

        /**
         * Used by replaceOverlay. It clears the source component to null before advancing.
         */
        private fun clearSourceAndRespond(
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage,
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate
        ) {
            nativeFunctionsController.setMovingFullscreenSourceComponent(null)
            nativeFunctionsController.moveToSuccessiveState(message)
            movingFullscreenDelegate.respond(true, message, nativeFunctionsController)
        }

        /**
         * Used by replaceWebView. It only advances and responds, leaving the source component as
         * it was.
         */
        private fun moveToSuccessiveStateAndRespond(
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage,
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate
        ) {
            nativeFunctionsController.moveToSuccessiveState(message)
            movingFullscreenDelegate.respond(true, message, nativeFunctionsController)
        }
    }

    /**
     * Same flow as moveWebView, but it goes through willShowFullscreenContent and does not scroll.
     */
    override fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webViewSource = message.wrapper?.webView
        if (webViewSource != null) {
            val replaceWebViewDelegate = Runnable {
                moveToSuccessiveStateAndRespond(nativeFunctionsController, message, this)
            }
            if (callbackMissing) {
                replaceWebViewDelegate.run()
                return
            }
            val fullscreenCallback: KlarnaFullscreenEventCallback? = this.fullscreenCallback
            if (fullscreenCallback != null) {
                fullscreenCallback.willShowFullscreenContent(
                    webViewSource, replaceWebViewDelegate
                )

                val event: Analytics.Event = Analytics.Event.MERCHANT_CALLBACK_CALLED
                val payload: MerchantCallbackCalledPayload = MerchantCallbackCalledPayload.create(
                    KlarnaFullscreenEventCallback::class.java,
                    KlarnaFullscreenEventCallback::willShowFullscreenContent.name
                )
                trackEvent(
                    buildAnalyticsEvent(event)
                        .withPayload(payload)
                )
                return
            } else {
                logWarning("replaceWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
                return
            }
        } else {
            logWarning("replaceWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }
    }

    /**
     * Same flow, through willHideFullscreenContent; once run, the Runnable clears the source
     * component.
     */
    override fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webViewSource = message.wrapper?.webView
        if (webViewSource != null) {
            val replaceOverlayDelegate = Runnable {
                clearSourceAndRespond(nativeFunctionsController, message, this)
            }
            if (callbackMissing) {
                replaceOverlayDelegate.run()
                return
            }
            val fullscreenCallback: KlarnaFullscreenEventCallback? = this.fullscreenCallback
            if (fullscreenCallback != null) {
                fullscreenCallback.willHideFullscreenContent(
                    webViewSource, replaceOverlayDelegate
                )

                val event: Analytics.Event = Analytics.Event.MERCHANT_CALLBACK_CALLED
                val payload: MerchantCallbackCalledPayload = MerchantCallbackCalledPayload.create(
                    KlarnaFullscreenEventCallback::class.java,
                    KlarnaFullscreenEventCallback::willHideFullscreenContent.name
                )
                trackEvent(
                    buildAnalyticsEvent(event)
                        .withPayload(payload)
                )
                return
            } else {
                logWarning("replaceOverlay: Merchant's listener was deallocated. This should be reported to the merchant.")
                return
            }
        } else {
            logWarning("replaceOverlay: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }
    }

    /**
     * Same flow, through didHideFullscreenContent; once run, the Runnable sets the message sender
     * as the source component.
     */
    override fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webViewSource = message.wrapper?.webView
        if (webViewSource != null) {
            val restoreWebViewDelegate = Runnable {
                moveWebViewAndRespond(nativeFunctionsController, message, this)
            }
            if (callbackMissing) {
                restoreWebViewDelegate.run()
                return
            }
            val fullscreenCallback: KlarnaFullscreenEventCallback? = this.fullscreenCallback
            if (fullscreenCallback != null) {
                fullscreenCallback.didHideFullscreenContent(
                    webViewSource, restoreWebViewDelegate
                )

                val event: Analytics.Event = Analytics.Event.MERCHANT_CALLBACK_CALLED
                val payload: MerchantCallbackCalledPayload = MerchantCallbackCalledPayload.create(
                    KlarnaFullscreenEventCallback::class.java,
                    KlarnaFullscreenEventCallback::didHideFullscreenContent.name
                )
                trackEvent(
                    buildAnalyticsEvent(event)
                        .withPayload(payload)
                )
                return
            } else {
                logWarning("restoreWebView: Merchant's listener was deallocated. This should be reported to the merchant.")
                return
            }
        } else {
            logWarning("restoreWebView: Web view source in this message was lost. This should be reported to the merchant.")
            return
        }
    }
}
