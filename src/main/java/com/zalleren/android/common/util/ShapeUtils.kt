/*
 * Context extensions that build GradientDrawable backgrounds, resolving color resources through
 * ContextCompat and passing corner radii through getDp; createCircleShape builds on
 * createRectShape.
 */
package com.zalleren.android.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R

fun Context.createGradientShape(
    @ColorRes
    startColor: Int,
    @ColorRes
    endColor: Int,
    radius: Int? = null,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BL_TR
): Drawable = GradientDrawable().apply{
    colors = intArrayOf(
        ContextCompat.getColor(this@createGradientShape, startColor),
        ContextCompat.getColor(this@createGradientShape, endColor)
    )
    this.orientation = orientation
    // Without a radius the corners stay square.
    radius?.let {
        cornerRadius = getDp(it).toFloat()
    }
}

fun Context.createRectShape(
    @ColorRes
    solidColor: Int = R.color.transparent,
    radiusWithDp: Int? = null,
    shape: Int = GradientDrawable.RECTANGLE,
    strokePixel: Int? = null,
    @ColorRes
    strokeColor: Int? = null,
): Drawable = GradientDrawable().apply {
    this.shape = shape
    this.setColor(ContextCompat.getColor(this@createRectShape, solidColor))
    radiusWithDp?.let { cornerRadius = getDp(it).toFloat() }
    // A stroke is added only when both width and color are given; strokePixel goes to setStroke
    // unconverted, as pixels.
    if(strokeColor != null && strokePixel != null) {
        this.setStroke(strokePixel, ContextCompat.getColor(this@createRectShape, strokeColor))
    }
}

fun Context.createCircleShape(
    @ColorRes
    solidColor: Int,
    radiusWithDp: Int
): Drawable {
    // Diameter in pixels, e.g. radiusWithDp 8 gives getDp(8) * 2.
    val radiusPix = getDp(radiusWithDp) * 2
    return createRectShape(
        solidColor,
        radiusWithDp,
        GradientDrawable.OVAL,
    ).apply {
        // Bounds are set explicitly because APIs such as TextView.setCompoundDrawables draw with
        // the bounds already on the drawable.
        setBounds(0, 0, radiusPix, radiusPix)
    }
}
