package com.zalleren.android.business.listing

import android.view.View
import android.widget.ImageView
import com.zalleren.android.R

/**
 * Sets the below arrow on the tab at the given index; an index out of range is ignored.
 */
internal class AddFilterOptFragmentArrowBelow(private val tabViews: Sequence<View>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        tabViews.elementAtOrNull(index)?.findViewById<ImageView>(R.id.ivArrow)?.setImageResource(R.drawable.icon_below)
    }
}
