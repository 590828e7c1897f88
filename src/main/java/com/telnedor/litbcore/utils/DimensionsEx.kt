/*
 * Converts dp and sp to pixels and reads screen, status bar and action bar sizes, each as a
 * top-level function with extension forms that call it. getDp uses the system's display metrics,
 * while dip2px and sp2px use the given context's. The screen size getters fall back to the system
 * metrics when the context is null.
 */
package com.telnedor.litbcore.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

/**
 * Read again on each access rather than cached.
 */
private val metrics get() = Resources.getSystem().displayMetrics

/** dp to px with the display's density. */
fun getDp(value: Number): Int = (value.toFloat() * metrics.density + 0.5f).toInt()

/**
 * JvmName keeps this extension apart from getDp(Number), which would otherwise compile to the same
 * JVM signature; the other JvmName renames in this file do the same.
 */
@JvmName("numberGetDp")
fun Number.getDp(): Int = getDp(this)

val Number.dp: Int
    @JvmName("numberDp") get() = getDp(this)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which
 * gives 28.
 */
fun dip2px(context: Context, dpValue: Number): Int =
    (dpValue.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("contextDip2px")
fun Context.dip2px(dpValue: Number): Int = dip2px(this, dpValue)

fun dip2px(view: View, dpValue: Number): Int = dip2px(view.context, dpValue)

/**
 * Truncates instead of rounding: 14 sp at a scale of 2.75 is 38.5, which gives 38.
 */
fun sp2px(context: Context, spValue: Number): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), context.resources.displayMetrics).toInt()

fun getScreenWidth(context: Context?): Int = (context?.resources?.displayMetrics ?: metrics).widthPixels

fun getScreenHeight(context: Context?): Int = (context?.resources?.displayMetrics ?: metrics).heightPixels

@JvmName("contextGetScreenWidth")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

@JvmName("contextGetScreenHeight")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

fun View.getScreenWidth(): Int = getScreenWidth(context)

val Context.screenWidth: Int
    @JvmName("contextScreenWidth") get() = getScreenWidth(this)

val Context.screenHeight: Int
    @JvmName("contextScreenHeight") get() = getScreenHeight(this)

fun statusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

@JvmName("contextStatusBarHeight")
fun Context.statusBarHeight(): Int = statusBarHeight(this)

fun Context.actionBarHeight(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    } else 0
}

fun getWindowManager(context: Context?): WindowManager? =
    context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

fun Context.getLayoutInflater(): LayoutInflater? = LayoutInflater.from(this)
