package com.telnedor.litbcore.widget.ezdialog

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Resource and layout helpers of EzDialog. */
object EzDialogUtil {

    /** Throws unless exactly one of literal and res is given. */
    fun assertOneSet(method: String, literal: Any?, res: Int?) {
        if (res == null && literal == null) {
            throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
        }
    }

    /** The color of res, else of the theme attribute attr, else fallback's, else 0. */
    @ColorInt
    fun resolveColor(
        context: Context,
        @ColorRes res: Int? = null,
        @AttrRes attr: Int? = null,
        fallback: (() -> Int)? = null
    ): Int {
        if (res != null) return context.getColor(res)
        if (attr != null) {
            val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
            try {
                if (a.hasValue(0)) return a.getColor(0, 0)
            } finally {
                a.recycle()
            }
        }
        return fallback?.invoke() ?: 0
    }

    /** The dimension of the theme attribute attr in pixels, or defaultValue. */
    fun resolveDimen(context: Context, @AttrRes attr: Int, defaultValue: Float = 0f): Float {
        val a = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getDimension(0, defaultValue)
        } finally {
            a.recycle()
        }
    }

    fun resolveDrawable(context: Context, @DrawableRes res: Int? = null, fallback: Drawable? = null): Drawable? =
        if (res != null) context.getDrawable(res) else fallback

    /** The text of res, else of fallback (0 for none); null when there is none. */
    fun resolveString(dialog: EzDialog, @StringRes res: Int? = null, @StringRes fallback: Int = 0): CharSequence? {
        val id = res ?: fallback
        return if (id != 0) dialog.windowContext.resources.getText(id) else null
    }

    /** The size of the window manager's display in pixels. */
    fun getWidthAndHeight(windowManager: WindowManager): Pair<Int, Int> {
        val size = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getSize(size)
        return Pair(size.x, size.y)
    }

    /** Runs block on the view once it has a measured height. */
    fun <T : View> waitForHeight(view: T, block: T.() -> Unit) {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.block()
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    view.block()
                }
            }
        })
    }

    fun TextView.maybeSetTextColor(context: Context, @ColorInt color: Int?) {
        if (color != null) setTextColor(color)
    }

    fun View.updatePadding(
        left: Int = paddingLeft,
        top: Int = paddingTop,
        right: Int = paddingRight,
        bottom: Int = paddingBottom
    ) {
        setPadding(left, top, right, bottom)
    }
}
