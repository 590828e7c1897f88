/*
 * Shows a home-feed floor as a card with up to three pre-sale product slots inflated from a fixed
 * layout. bindAdvanceSale hides every slot, then fills one slot per block from the floor's layout
 * and sends a SHOW report for each filled slot. Clicking a slot sends a CLICK report for that
 * block's product. Clicking anywhere else on the card routes through onAdvanceSaleClick to
 * itemClick, which opens the floor header's deep link and traces the view.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.widget.HomePreSaleLayout
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.LayoutModule

class HomeAdvanceSaleCard(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.home_advance_sale, this, true)
    }

    private fun itemClick(view: View, type: Int, url: String, needTrace: Boolean) {
        ParseDeepLinkActivity.openDeepLinkActivity(view.context, url)
        if (needTrace) {
            // Tracing runs only after the deep link has been started.
            TrackHooker.traceRootParam(view)
        }
    }

    fun bindAdvanceSale(item: HomeFloorEntity, categoryName: String, tabPosition: Int, trackCall: ((Boolean) -> Unit)? = null) {
        // Tells the caller whether there is content: false when layout or blocks is null or blocks
        // is empty.
        trackCall?.invoke(item.layout?.blocks.isNullOrEmpty() == false)
        val child1 = findViewById<HomePreSaleLayout>(R.id.cdSaleOne)
        val child2 = findViewById<HomePreSaleLayout>(R.id.cdSaleTwo)
        val child3 = findViewById<HomePreSaleLayout>(R.id.cdSaleThree)
        // Resetting all slots first keeps slots from an earlier bind with more blocks hidden when
        // this floor has fewer.
        child1.visibility = View.INVISIBLE
        child2.visibility = View.INVISIBLE
        child3.visibility = View.INVISIBLE
        val list = ArrayList<HomePreSaleLayout>()
        list.add(child1)
        list.add(child2)
        list.add(child3)

        item.layout?.run {
            blocks?.let {
                val mList = it.map {
                    Pair(it.imgUrl ?: "", Pair(it.salePriceDesc ?: "", it.url ?: ""))
                }
                // Only the first three blocks have a slot in the card
                mList.forEachIndexed { index, pair ->
                    if (index < 3) {
                        // Each slot receives a one-element list holding only its own image, price
                        // text and URL.
                        val childList = ArrayList<Pair<String, Pair<String, String>>>()
                        childList.add(pair)
                        list[index].visibility = View.VISIBLE
                        list[index].loadData(childList) { _, _ ->
                            ReportUtils.sendReportEvent(ReportUtils.createPreSaleEvent(categoryName, tabPosition, item.templateSort, item.templateId, blocks?.get(index)?.productId ?: ""), ECtrLogAction.CLICK)
                        }
                        // Sent on every bind for each filled slot; five blocks give three SHOW
                        // events.
                        ReportUtils.sendReportEvent(ReportUtils.createPreSaleEvent(categoryName, tabPosition, item.templateSort, item.templateId, blocks?.get(index)?.productId ?: ""), ECtrLogAction.SHOW)
                    }
                }
            }
        }
        // Replaces any listener from a previous bind, so only the latest item is used.
        setOnClickListener { onAdvanceSaleClick(this, item, it) }
    }

    companion object {
        fun onAdvanceSaleClick(self: HomeAdvanceSaleCard, item: HomeFloorEntity, v: View) {
            val itemType = item.itemType
            // A missing header yields an empty link string.
            val link = item.header?.link ?: ""
            self.itemClick(v, itemType, link, true)
        }
    }

}
