/*
 * Builds one fixed-height TextView row per item inside a vertical column and pads it with offset
 * blank rows at each end, while onMeasure forces the view to exactly 2 * offset + 1 rows. When a
 * touch ends, snap rounds scrollY to the nearest row, scrolls there, highlights that row and
 * notifies the listener. select only records and highlights an index; neither setItems nor
 * setSeletion calls the listener. setOffset has to come before setItems, because the padding and
 * the height both read offset.
 */
package com.zalleren.android.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * Picker wheel: a vertical list of items with offset blank rows above and below, so 2 * offset + 1
 * rows show and the middle one is selected. When scrolling stops the wheel snaps to a row and
 * reports it; the index it reports counts the blank rows too (the first item has index offset).
 */
open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnWheelViewListener {
        fun onSelected(selectedIndex: Int, item: String)
    }

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Row height is 40 dp in pixels; at density 3 it is 120 px.
     */
    private val rowHeight = (40 * resources.displayMetrics.density).toInt()
    private var items: List<String> = emptyList()
    private var offset = 1
    private var selectedIndex = 1
    private var listener: OnWheelViewListener? = null

    init {
        isVerticalScrollBarEnabled = false
        addView(column)
    }

    /**
     * Only later setItems and measure passes see the new value; rows already built keep their old
     * padding.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setItems(list: List<String>) {
        items = list
        column.removeAllViews()
        // For example, offset 1 and ["a", "b"] give the rows "", "a", "b", "", four in all.
        val rows = List(offset) { "" } + list + List(offset) { "" }
        for (row in rows) {
            column.addView(TextView(context).apply {
                text = row
                gravity = Gravity.CENTER
                textSize = 16f
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight))
        }
        // Highlights the first item without moving the scroll position.
        select(offset)
    }

    /** Selects the item at position (0-based among the items). */
    fun setSeletion(position: Int) {
        val index = position + offset
        // Scrolling by position rows puts row position + offset in the middle, since the offset
        // blank rows sit above the first item. The call is posted so it runs after layout.
        post { smoothScrollTo(0, position * rowHeight) }
        select(index)
    }

    /**
     * Blank or out-of-range indexes give "".
     */
    private fun selectedItem(): String = items.getOrElse(selectedIndex - offset) { "" }

    fun setOnWheelViewListener(listener: OnWheelViewListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With offset 1 and 120 px rows the height is exactly 360 px; the width is left as the
        // parent asks.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(rowHeight * (offset * 2 + 1), MeasureSpec.EXACTLY)
        )
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // snap runs 200 ms after the finger lifts or the gesture is cancelled.
            postDelayed({ snap() }, 200)
        }
        return handled
    }

    private fun snap() {
        // Rounds to the nearest item: with 120 px rows, scrollY 170 gives (170 + 60) / 120 = 1.
        // The result is clamped to the last item, and an empty list gives 0.
        val position = ((scrollY + rowHeight / 2) / rowHeight).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        smoothScrollTo(0, position * rowHeight)
        // The stored index counts the blank rows, so item 1 with offset 1 becomes index 2.
        select(position + offset)
        listener?.onSelected(selectedIndex, selectedItem())
    }

    private fun select(index: Int) {
        selectedIndex = index
        // Only the child at index gets the dark color; every other row, blank ones included, is
        // grey.
        for (i in 0 until column.childCount) {
            (column.getChildAt(i) as TextView).setTextColor(
                if (i == index) Color.parseColor("#FF333333") else Color.parseColor("#FFBBBBBB")
            )
        }
    }
}
