/*
 * Wraps a section-aware adapter so that each section's first row carries its header, and draws one
 * more copy of the top section's header pinned over the list. setAdapter builds the inner
 * SectionAdapter, which passes the outer adapter's change callbacks on to the list and gives every
 * header it builds a click listener. dispatchDraw takes the first visible position, less the
 * ListView header views, to choose which header to pin.
 */
package com.zalleren.android.ui.widget.stickylistview

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView

/**
 * List whose rows are grouped under headers (StickyListHeadersAdapter): each section's header
 * stands above its first row, and while headers are sticky the header of the top section is
 * drawn pinned at the top. A tap on a header goes to the header click listener.
 */
open class StickyListHeadersListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    interface OnHeaderClickListener {
        fun onHeaderClick(l: StickyListHeadersListView, header: View, itemPosition: Int, headerId: Long, currentlySticky: Boolean)
    }

    /**
     * Null when the adapter set is not a StickyListHeadersAdapter; the list then acts as a plain
     * ListView and pins nothing.
     */
    protected var stickyAdapter: StickyListHeadersAdapter? = null
        private set
    private var areHeadersSticky = true
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var sectionAdapter: SectionAdapter? = null

    fun setAreHeadersSticky(sticky: Boolean) {
        areHeadersSticky = sticky
        invalidate()
    }

    fun setOnHeaderClickListener(listener: OnHeaderClickListener?) {
        onHeaderClickListener = listener
    }

    override fun setAdapter(adapter: ListAdapter?) {
        // Unregisters the old wrapper first, so the previous adapter stops notifying a wrapper
        // that is no longer shown.
        sectionAdapter?.release()
        stickyAdapter = adapter as? StickyListHeadersAdapter
        sectionAdapter = stickyAdapter?.let { SectionAdapter(it) }
        super.setAdapter(sectionAdapter ?: adapter)
    }

    /**
     * A section starts at position 0 or wherever the header id differs from the row above; ids 5,
     * 5, 7 give starts at 0 and 2.
     */
    private fun isSectionStart(adapter: StickyListHeadersAdapter, position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val adapter = stickyAdapter ?: return
        // While a ListView header view is at the top this is negative, so nothing is pinned.
        val first = firstVisiblePosition - headerViewsCount
        if (!areHeadersSticky || first < 0 || first >= adapter.count) return
        // Builds a fresh header each frame (no convert view), measures it to the content width and
        // lays it out at the origin, so it can be drawn without joining the view tree.
        val header = adapter.getHeaderView(first, null, this) ?: return
        header.measure(
            MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        canvas.save()
        // Shifts by the padding so the pinned header lines up with the rows; save and restore keep
        // the shift away from later drawing.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    /** Puts each section's header above its first row; positions and ids stay the inner ones. */
    private inner class SectionAdapter(private val inner: StickyListHeadersAdapter) : BaseAdapter() {

        /**
         * Relays the inner adapter's changes to the wrapper's own observers, which makes the
         * ListView ask for its rows again.
         */
        private val innerObserver = object : DataSetObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onInvalidated() = notifyDataSetInvalidated()
        }

        init {
            inner.registerDataSetObserver(innerObserver)
        }

        fun release() {
            inner.unregisterDataSetObserver(innerObserver)
        }

        override fun getCount(): Int = inner.count

        override fun getItem(position: Int): Any? = inner.getItem(position)

        override fun getItemId(position: Int): Long = inner.getItemId(position)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val row = inner.getView(position, null, parent)
            // Rows inside a section are returned as they are; only a section's first row gets its
            // header stacked above it.
            if (!isSectionStart(inner, position)) {
                return row
            }
            val header = inner.getHeaderView(position, null, parent) ?: return row
            // Reports the row position and its header id, with currentlySticky false because this
            // is the in-list header and not the pinned copy.
            header.setOnClickListener {
                onHeaderClickListener?.onHeaderClick(
                    this@StickyListHeadersListView, it, position, inner.getHeaderId(position), false
                )
            }
            return LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(header)
                addView(row)
            }
        }
    }
}
