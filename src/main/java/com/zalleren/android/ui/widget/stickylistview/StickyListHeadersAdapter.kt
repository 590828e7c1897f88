package com.zalleren.android.ui.widget.stickylistview

import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

/**
 * Adapter of a StickyListHeadersListView: rows with the same header id form a section, and the
 * header view is shown above the section's first row.
 */
interface StickyListHeadersAdapter : ListAdapter {
    fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View?

    fun getHeaderId(position: Int): Long
}
