/*
 * Base for delegates that move the requesting web view through full-screen states. It claims the
 * four fullscreen actions, checks the transition with the controller when strict, and hands each
 * action to an abstract step that a subclass implements. Subclasses answer through respond. It is
 * also an SDK component with a parent, which is held through WeakReferenceDelegate.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.core.CommonSDKController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.constants.WebViewMessageActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Takes the web content's requests to move its web view into full screen and back. With
 * [strictTransitions] a request out of the fullscreen order is refused; without, it is reported
 * and carried out.
 */
internal abstract class MovingFullscreenDelegate(private val strictTransitions: Boolean) : NativeFunctionsDelegate, SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()

    abstract fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    abstract fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController)

    /**
     * ACTIONS holds exactly the four actions dispatched below, so each accepted message that
     * passes the transition check reaches one step.
     */
    override fun canHandleMessage(message: WebViewMessage): Boolean = message.action in ACTIONS

    override fun handleMessage(message: WebViewMessage, controller: CommonSDKController) {
        // In strict mode an out-of-order request is answered with failure and no step runs;
        // without strict mode no check is made here.
        if (strictTransitions && !controller.canMoveToSuccessiveState(message)) {
            respond(false, message, controller)
            return
        }
        // Each step sends its own answer; this dispatch sends nothing itself.
        when (message.action) {
            WebViewMessageActions.fullscreenReplaceWebView -> replaceWebView(message, controller)
            WebViewMessageActions.fullscreenMoveWebView -> moveWebView(message, controller)
            WebViewMessageActions.fullscreenReplaceOverlay -> replaceOverlay(message, controller)
            WebViewMessageActions.fullscreenRestoreWebView -> restoreWebView(message, controller)
        }
    }

    /**
     * Answers [message] with its response action and whether it succeeded.
     */
    fun respond(success: Boolean, message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        (nativeFunctionsController as? CommonSDKController)
            ?.respond(message, "${message.action}Response", mapOf("success" to success.toString()))
    }

    private companion object {
        /**
         * The action set that canHandleMessage tests; kept in the companion so it is built once.
         */
        val ACTIONS = setOf(
            WebViewMessageActions.fullscreenReplaceWebView,
            WebViewMessageActions.fullscreenMoveWebView,
            WebViewMessageActions.fullscreenReplaceOverlay,
            WebViewMessageActions.fullscreenRestoreWebView
        )
    }
}
