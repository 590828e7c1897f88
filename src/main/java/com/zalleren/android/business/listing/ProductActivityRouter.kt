package com.zalleren.android.business.listing

import android.content.Context
import android.content.Intent
import com.zalleren.android.business.listing.common.ProductListParams

/** Builds the intents that open a product list: of a category when a cid is given, else of a search. */
object ProductActivityRouter {
    fun createProductListIntent(context: Context, keywords: String? = null, cid: String? = null): Intent =
        Intent(context, ProductListActivity::class.java).putExtra("params", ProductListParams().apply {
            fromType = if (cid.isNullOrEmpty()) "search" else "category_type"
            this.keywords = keywords
            this.cid = cid
        })
}
