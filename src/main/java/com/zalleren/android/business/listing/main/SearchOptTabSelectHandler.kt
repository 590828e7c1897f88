/*
 * Responds to selecting a search-option tab by showing the up arrow on that tab and firing a
 * visibility report for the dropdown's attribute menu at the same index.
 */
package com.zalleren.android.business.listing.main

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.visibleReport

class SearchOptTabSelectHandler(
    private val tabViews: Sequence<View>,
    private val activity: ProductListActivityV2,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The sequence is walked up to index on each call; an out-of-range index or a tab without
        // ivArrow is silently skipped.
        tabViews.elementAtOrNull(index)?.findViewById<ImageView>(R.id.ivArrow)?.setImageResource(R.drawable.icon_top)

        //打点
        activity.viewBinding.dropMenu.getCurrentItem(index)?.findViewById<RecyclerView>(R.id.rvAttrMenu)?.visibleReport()
    }

}
