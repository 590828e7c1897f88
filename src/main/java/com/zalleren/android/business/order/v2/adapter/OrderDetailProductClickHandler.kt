/*
 * Handles a tap on a recommended product by opening its product page with a position-based
 * reference code, then recording a tracking event.
 */
package com.zalleren.android.business.order.v2.adapter

import android.text.TextUtils
import android.view.ViewGroup

import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.util.ProductReferenceManager

/**
 * Opens the product page for a recommended product shown in the order detail list.
 */
internal class OrderDetailProductClickHandler(
    private val holder: DoubleProductItemHolder,
    private val parent: ViewGroup
) : (SearchProductItemParams) -> Unit {

    override fun invoke(params: SearchProductItemParams) {
        // A null or empty id returns early, so neither the page nor the tracking call runs.
        if (TextUtils.isEmpty(params.productId)) {
            return
        }
        // The code combines the fixed prefix with the item's position from the click params, not
        // the holder's adapter position passed below.
        val pagePrmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.18.760.", params.position)
        ProductActivity.openActivity(
            holder.itemView.context,
            params.productId ?: "",
            "",
            pagePrmCode,
            holder.position
        )
        // Runs only after a product page was opened.
        TrackHooker.traceRcmdParamWithEmptyId(parent.context)
    }
}
