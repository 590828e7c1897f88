/*
 * Gives each grid cell a 2dp margin on every side, so neighbouring cells sit 4dp apart. Items
 * spanning the whole row, and views without an adapter position, get no offset.
 */
package com.zalleren.android.business.pay.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.getDp

/** Spaces the recommended products of the payment result page's grid; full-width rows keep none. */
class PayResultItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val grid = parent.layoutManager as? GridLayoutManager ?: return
        // With spanCount 2, an item of span size 2 is skipped.
        if (position < 0 || grid.spanSizeLookup.getSpanSize(position) == grid.spanCount) return
        val half = 2.getDp()
        outRect.set(half, half, half, half)
    }
}
