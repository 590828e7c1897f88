/*
 * Builds the new-user floor of the home page: a header title, an optional background image and a
 * horizontally scrolling product list that can be pulled at its end for more. bindNewUserProducts
 * fills the inflated layout from one HomeFloorEntity. Product taps, the more text and the
 * pull-more gesture all go through itemClick, which opens the floor header's deep link and tags
 * the view for tracking. Show and click reports use the category, tab and template values passed
 * in.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeNewUserProductAdapter
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.model.ProductInfo

/**
 * Inflates home_new_users into itself at construction, so the ids looked up in bindNewUserProducts
 * exist.
 */
class HomeNewUserCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.home_new_users, this, true)
    }

    /**
     * trackCall is invoked with true before any view is filled, whatever the entity holds.
     */
    fun bindNewUserProducts(
        screenName: String,
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        trackCall: ((isClick: Boolean) -> Unit)?) {
        val rvNewUserProducts = findViewById<RightMoreListView>(R.id.rvNewUserProduct)
        val tvNewUser = findViewById<TextView>(R.id.tv_new_user)
        rvNewUserProducts.setWhiteStyle();
        val header = item.header?.title
        trackCall?.invoke(true)
        tvNewUser.text = header?.textInfo?.content?:""

        item.bgUrl?.let {
            findViewById<AppCompatImageView>(R.id.iv_new_user_bg).loadBitmap(it, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        }

        // Without layout blocks the method stops here, after setting the title and background. The
        // adapter, the more button and the pull-more listener then keep whatever an earlier call
        // gave them.
        val list = (item.layout?.blocks) ?: return
        // A product tap opens the floor header's link, not a link of the tapped product. It then
        // reports a CLICK, using an empty id when the product has none.
        rvNewUserProducts.setAdapter(HomeNewUserProductAdapter(list) { productView, product ->
            LogUtils.i("LITB_NEWUSER", "PRODUCT CLICK link: ${item.header?.link}")
            itemClick(productView, item.itemType, item.header?.link)
            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserProductEvent(categoryName, tabPosition, item.templateSort, item.templateId, product.productId?:""),
                action = ECtrLogAction.CLICK
            )
        }.apply {
            // Reports a SHOW event each time the adapter invokes this for a product, so a rebound
            // view reports again.
            onItemConvert = {  product, _ ->
                ReportUtils.sendReportEvent(
                    ReportUtils.createNewUserProductEvent(categoryName, tabPosition, item.templateSort, item.templateId, product.productId?:""),
                    action = ECtrLogAction.SHOW
                )
                Unit
            }
            // An image tap opens SkuContentActivity for that product id in tips mode 2, tagged
            // with the calling screen name.
            imageCallback = { product, imageView ->
                LogUtils.i("LITB_NEWUSER", "ADD SHOPCAR ${product.productId}")
                ProductInfo().item_id = product.productId
                Intent(this@HomeNewUserCard.context, SkuContentActivity::class.java).apply {
                    putExtra("success_add_tips_mode", 2)
                    putExtra("productId", product.productId)
                    putExtra("from_page_name", screenName)
                    SkuContentActivity.setTrackSection("History")
                    this@HomeNewUserCard.context.startActivity(this)
                }
                TrackHooker.traceRootParam(imageView)
            }
        })

        findViewById<View>(R.id.tvNewMore).setOnClickListener {
            itemClick(it, item.itemType, item.header?.link)
        }
        rvNewUserProducts.setRightMoreListener { onScrollMoreClick(item, list, this, it) }
    }

    /**
     * Opens url through ParseDeepLinkActivity with the view's context, and traces the view unless
     * needTrace is false.
     */
    private fun itemClick(view: View, type: Int, url: String? = "", needTrace: Boolean = true) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, url)
        if (needTrace) {
            TrackHooker.traceRootParam(view)
        }
    }

    companion object {
        /** The list's "more" pull opens the floor's header link. */
        @JvmStatic
        fun onScrollMoreClick(item: HomeFloorEntity, list: List<*>, card: HomeNewUserCard, view: View) {
            LogUtils.i("LITB_NEWUSER", "SCROLL PRODUCT MORE ${item.header?.link}")
            // The pull-more area is tagged as the child after all products: with 6 products its
            // index is 7.
            TrackHooker.setTraceAreaChildIndexParam(
                view,
                list.size + 1
            )
            card.itemClick(view, item.itemType, item.header?.link)
        }
    }
}
