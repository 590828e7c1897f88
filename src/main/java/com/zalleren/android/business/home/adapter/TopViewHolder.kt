/*
 * Fills one ranked product card and wires its click to the top list screen. onBind sets a CTR
 * click event, the price, the rounded product image, the score icon and the hot score. It then
 * replaces the click listener so that a recycled view opens the list with this item's values.
 * Finally it sets the rank number and its medal background from the page and adapter position.
 */
package com.zalleren.android.business.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadImageCrop
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.toplist.TopListActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setRadius

class TopViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(parent: ViewGroup): this(
        LayoutInflater.from(parent.context).inflate(R.layout.item_top_card, parent, false)
    )

    fun onBind(
        item: ProductItemEntity,
        picWidth: Int,
        ctrArea: String?,
        objId: String?,
        categoryId: String?,
        mRecommPos: Int,
        pageNo: Int,
        title: String,
        subTitle: String,
        ctrEntity: String?,
        aggType: String?
    ) {
        // The reported position counts three cards per earlier page and is 1-based: page 2 at
        // adapter position 1 gives (2 - 1) * 3 + 1 + 1 = 5.
        itemView.setCtrClickEvent(
            ReportUtils.createAggsClickEvent(
                area = ctrArea.orEmpty(),
                pos = (((pageNo - 1) * 3) + adapterPosition + 1).toString(),
                entity = ctrEntity,
                cpid = item.productId.toString(),
                ccid = item.categoryId
            )
        )
        itemView.findViewById<TextView>(R.id.tvPrice).text =
            item.salePriceDesc
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct).setRadius(4)
        // The image URL is null when mainImageInfo is null; the BOX_LOGO_PH placeholder and
        // CENTER_CROP scaling are passed along with it.
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
            .loadBitmap(
                item.mainImageInfo?.imgUrl,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
        itemView.findViewById<AppCompatImageView>(R.id.ivIcon).loadImageCrop(
            context = itemView.context,
            url = item.scoreIconUrl
        )
        itemView.findViewById<TextView>(R.id.tvPercent).text = item.hotScoreStr
        // super.onClick runs first, before navigation. TopParams always opens the list at position
        // "0", whichever card was tapped.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                val intent = Intent(v?.context, TopListActivity::class.java)
                val topParams = TopListActivity.TopParams()
                topParams.aggType = aggType
                topParams.ctrArea = ctrArea
                topParams.objId = objId
                topParams.categoryId = categoryId
                topParams.pos = "0"
                topParams.ctrEntity = ctrEntity
                intent.putExtra("params", topParams)
                v?.context?.startActivity(intent)
                TrackHooker.traceRootParam(v)
            }
        })
        // Ranks on the first page start at 0, and every other page adds 3, so page 2 at position 0
        // gets rank text 4 and the medal background.
        val pos = if (pageNo == 1) {
            adapterPosition
        } else {
            adapterPosition + 3
        }
        val tvRank = itemView.findViewById<AppCompatTextView>(R.id.ivTop)
        tvRank.text = (pos + 1).toString()
        // Only pos 0 to 2 (ranks 1 to 3) get gold, silver and copper. The background is set on
        // every bind, so a recycled view never keeps an earlier medal.
        when (pos) {
            0 -> {
                tvRank.setBackgroundResource(R.drawable.gold)
            }
            1 -> {
                tvRank.setBackgroundResource(R.drawable.silver)
            }
            2 -> {
                tvRank.setBackgroundResource(R.drawable.copper)
            }
            else -> {
                tvRank.setBackgroundResource(R.drawable.medal)
            }
        }
    }
}
