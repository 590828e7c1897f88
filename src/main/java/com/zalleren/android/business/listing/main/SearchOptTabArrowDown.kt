/*
 * Sets the ivArrow image in the tab at a given position to icon_below.
 */
package com.zalleren.android.business.listing.main

import android.view.View
import android.widget.ImageView
import com.zalleren.android.R
import kotlin.sequences.Sequence
import kotlin.sequences.elementAtOrNull

internal class SearchOptTabArrowDown(
    private val tabViews: Sequence<View>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A negative or out-of-range position, or a tab lacking ivArrow, makes this call do
        // nothing.
        tabViews.elementAtOrNull(position)?.findViewById<ImageView>(
            R.id.ivArrow
        )?.setImageResource(R.drawable.icon_below)
    }
}
