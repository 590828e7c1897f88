/*
 * Binds a list of orders; each row shows a masked buyer name, an item count, a purchase date, a
 * four-column grid of product pictures and a buyer badge. Each order gets a nested
 * CommunityExploreItemAdapter, cached by orderId. Picture taps in that grid open ProductActivity.
 * Like taps go out through onFavoriteClick, and the caller pushes the new state back with
 * updateFavorite. Grids start cut to 12 pictures, and Show All expands one row, recording that in
 * stateArray by position. Gold-badge show reports go out once per orderId, and clearCache resets
 * all three caches.
 */
package com.zalleren.android.business.communityv2

import android.annotation.SuppressLint
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ProductReferenceManager
import kotlin.math.min

class CommunityExploreAdapter :
    BaseQuickAdapter<CommunityExploreData.OrderProductDto, BaseViewHolder>(R.layout.item_community_explore), LoadMoreModule {
    /**
     * Keyed by absolute adapter position; SparseBooleanArray returns false for unset keys, so
     * every row starts collapsed until Show All stores true.
     */
    private val stateArray = SparseBooleanArray()
    /**
     * One nested adapter per orderId, reused across rebinds so updateFavorite can reach the same
     * instance the grid shows.
     */
    private val adapters = mutableMapOf<Int, CommunityExploreItemAdapter>()

    /**
     * Receives the product's current favourite flag, the orderId, the picture's position inside
     * the grid, the itemId and the nested adapter that holds it.
     */
    var onFavoriteClick: (isFav: Boolean?, position: Int?, itemInDataIndex: Int?, pos: Int?, CommunityExploreItemAdapter?) -> Unit =
        { _, _, _, _, _ -> }

    //显示 Gold Member 上报埋点
    var list = mutableListOf<String>()

    /**
     * stateArray is keyed by position and adapters by orderId, so entries left from older data
     * would expand or reuse the wrong rows after the list is replaced.
     */
    fun clearCache() {
        stateArray.clear()
        adapters.clear()
        list.clear()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CommunityExploreData.OrderProductDto) {
        val dto = item
        // indexOf matches by equality and returns -1 when the item is absent, which makes the
        // reported rank 0.
        val position = data.indexOf(dto)
        val nickName = dto.nickName
        // Masks the name to its first and last characters: "Alice" becomes "A***e", and a single
        // "A" becomes "A***A".
        if (!nickName.isNullOrEmpty()) {
            holder.setText(
                R.id.tvUserName,
                "${nickName.first()}***${nickName.last()}"
            )
        } else {
            holder.setText(R.id.tvUserName, "")
        }
        val string = context.resources.getString(R.string.bought_items)
        holder.setText(R.id.tvBoughtItems, String.format(string, dto.list.size.toString()))
        holder.setText(R.id.tvDate, AppUtil.getDate("${dto.dataPurchased}"))

        val rv = holder.getView<RecyclerView>(R.id.orderPicRv)
        // Picture grid inside a scrolling list, so it never scrolls on its own
        rv.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
        }
        // The callbacks are created only once per orderId, so they keep the dto and position from
        // the bind that created the adapter.
        val adapter = adapters[dto.orderId] ?: CommunityExploreItemAdapter().also {
            // Here order is the picture's position in the grid, which is forwarded as
            // itemInDataIndex for updateFavorite.
            it.onFavoriteClick = { isFav, order, itemId ->
                onFavoriteClick(isFav, dto.orderId, order, itemId, it)
            }
            it.onItemClick = { pageIndex: Int, dataId: String ->
                val event = ReportUtils.createCommunityExploreEvent(
                    null,
                    null,
                    "${dto.orderId}|${position + 1}:$dataId|$pageIndex"
                )
                ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
                val prmCode = ProductReferenceManager.getInstance()
                    .getPagePrmCode("-3.801.814.", pageIndex)
                ProductActivity.openActivity(context, dataId, "", prmCode, pageIndex)
            }
            adapters[dto.orderId] = it
        }
        rv.adapter = adapter
        // Zero change duration lets notifyItemChanged in updateFavorite swap the heart icon
        // without a crossfade.
        rv.itemAnimator?.changeDuration = 0
        // With 15 products a collapsed row shows the first 12 and Show All appears; with 8
        // products all 8 show and the button stays hidden.
        if (stateArray.get(holder.absoluteAdapterPosition)) {
            adapter.setNewInstance(dto.list)
        } else {
            adapter.setNewInstance(dto.list.subList(0, min(dto.list.size, 12)))
        }
        // The tag lists every product, not only the visible ones, as "itemId-favourite" joined by
        // ", ", with a null favourite written as false, for example "57|3:101-true, 102-false".
        holder.itemView.setTag(R.id.eventTag, ReportUtils.createCommunityExploreEvent(
            dto.orderId.toString(),
            "${dto.orderId}|${position + 1}:" + dto.list.joinToString { item: CommunityExploreData.OrderProductDto.ProductDto -> "${item.productRetrenchedInfoDto?.itemId}-${item.favourite ?: false}" }

        ))
        val showAll = holder.getView<TextView>(R.id.tvShowAll)
        showAll.isVisible =
            !stateArray.get(holder.absoluteAdapterPosition) && dto.list.size > 12
        showAll.setOnClickListener {
            onShowAllClick(adapter, dto, this@CommunityExploreAdapter, holder, it)
        }

        val isVip = dto.isVipOrder == true && FeatureABValueManager.isShippingMember()
        val ivUserType = holder.getView<ImageView>(R.id.ivUserType)
        if (isVip) {
            ivUserType.setImageResource(R.drawable.gold_icon)
            // The list of orderIds keeps the SHOW report to once per order until clearCache runs.
            if ("${dto.orderId}" !in list) {
                val event = ReportUtils.createGoldMeberEvent("community_explore", null, "Gold")
                ReportUtils.sendReportEvent(event, ECtrLogAction.SHOW)
                list.add("${dto.orderId}")
            }
            ivUserType.setOnClickListener { openGoldPage(it) }
        } else {
            ivUserType.setImageResource(R.drawable.insider_pick_buyer)
            // Rows are recycled, so the listener from an earlier gold row has to be cleared.
            ivUserType.setOnClickListener(null)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFavorite(orderId: Int?, itemInDataIndex: Int, isFavorite: Boolean) {
        // If the order's grid has not been bound yet, nothing is changed here.
        val adapter = adapters[orderId] ?: return
        adapter.updateFavorite(itemInDataIndex, isFavorite)
    }

    inner class CommunityExploreItemAdapter :
        BaseQuickAdapter<CommunityExploreData.OrderProductDto.ProductDto, BaseViewHolder>(R.layout.item_community_explore_product_picture) {

        var onFavoriteClick: (isFav: Boolean?, order: Int, itemId: Int?) -> Unit =
            { _, _, _ -> }
        var onItemClick: (pageIndex: Int, dataId: String) -> Unit = { _, _ -> }

        override fun convert(holder: BaseViewHolder, item: CommunityExploreData.OrderProductDto.ProductDto) {
            val dto = item
            val ivCover = holder.getView<ImageView>(R.id.ivCover)
            ivCover.loadBitmap(
                dto.productRetrenchedInfoDto?.cateShowImgs?.grid?.square,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP,
            )
            ivCover.setOnClickListener {
                onPictureClick(this, holder, dto, it)
            }
            holder.setImageResource(
                R.id.ivCollectGoods,
                if (dto.favourite == true) R.drawable.card_like_ic_pressed else R.drawable.card_like_ic_normal
            )
            holder.getView<LinearLayout>(R.id.llCollectGoods).setOnClickListener {
                onCollectClick(this, dto, holder, it)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateFavorite(itemInDataIndex: Int, favorite: Boolean) {
            // Changes the favourite flag on the item object and redraws only that one picture
            // cell.
            data[itemInDataIndex].favourite = favorite
            notifyItemChanged(itemInDataIndex)
        }
    }

    companion object {
        @JvmStatic
        fun onShowAllClick(
            adapter: CommunityExploreAdapter.CommunityExploreItemAdapter?,
            dto: CommunityExploreData.OrderProductDto,
            exploreAdapter: CommunityExploreAdapter,
            holder: BaseViewHolder,
            view: View
        ) {
            // Stores the expanded state by position, so later binds of this row skip the 12-item
            // cut and keep the button hidden.
            adapter?.setNewInstance(dto.list)
            exploreAdapter.stateArray.put(holder.absoluteAdapterPosition, true)
            view.isVisible = false
        }

        @JvmStatic
        fun openGoldPage(view: View) {
            LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
            val event = ReportUtils.createGoldMeberEvent("community_explore", null, "Gold")
            ReportUtils.sendReportEvent(event, ECtrLogAction.CLICK)
        }

        private fun onCollectClick(
            adapter: CommunityExploreItemAdapter,
            dto: CommunityExploreData.OrderProductDto.ProductDto,
            holder: BaseViewHolder,
            view: View
        ) {
            // Passes the picture's position within the grid, not within the outer list.
            adapter.onFavoriteClick(
                dto.favourite,
                holder.absoluteAdapterPosition,
                dto.productRetrenchedInfoDto?.itemId
            )
        }

        private fun onPictureClick(
            adapter: CommunityExploreItemAdapter,
            holder: BaseViewHolder,
            dto: CommunityExploreData.OrderProductDto.ProductDto,
            view: View
        ) {
            // The page index is 1-based, so the first picture reports 1.
            adapter.onItemClick(
                holder.absoluteAdapterPosition + 1,
                "${dto.productRetrenchedInfoDto?.itemId}"
            )
            TrackHooker.traceRootParam(view)
        }
    }
}
