/*
 * Splits a flat product list into pages of three for a pager: the page count rounds up, and each
 * page binds its products to three image views, hiding the empty slots, and shows the first
 * product's sale price. Tapping a page reports a click with ctrArea, ctrEntity and pos, then opens
 * the flash sale home with the row's activity and category ids and the ids of that page's
 * products. dataList and the fields are plain state; changing them doesn't notify the adapter.
 */
package com.zalleren.android.business.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.AggEntity

/**
 * The pages of a flash sale aggregation row: three of its products a page, the first one's price
 * under them; a tap opens the flash sale on these products.
 */
open class FlashP3Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pos = 0
    var ctrArea: String? = null
    var ctrEntity: String? = null
    var activityInfo: AggEntity.ActivityInfo? = null
    val dataList = mutableListOf<ProductItemEntity>()

    /**
     * Ceiling division: 7 products give (7 + 2) / 3 = 3 pages, the last holding one; an empty list
     * gives 0 pages.
     */
    override fun getItemCount(): Int = (dataList.size + PAGE_SIZE - 1) / PAGE_SIZE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_flash_p_3, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // drop then take never goes out of range: page 2 of 7 products skips 6 and takes the one
        // left.
        val page = dataList.drop(position * PAGE_SIZE).take(PAGE_SIZE)
        val images = listOf(R.id.ivProduct, R.id.ivProduct1, R.id.ivProduct2)
            .map { holder.itemView.findViewById<AppCompatImageView>(it) }
        images.forEachIndexed { index, image ->
            val product = page.getOrNull(index)
            // INVISIBLE rather than GONE keeps an empty slot's space, so a short last page keeps
            // the same layout.
            image.visibility = if (product == null) View.INVISIBLE else View.VISIBLE
            image.loadBitmap(product?.mainImageInfo?.imgUrl, EImagePlaceholder.BOX_LOGO_PH)
        }
        // An empty page or a missing price shows empty text, replacing what a reused holder
        // showed.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = page.firstOrNull()?.salePriceDesc ?: ""
        holder.itemView.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createAggFlash(ctrArea, ctrEntity, pos.toString()), ECtrLogAction.CLICK)
            // The ids are this page's only, comma-joined, such as 101,102,103; pos, ctrArea and
            // ctrEntity are read at tap time, not at bind time.
            jumpToFlashHome(it.context, null, activityInfo?.activityId, activityInfo?.flashSaleCateId,
                page.joinToString(",") { product -> product.productId.toString() })
        }
    }

    companion object {
        const val PAGE_SIZE = 3
    }
}
