package com.telnedor.litbcore.widget.banner.transformer

import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Lets the neighbouring pages show: each page is moved towards the centre by marginPx pixels per
 * page of distance, and pages off centre shrink by cacheWidth per page of distance.
 */
class MultiplePagerScaleInTransformer(private val marginPx: Int, private val cacheWidth: Float) {

    /** position is the page's distance from the centre in pages: 0 centred, -1 left, 1 right. */
    fun transformPage(page: View, position: Float) {
        page.translationX = -position * marginPx
        val factor = 1f - min(1f, abs(position)) * cacheWidth
        page.scaleX = factor
        page.scaleY = factor
    }
}
