/*
 * The layout holds a RecyclerView with a horizontal GridLayoutManager and, under it, a 36 by 3 dp
 * track that contains a 12 by 3 dp thumb. A scroll listener moves the thumb in proportion to the
 * scroll offset. setAdapter gives the data to the adapter and sets the row count. The adapter
 * wraps each item layout in an ll_item LinearLayout whose width is set to a VISIBLE_COUNT-th of
 * the screen on every bind.
 */
package com.zalleren.android.business.listing.view.menunav.menunav

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R

/**
 * A category strip that scrolls sideways, VISIBLE_COUNT cells a screen, in one or more rows, over
 * a bar whose thumb shows how far it has scrolled. The bar is the second child, which a caller
 * removes when everything fits on one screen.
 */
class MenuNaviLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val recyclerView = RecyclerView(context)
    /**
     * The thumb is moved by translationX, not by layout, so the track keeps its size.
     */
    private val thumb = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_333333))
    }

    init {
        orientation = VERTICAL
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val track = FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_EEEEEE))
            addView(thumb, FrameLayout.LayoutParams(getDp(12), getDp(3)))
        }
        addView(track, LayoutParams(getDp(36), getDp(3)).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            topMargin = getDp(8)
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // range is how far the content can scroll. Example: content 1000px, visible 500px,
                // offset 250, a 108px track and a 36px thumb give (108-36)*250/500 = 36px,
                // halfway. When range is 0 or less, the thumb stays at the start.
                val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                val offset = recyclerView.computeHorizontalScrollOffset()
                thumb.translationX = if (range <= 0) 0f else (track.width - thumb.width) * offset.toFloat() / range
            }
        })
    }

    /**
     * rowCount becomes the grid's span count, which for a horizontal grid is the number of rows.
     * The data is set before the adapter is attached, so the first layout already sees it.
     */
    fun <T> setAdapter(adapter: AbsMenuNaviAdapter<T>, data: MutableList<T>, rowCount: Int) {
        adapter.mData = data
        recyclerView.layoutManager = GridLayoutManager(context, rowCount, GridLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    /** A cell: the item layout in a container of id ll_item, as wide as a VISIBLE_COUNT-th of the screen. */
    open class AbsMenuNaviViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    abstract class AbsMenuNaviAdapter<T>(val context: Context) : RecyclerView.Adapter<AbsMenuNaviViewHolder>() {
        /**
         * setAdapter replaces this list.
         */
        var mData: MutableList<T> = mutableListOf()
        /**
         * Read once, when the adapter is constructed.
         */
        var screenWidth = context.resources.displayMetrics.widthPixels

        abstract val layoutId: Int

        override fun getItemCount(): Int = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsMenuNaviViewHolder {
            val cell = LinearLayout(context).apply {
                id = R.id.ll_item
                addView(LayoutInflater.from(context).inflate(layoutId, this, false))
            }
            return AbsMenuNaviViewHolder(cell)
        }

        override fun onBindViewHolder(holder: AbsMenuNaviViewHolder, position: Int) {
            // Set on every bind with integer division: a 1080px screen gives 216px cells, with any
            // remainder left over.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                screenWidth / VISIBLE_COUNT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        /**
         * The number of cells whose widths add up to about one screen width.
         */
        const val VISIBLE_COUNT = 5
    }
}
