/*
 * Reserves room under each row in getItemOffsets and paints the divider into that room in onDraw;
 * both skip the row at the adapter's last position.
 */
package com.telnedor.litbcore.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider drawable under every row of a vertical list except the last one.
 */
class DividerItemGoneLastDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Compares adapter positions, not child indexes: with 5 items only position 4 is last,
        // whichever children are on screen.
        return position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A null divider reserves no space, and onDraw then draws nothing.
        val height = divider?.intrinsicHeight ?: 0
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom
            // Spans the list's width inside its horizontal padding.
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
