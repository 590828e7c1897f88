package com.zalleren.android.ui.widget.slideExpandablelistview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalleren.android.ui.adapter.CategoryTreeExpandStickyLvAdapter
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView

/**
 * Sectioned list of the category filter in which one section at a time is expanded: a header
 * tap expands its section, or collapses it when it already is.
 */
open class CategoryStickyExpandListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.listViewStyle
) : StickyListHeadersListView(context, attrs, defStyleAttr) {

    private var expandSectionIndex = -1

    private val expandAdapter: CategoryTreeExpandStickyLvAdapter?
        get() = stickyAdapter as? CategoryTreeExpandStickyLvAdapter

    fun setExpandSectionIndex(index: Int) {
        expandSectionIndex = index
        expandAdapter?.setExpandSectionIndex(index)
    }

    /**
     * Toggles the section at position; true when it is expanded afterwards. The list and the header
     * are those of the click, or null for a toggle from code.
     */
    fun performExpandToggleViewClick(list: StickyListHeadersListView?, header: View?, position: Int): Boolean {
        setExpandSectionIndex(if (expandSectionIndex == position) -1 else position)
        return expandSectionIndex == position
    }

    fun notifyAdapterDatasetChanged() {
        expandAdapter?.notifyDataSetChanged()
    }
}
