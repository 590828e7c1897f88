/*
 * Lays out menu entries as a horizontal grid whose span count is the number of rows. Each entry is
 * sized to a fifth of the screen width, and ScrollIndicator redraws on every scroll to show how
 * far along the grid is.
 */
package com.telnedor.litbcore.widget.menunav

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth

/**
 * A menu of entries laid out in lines that scroll sideways, COLUMNS to a screen width, with a bar
 * under them that shows how far the menu is scrolled.
 */
class MenuNaviLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val recyclerView = RecyclerView(context)
    private val indicator = ScrollIndicator(context)
    /**
     * Read only in setAdapter, so setLines takes effect at the next setAdapter call.
     */
    private var lines = 1

    init {
        orientation = VERTICAL
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The indicator is a fixed 24 by 3 dp bar, centred, 6 dp below the grid.
        addView(indicator, LayoutParams(getDp(24), getDp(3)).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            topMargin = getDp(6)
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                indicator.update(recyclerView)
            }
        })
    }

    fun setLines(lines: Int) {
        this.lines = lines
    }

    /** Shows data in at least minLines lines (more when setLines asked for more). */
    fun <T> setAdapter(adapter: AbsMenuNaviAdapter<T>, data: List<T?>, minLines: Int) {
        // The data is copied, so later changes to the caller's list do not reach the adapter.
        adapter.mData = data.toMutableList()
        recyclerView.layoutManager = GridLayoutManager(context, maxOf(lines, minLines), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    abstract class AbsMenuNaviAdapter<T>(val context: Context) : RecyclerView.Adapter<AbsMenuNaviViewHolder>() {
        var mData: MutableList<T?> = ArrayList()
        /**
         * Read once, when the adapter is built.
         */
        var screenWidth: Int = context.getScreenWidth()

        abstract fun getLayoutId(): Int

        override fun getItemCount(): Int = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsMenuNaviViewHolder =
            AbsMenuNaviViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

        /** Sizes the entry to a COLUMNS-th of the usable width. */
        override fun onBindViewHolder(holder: AbsMenuNaviViewHolder, pos: Int) {
            // Only the width is replaced. A 1080 px screen gives 1080 / 5 = 216 px per entry.
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = screenWidth / COLUMNS }
        }
    }

    class AbsMenuNaviViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** A track with a thumb whose place follows the list's sideways scroll. */
    private class ScrollIndicator(context: Context) : View(context) {
        private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
        private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#333333") }
        private var fraction = 0f

        fun update(list: RecyclerView) {
            // range is how far the list can scroll; it is 0 or less when every column fits on
            // screen.
            val range = list.computeHorizontalScrollRange() - list.computeHorizontalScrollExtent()
            // Offset 300 over a range of 600 gives fraction 0.5; with no room to scroll the thumb
            // stays at the left.
            fraction = if (range > 0) list.computeHorizontalScrollOffset() / range.toFloat() else 0f
            invalidate()
        }

        /**
         * The thumb is half the track wide and slides over the other half: on a 72 px track the
         * thumb is 36 px, and fraction 0.5 puts its left edge at 18 px.
         */
        override fun onDraw(canvas: Canvas) {
            val h = height.toFloat()
            canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, track)
            val thumbWidth = width / 2f
            val left = (width - thumbWidth) * fraction
            canvas.drawRoundRect(left, 0f, left + thumbWidth, h, h / 2, h / 2, thumb)
        }
    }

    companion object {
        const val COLUMNS = 5
    }
}
