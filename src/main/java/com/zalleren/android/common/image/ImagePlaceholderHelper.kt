package com.zalleren.android.common.image

import android.view.View

object ImagePlaceholderHelper {
    /** Below this size (px) on the shorter side the small logo fits better than the big one. */
    private const val SMALL_SIZE_PX = 300

    /**
     * Picks the logo placeholder for a target size; null when the size is not known yet.
     */
    fun judgePlaceholderType(targetWidth: Int, targetHeight: Int): EImagePlaceholder? {
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null
        }
        return if (minOf(targetWidth, targetHeight) < SMALL_SIZE_PX) {
            EImagePlaceholder.SMALL_LOGO_PH
        } else {
            EImagePlaceholder.BIG_LOGO_PH
        }
    }

    /**
     * Gives view the height that the ratio "width:height" asks for at its width, now if it is laid
     * out, else as soon as it is. A ratio that doesn't parse leaves the view as it is.
     */
    @JvmStatic
    fun updateImageRatio(view: View?, ratio: String?) {
        view ?: return
        val parts = ratio?.split(":")?.mapNotNull { it.trim().toFloatOrNull() } ?: return
        if (parts.size != 2 || parts[0] <= 0f || parts[1] <= 0f) {
            return
        }
        val apply = {
            val params = view.layoutParams
            val height = (view.width * parts[1] / parts[0]).toInt()
            if (params != null && view.width > 0 && params.height != height) {
                params.height = height
                view.layoutParams = params
            }
        }
        if (view.width > 0) {
            apply()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    v.post(apply)
                }
            })
        }
    }
}
