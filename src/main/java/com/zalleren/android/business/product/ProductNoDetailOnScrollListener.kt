package com.zalleren.android.business.product

import androidx.recyclerview.widget.RecyclerView

/** The scroll listener of a product page without a product: the empty page has no tabs or bars to follow the list. */
class ProductNoDetailOnScrollListener : RecyclerView.OnScrollListener()
