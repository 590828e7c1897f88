package com.zalleren.android.common.widget

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The staggered grid of the app's product waterfalls (home's "just for you", listings,
 * recommendations).
 */
open class LITBStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
