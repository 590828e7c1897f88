/*
 * Hides and shows the soft keyboard and measures its height by comparing the window's visible
 * frame with its root view. registerSoftInputChangedListener adds one global layout listener to
 * the activity's decor view and stores it as a tag there. unregisterKeyboard reads that tag back
 * to remove the listener, and registering again removes the earlier listener first. The listener
 * holds the activity until it is unregistered.
 */
package com.telnedor.litbcore.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers: hiding it, and telling a listener its height whenever that changes
 * (0 when it is hidden).
 */
object KeyboardUtils {

    /**
     * Tag key on the decor view under which the registered layout listener is kept.
     */
    private const val TAG_LISTENER = -8

    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Unlike getDp, this neither rounds nor truncates.
     */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Float = dpValue * context.resources.displayMetrics.density

    /** The keyboard's height: the part of the window's root view that the visible frame leaves out. */
    @JvmStatic
    fun getSoftInputHeight(activity: Activity): Int {
        val decorView = activity.window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val height = decorView.rootView.height - rect.bottom
        // Gaps up to 15% of the root height count as no keyboard: with a root of 2000 px, a
        // visible bottom of 1880 leaves 120, under 300, so 0; a bottom of 1200 gives 800.
        return if (height > decorView.rootView.height * 0.15) height else 0
    }

    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity, listener: OnSoftInputChangedListener) {
        unregisterKeyboard(activity)
        val decorView = activity.window.decorView
        // Starts from the current height, so the listener hears only later changes, not the state
        // at registration.
        var last = getSoftInputHeight(activity)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = getSoftInputHeight(activity)
            if (height != last) {
                last = height
                listener.onSoftInputChanged(height)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        decorView.setTag(TAG_LISTENER, layoutListener)
    }

    @JvmStatic
    fun unregisterKeyboard(activity: Activity) {
        val decorView = activity.window?.decorView ?: return
        val layoutListener = decorView.getTag(TAG_LISTENER) as? ViewTreeObserver.OnGlobalLayoutListener ?: return
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        decorView.setTag(TAG_LISTENER, null)
    }
}

@JvmName("contextHideSoftInput")
fun Context.hideSoftInput(view: View) = KeyboardUtils.hideSoftInput(view)

/** Hides the keyboard that the activity's window shows. */
fun Context.hideSoftInput(activity: Activity) = KeyboardUtils.hideSoftInput(activity.window.decorView)

/**
 * The context is not used; the view's own context finds the input method service.
 */
fun hideSoftInput(context: Context?, view: View) = KeyboardUtils.hideSoftInput(view)

fun hideSoftInput(view: View) = KeyboardUtils.hideSoftInput(view)

fun View.hideSoftInput(view: View) = KeyboardUtils.hideSoftInput(view)

fun Context.showSoftInput(view: View) {
    view.isFocusable = true
    view.isFocusableInTouchMode = true
    view.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Uses the same 15% threshold, so a small gap reads as false.
 */
@JvmName("activityIsSoftInputActive")
fun Activity.isSoftInputActive(): Boolean = KeyboardUtils.getSoftInputHeight(this) > 0

fun isSoftInputActive(activity: Activity): Boolean = activity.isSoftInputActive()
