/*
 * Click listener for a recommended product. After the base report listener handles the click, it
 * builds a referrer code from a fixed prefix and the row position, opens the product page for the
 * item, and records a recommendation-area trace with the given source.
 */
package com.zalleren.android.business.product.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.util.ProductReferenceManager

/**
 * 点击推荐商品时打开商品详情并上报推荐区域。
 */
class HotProductClickListener(
    private val holder: BaseViewHolder,
    private val adapter: ProductAdapter,
    private val item: ProductRecommendEntity.RecommendItem,
    private val trackSource: String
) :
    ReportOnClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        val referPagePrmCode =
            ProductReferenceManager.getInstance().getPagePrmCode(
                "-3.3.734.",
                holder.adapterPosition
            )
        // A null item id is passed as an empty string, and the holder's current adapter position
        // is passed again as the position argument.
        ProductActivity.openActivity(
            adapter.context, item.itemId?.toString() ?: "", "", referPagePrmCode,
            holder.adapterPosition
        )
        TrackHooker.traceProductArea(
            ProductAreaEnum.RECOMMENDATION,
            trackSource
        )
    }
}
