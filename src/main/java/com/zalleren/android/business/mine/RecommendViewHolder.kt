/*
 * Binds one recommended product into a ProductItemView row and reports analytics for it. Each call
 * to onBind sends a "show" GA event. A click opens the product page with a reference code built
 * from the row position, then sends a "click" GA event and a trace call chosen by the host
 * context. The secondary constructor inflates the row layout, so an adapter can create the holder
 * from the parent alone.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.Track
import com.zalleren.android.analytics.bean.GAEvent
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.ProductReferenceManager

class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_favorite_andcenter_recommend_product, viewGroup, false)
    )

    fun onBind(info: RecommendEntity, realPos: Int, checkFavCallback: ((Boolean, String, ProductInfo) -> Unit)? = null) {
        val productEntity = info.info
        (itemView as ProductItemView).run {
            val pro_id = productEntity.productId
            bindProduct(productEntity, checkFav = checkFavCallback)
            //添加曝光埋点
            val event = GAEvent()
            event.eventAction = "show"
            event.eventCategory = "my_favorites_bought_together"
            event.eventLabel = "$pro_id"
            // This runs on every bind, so a row that scrolls off and is bound again reports
            // another show event.
            Track.getSingleton().GAEventTrack(event)

            // Setting the listener on each bind replaces the previous one, so a click always uses
            // this bind's pro_id and realPos.
            setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    val prmCode = ProductReferenceManager.getInstance()
                        .getPagePrmCode("-3.20.832.", realPos)
                    ProductActivity.openActivity(context, pro_id.toString(), "", prmCode)
                    //点击
                    val event = GAEvent()
                    event.eventAction = "click"
                    event.eventCategory = "my_favorites_bought_together"
                    event.eventLabel = "$pro_id"
                    Track.getSingleton().GAEventTrack(event)

                    //trace点击
                    if (v?.context is RootActivity) {
                        TrackHooker.traceRootParam(v)
                    } else {
                        TrackHooker.traceRcmdParamWithEmptyId(v?.context)
                    }
                }
            })
        }
    }

}
