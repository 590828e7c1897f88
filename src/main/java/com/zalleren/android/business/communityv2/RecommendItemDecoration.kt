package com.zalleren.android.business.communityv2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telnedor.litbcore.utils.getDp

/**
 * Spacing of the two-column community grid: 12dp at the outer edges and 9dp between the columns,
 * so a card is half the screen width less 16.5dp, as CommunityRecommendAdapter sizes it.
 */
class RecommendItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        // Full-span rows (headers) keep no side spacing.
        if (params.isFullSpan) return
        if (params.spanIndex == 0) {
            outRect.set(getDp(12), 0, getDp(4.5f), getDp(9))
        } else {
            outRect.set(getDp(4.5f), 0, getDp(12), getDp(9))
        }
    }
}
