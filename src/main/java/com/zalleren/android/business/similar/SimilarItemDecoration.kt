package com.zalleren.android.business.similar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp

/**
 * Two columns of similar products: 12dp at the screen's edges, 9dp between the columns and below
 * each row; the header and title rows get no space.
 */
class SimilarItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val data = (parent.adapter as? FindSimilarAdapter)?.data ?: return
        val position = parent.getChildAdapterPosition(view)
        if (data.getOrNull(position) !is SimilarRecommendEntity) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = (position - data.indexOfFirst { it is SimilarRecommendEntity }) % 2
        val edge = getDp(12)
        val half = getDp(4.5)
        if (column == 0) outRect.set(edge, 0, half, getDp(9)) else outRect.set(half, 0, edge, getDp(9))
    }
}
