package com.telnedor.litbcore.utils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Sets a drawable at the left of the text, keeping the others. */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    val drawables = compoundDrawables
    val drawable = context.getDrawable(resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
}

/** Sets a drawable at the right of the text, keeping the others. */
fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    val drawables = compoundDrawables
    val drawable = context.getDrawable(resId)?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3])
}

/** Sets a drawable of width by height pixels at the right of the text, keeping the others. */
fun TextView.setDrawableRight(@DrawableRes resId: Int, width: Int, height: Int) {
    val drawables = compoundDrawables
    val drawable = context.getDrawable(resId)?.apply { setBounds(0, 0, width, height) }
    setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3])
}

fun TextView.removeDrawableRight() {
    val drawables = compoundDrawables
    setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
}

/** Hands the view's width to block once it has been laid out. */
fun <T : View> T.width(block: (Int) -> Unit) = afterLayout { block(width) }

/** Hands the view's height to block once it has been laid out. */
fun <T : View> T.height(block: (Int) -> Unit) = afterLayout { block(height) }

private fun View.afterLayout(block: () -> Unit) {
    if (width > 0 || height > 0) {
        block()
        return
    }
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
