package com.zalleren.android.ui.widget.slideExpandablelistview

import android.content.Context
import android.util.AttributeSet
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView

/**
 * Sectioned list of the narrow-search filter screen.
 */
open class NarrowSearchStickyExpandListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.listViewStyle
) : StickyListHeadersListView(context, attrs, defStyleAttr)
