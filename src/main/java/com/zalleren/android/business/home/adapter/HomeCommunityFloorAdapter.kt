/*
 * Binds home community floor cards, each an OrderProductDto cast from Any. A card shows a masked
 * buyer name, a bought-items count over the whole list, up to three 88dp product covers built into
 * llProductCovers, and a report event stored under eventTag. A tap passes the holder's absolute
 * adapter position and the item to onItemClick.
 */
package com.zalleren.android.business.home.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.communityv2.CommunityExploreData
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import kotlin.math.min

class HomeCommunityFloorAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_community_recommend_header) {

	var onItemClick: ((pos: Int, item: CommunityExploreData.OrderProductDto) -> Unit)? = null

	override fun convert(holder: BaseViewHolder, item: Any) {
		// The cast throws ClassCastException if any other type is placed in the adapter's data.
		val item = item as CommunityExploreData.OrderProductDto
		val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
		params.marginStart = 0
		params.marginEnd = 12.dp
		holder.itemView.layoutParams = params

		val max = 3
		// A view of at most three entries: with five products it covers indices 0 to 2, and with
		// two it covers both.
		val realCheckProducts = item.list.subList(0,  min(item.list.size, max))
		holder.itemView.setOnClickListener {
			onItemClick?.invoke(holder.absoluteAdapterPosition, item)
		}
		// A name such as "abcde" becomes "a***e" and a single letter "a" becomes "a***a"; a null
		// or empty name gives empty text.
		item.nickName?.takeIf { it.isNotEmpty() }?.let {
			holder.setText(com.miniinthebox.android.R.id.tvUserName, "${item.nickName?.first()}***${item.nickName?.last()}")
		} ?: holder.setText(com.miniinthebox.android.R.id.tvUserName, "")
		holder.setText(
			R.id.tvBoughtItems, String.format(context.resources.getString(R.string.bought_items), item.list.size.toString())
		)
		holder.setImageResource(R.id.ivUserType, R.drawable.insider_pick_buyer)
		// Cleared first because a recycled view still holds the covers added by its earlier binds.
		holder.getView<LinearLayout>(R.id.llProductCovers).removeAllViews()
		realCheckProducts.forEachIndexed { index, product ->
			val coverView = LayoutInflater.from(holder.itemView.context)
				.inflate(R.layout.item_shapeable_image_view, null, false)
			holder.getView<LinearLayout>(R.id.llProductCovers).addView(coverView)
			val ivCover = coverView.findViewById<ImageView>(com.miniinthebox.android.R.id.ivCover)
			ivCover.loadBitmap(
				product.productRetrenchedInfoDto?.cateShowImgs?.grid?.square,
				EImagePlaceholder.BOX_LOGO_PH,
			)
			val width = 88.dp
			val height = 88.dp
			// Only covers after the first get a 10dp start margin, so the gaps fall between
			// covers.
			val margin = if (index > 0) 10.dp else  0.dp
			coverView.layoutParams = (coverView.layoutParams as LinearLayout.LayoutParams).apply {
				marginStart = margin
				this.width = width
				this.height = height
			}
		}
		// cidsAdv joins the 1-based position with id_picId_colorId for every product in the full
		// list, separated by ", ".
		holder.itemView.setTag(
			R.id.eventTag, ReportUtils.createHomeCommunityFloorEvent(
			key = "${item.orderId}",
			cidsAdv = "${item.orderId}|${holder.absoluteAdapterPosition + 1}:" + item.list.joinToString { "${it.productBaseInfoDto?.id}_${it.productBaseInfoDto?.picId}_${it.productBaseInfoDto?.colorId}" }
		))
	}
}
