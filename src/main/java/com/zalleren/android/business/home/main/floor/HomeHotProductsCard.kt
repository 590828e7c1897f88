/*
 * Shows a home-page product floor, either a best-seller floor or a new-in floor chosen by isNew,
 * with a title, a label icon, a horizontal product list and a "more" entry. bindHotProducts fills
 * the header views first and then builds a HomeHotProductAdapter over the floor's blocks. Every
 * way of opening the floor goes through the local openProductList: the more text, a product tap
 * and the list's right-more pull. On the new-in path openProductList calls itemClick, which opens
 * the header's deep link. Each product click and exposure sends a report, and isNew picks between
 * the new-product and hot-sale report builders.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.OnLazyClickListener
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.adapter.HomeHotProductAdapter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.ui.activity.HotSelectionActivity

class HomeHotProductsCard(
    context: Context,
    val attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.home_hot_products, this, true)
    }

    fun bindHotProducts(
        screenName: String,
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        isNew: Boolean = false,
        trackCall: ((Boolean) -> Unit)? = null
    ) {
        // New-in floors follow the header link, other floors open the hot selection list
        fun openProductList(
            isNewProducts: Boolean,
            homeRightView: View,
            entity: HomeFloorEntity
        ) {
            if (isNewProducts) {
                itemClick(homeRightView, entity.itemType, entity.header?.link, true)
            } else {
                // Best-seller floors ignore the header link and always start HotSelectionActivity
                // from this view's context.
                val intent = Intent(context, HotSelectionActivity::class.java)
                context.startActivity(intent)
            }
        }

        // Unlike the category card, this always reports true, even if the floor turns out to have
        // no blocks.
        trackCall?.invoke(true)
        // A missing header, title or text info leaves the title null.
        findViewById<AppCompatTextView>(R.id.tvHotTitle).text =
            item.header?.title?.textInfo?.content
        findViewById<AppCompatTextView>(R.id.tvHotProductMore).setOnClickListener(object :
            OnLazyClickListener {
            override fun onLazyClick(v: View) {
                openProductList(isNew, v, item)
            }
        })
        val ivHotLabel: AppCompatImageView = findViewById(R.id.ivHotLabel)
        // A null icon is turned into an empty string, so both null and empty fall back to a
        // bundled drawable picked by isNew.
        if (!TextUtils.isEmpty(item.header?.title?.icon ?: "")) {
            ivHotLabel.loadImage(context, item.header?.title?.icon ?: "")
        } else {
            if (isNew) {
                ivHotLabel.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.home_ic_newin
                    )
                )
            } else {
                ivHotLabel.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.home_ic_beatsellers
                    )
                )
            }
        }
        val rvHot: RightMoreListView = findViewById(R.id.rvHot)
        // If the blocks are null, the method returns here. The title, the more listener and the
        // label have already been bound at that point, but the list keeps its old adapter.
        val layoutModules = item.layout?.blocks ?: return
        // Tapping a product opens the whole floor list through openProductList, the same as the
        // more link, and does not open a product page. The click report uses the product id, or an
        // empty string when that id is null.
        val adapter = HomeHotProductAdapter(layoutModules, isNew, screenName, categoryName) { view, _, data ->
            openProductList(isNew, view, item)
            if (isNew) {
                ReportUtils.sendReportEvent(
                    ReportUtils.createNewProductEvent(
                        categoryName, tabPosition,
                        item.templateSort,
                        item.templateId,
                        data.productId ?: ""
                    ), action = ECtrLogAction.CLICK
                )
            } else {
                ReportUtils.sendReportEvent(
                    ReportUtils.createHotSaleEvent(
                        categoryName, tabPosition,
                        item.templateSort,
                        item.templateId,
                        data.productId ?: ""
                    ), action = ECtrLogAction.CLICK
                )
            }
        }.apply {
            // This exposure callback mirrors the click reporting but sends SHOW; its position
            // argument is not used in the report.
            onItemConvert = { _: Int, data: LayoutModule ->
                if (isNew) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createNewProductEvent(
                            categoryName, tabPosition,
                            item.templateSort,
                            item.templateId,
                            data.productId ?: ""
                        ), action = ECtrLogAction.SHOW
                    )
                } else {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createHotSaleEvent(
                            categoryName, tabPosition,
                            item.templateSort,
                            item.templateId,
                            data.productId ?: ""
                        ), action = ECtrLogAction.SHOW
                    )
                }
            }
            // The adapter reports a value from its image handling, and this passes that value
            // straight to the list's setRippleHeight.
            imageCallback = {
                rvHot.setRippleHeight(it)
            }
        }
        rvHot.setAdapter(adapter)
        // The right-more entry is traced as the child just past the products at index size + 1;
        // for example, with 6 blocks it is tagged 7, and then the root trace params are set on the
        // same view.
        rvHot.setRightMoreListener { homeRightView ->
            openProductList(isNew, homeRightView, item)
            TrackHooker.setTraceAreaChildIndexParam(homeRightView, layoutModules.size + 1)
            TrackHooker.traceRootParam(homeRightView)
        }
    }

    /**
     * Opens the given link with the view's own context, so it works from any host. When isShowAll
     * is true, it then records the root trace on that view.
     */
    private fun itemClick(view: View, type: Int, link: String?, isShowAll: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, link)

        if (isShowAll) {
            TrackHooker.traceRootParam(view)
        }
    }
}
