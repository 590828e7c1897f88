/*
 * Carries out the fullscreen steps by moving the requesting web view itself. moveWebView takes the
 * view out of its parent into a full-screen dialog and remembers parent, index and layout params;
 * restoreWebView dismisses the dialog and puts the view back at that place. The two replace steps
 * only advance the controller's state. The fields are shared between these calls, so a restore
 * relies on an earlier move by this same instance.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController

/**
 * Moves the web view that asks for full screen into a full-screen dialog itself, and puts it back
 * where it was when the content restores it.
 */
internal class SDKMovingFullscreenDelegate(strictTransitions: Boolean) : MovingFullscreenDelegate(strictTransitions) {
    private var dialog: Dialog? = null
    private var parent: ViewGroup? = null
    /**
     * Position in the old parent, or -1 when there was none; addView with -1 appends at the end.
     */
    private var index = -1
    private var layoutParams: ViewGroup.LayoutParams? = null

    override fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        nativeFunctionsController.moveToSuccessiveState(message)
        respond(true, message, nativeFunctionsController)
    }

    override fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        val activity = webView?.context?.activity()
        if (webView == null || activity == null) {
            respond(false, message, nativeFunctionsController)
            return
        }
        // Parent and index are saved before removal, since removing the view shifts the parent's
        // child indexes.
        parent = webView.parent as? ViewGroup
        index = parent?.indexOfChild(webView) ?: -1
        layoutParams = webView.layoutParams
        parent?.removeView(webView)
        // The dialog uses the full-screen theme with no title bar and the Activity found by
        // unwrapping the web view's context.
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(webView)
            show()
        }
        // Records the sender as the fullscreen source; restoreWebView clears it.
        nativeFunctionsController.setMovingFullscreenSourceComponent(message.sender)
        nativeFunctionsController.moveToSuccessiveState(message)
        respond(true, message, nativeFunctionsController)
    }

    override fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        nativeFunctionsController.moveToSuccessiveState(message)
        respond(true, message, nativeFunctionsController)
    }

    override fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView
        dialog?.dismiss()
        dialog = null
        if (webView != null) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            // Detaching from the dialog first is needed because a view can have only one parent;
            // if no parent was saved, the view stays detached.
            parent?.addView(webView, index, layoutParams ?: webView.layoutParams)
        }
        parent = null
        nativeFunctionsController.setMovingFullscreenSourceComponent(null)
        nativeFunctionsController.moveToSuccessiveState(message)
        // Answers success whenever a web view was present, even when no parent was saved to put it
        // back into.
        respond(webView != null, message, nativeFunctionsController)
    }

    /**
     * Walks the ContextWrapper chain to the first Activity; stops when a wrapper is its own base,
     * so the loop cannot spin, and returns null for a chain with no Activity.
     */
    private fun Context.activity(): Activity? {
        var context: Context = this
        while (context is ContextWrapper) {
            if (context is Activity) return context
            if (context == context.baseContext) break
            context = context.baseContext
        }
        return null
    }
}
