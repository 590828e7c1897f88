/*
 * Small-style rating bar fixed at five stars.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * Five-star rating bar; setStar shows a score.
 */
open class LitbRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.ratingBarStyleSmall
) : RatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = 5
        // A step of 0.1 lets setStar(4.3f) show 4.3 stars instead of snapping to a coarser step.
        stepSize = 0.1f
    }

    fun setStar(star: Float) {
        rating = star
    }
}
