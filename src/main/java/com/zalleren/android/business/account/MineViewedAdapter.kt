/*
 * List adapter for recently viewed products on the personal page, with paging through
 * LoadMoreModule. It binds each ProductItemView with a square ratio and the favourite callback,
 * and tags it for click and exposure tracking through the viewed-products report helpers. A tap
 * opens the product page; unlike the recommendation adapter, no host-dependent tracking follows
 * the tap.
 */
package com.zalleren.android.business.account

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.api.positionText
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo

class MineViewedAdapter :
    BaseQuickAdapter<HomeProductEntity, BaseViewHolder>(R.layout.item_single_product), LoadMoreModule {

    /**
     * Forwarded to each item as checkFav; null means items get no favourite callback.
     */
    var favCheckedCallback: ((Boolean, String, ProductInfo) -> Unit)? = null

    private fun bindProduct(helper: BaseViewHolder, item: HomeProductEntity) {
        val itemView: ProductItemView = helper.itemView as ProductItemView
        val position = positionText(helper, 1)
        // Both tags come from createPersonalCenterViewed: clicks use positionText, exposure uses
        // adapter position plus one.
        val recommendId = item.productId
        //点击埋点
        itemView.setTag(
            R.id.clickTag,
            ReportUtils.createPersonalCenterViewed(position, pids = recommendId.toString())
        )
        //曝光埋点
        itemView.setTag(
            R.id.eventTag,
            ReportUtils.createPersonalCenterViewed(
                "${helper.absoluteAdapterPosition + 1}", recommendId.toString()
            )
        )
        // A ratio of 1f binds each item image as a square.
        itemView.bindProduct(item, ratio = 1f, checkFav = favCheckedCallback)
        val productId = item.productId
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // A null product ID opens the product page with an empty string instead.
                ProductActivity.openActivity(context, productId ?: "")
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: HomeProductEntity) {
        // Binding is delegated to bindProduct.
        bindProduct(holder, item)
    }
}
