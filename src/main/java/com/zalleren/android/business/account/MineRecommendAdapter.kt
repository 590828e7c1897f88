/*
 * List adapter for recommended products on the personal page, with paging through LoadMoreModule.
 * Each row is a ProductItemView that receives the product, a square ratio and the favourite
 * callback. Before binding, click and exposure tracking tags are attached. A tap opens the product
 * page, then records tracking parameters in a way that depends on which activity hosts the view.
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
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity

class MineRecommendAdapter :
    BaseQuickAdapter<HomeProductEntity, BaseViewHolder>(R.layout.item_single_product), LoadMoreModule {

    /**
     * Passed to every bound item as checkFav; while null, the items get no favourite callback.
     */
    var favCheckedCallback: ((Boolean, String, ProductInfo) -> Unit)? = null

    private fun bindProduct(helper: BaseViewHolder, item: HomeProductEntity) {
        val itemView: ProductItemView = helper.itemView as ProductItemView
        val position = positionText(helper, 1)
        // The click tag uses positionText, while the exposure tag uses the 1-based adapter
        // position, e.g. adapter position 0 becomes "1".
        val recommendId = item.productId
        //点击埋点
        itemView.setTag(R.id.clickTag, ReportUtils.createPersonalCenterRecommended(position, pids = recommendId.toString()))
        //曝光埋点
        itemView.setTag(
            R.id.eventTag,
            ReportUtils.createPersonalCenterRecommended(
                "${helper.absoluteAdapterPosition + 1}", recommendId.toString()
            )
        )
        itemView.bindProduct(item, ratio = 1f, checkFav = favCheckedCallback)
        val productId = item.productId
        // The listener is recreated on each bind, so a recycled view always opens the product it
        // currently shows.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // Here context still means the adapter's context; the local val declared on the
                // next line only shadows it afterwards.
                ProductActivity.openActivity(context, productId.toString())
                val context = v?.context
                // Views hosted in RootActivity trace root parameters from the view; every other
                // host traces recommendation parameters with an empty ID.
                if(context is RootActivity){
                    TrackHooker.traceRootParam(v)
                }else{
                    TrackHooker.traceRcmdParamWithEmptyId(context)
                }
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: HomeProductEntity) {
        // All binding is delegated to bindProduct.
        bindProduct(holder, item)
    }
}
