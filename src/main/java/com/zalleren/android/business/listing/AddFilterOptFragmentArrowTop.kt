package com.zalleren.android.business.listing

import android.view.View
import android.widget.ImageView
import com.zalleren.android.R

/**
 * Sets the top arrow on the tab at the given index; missing tab or arrow view is a no-op.
 */
internal class AddFilterOptFragmentArrowTop(private val tabViews: Sequence<View>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        tabViews.elementAtOrNull(index)?.findViewById<ImageView>(R.id.ivArrow)?.setImageResource(R.drawable.icon_top)
    }
}
