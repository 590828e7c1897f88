package com.selviren.mobile.sdk.core.webview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.view.Window
import android.view.WindowManager.LayoutParams

/**
 * An [OnAttachStateChangeListener] implementation that will add and remove the [LayoutParams.FLAG_SECURE]
 * flag to/from the window that is hosting the view that was attached/detached from the window.
 *
 * This listener will only modify [LayoutParams.FLAG_SECURE] if [isDebug] is false.
 */
internal class FlagSecureListener(private val isDebug: Boolean) : OnAttachStateChangeListener {

    /**
     * Secure bits of the window as first seen; null until the first attach, then kept across later
     * attaches.
     */
    private var originalFlags: Int? = null

    /**
     * Masks the window flags so that only the FLAG_SECURE bit remains.
     */
    private fun Window.getSecureFlags(): Int = attributes.flags and LayoutParams.FLAG_SECURE

    private fun Window.isSecure(): Boolean = this.getSecureFlags() != 0

    override fun onViewAttachedToWindow(view: View) {
        val activity = view.context.getActivity()
        if (activity != null && !isDebug) {
            val window = activity.window
            // Recorded only once, so a later attach cannot overwrite the original state with the
            // flag this listener added.
            if (originalFlags == null) {
                originalFlags = window.getSecureFlags()
            }
            window?.addFlags(LayoutParams.FLAG_SECURE)
            val isSecure = window.isSecure()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val activity = view.context.getActivity()
        if (activity != null && !isDebug) {
            val window = activity.window
            // The flag is cleared only if the window was not secure before this listener added it,
            // so a window that already had it stays secure.
            if ((originalFlags == 0 || originalFlags == null) && window != null) {
                window.clearFlags(LayoutParams.FLAG_SECURE)
            }
        }
    }
}

/**
 * Walks the chain of base contexts until an [Activity] is found, or returns null if there is none.
 */
private inline fun Context.getActivity(): Activity? {
    var context: Context = this
    // Walks wrapped contexts; stops when the base context is itself, which avoids an endless loop.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        if (context == context.baseContext) {
            break
        }
        context = context.baseContext
    }
    return null
}
