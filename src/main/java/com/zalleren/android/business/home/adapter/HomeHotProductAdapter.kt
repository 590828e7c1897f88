/*
 * Binds a row of hot products, each card sized to fit about three and a half per screen width and
 * showing a price, a cover image and a top-right label. Clicks are forwarded with a 1-based index.
 * When isNew is set, the card ratio changes and the fixed rank badges are not applied. Otherwise
 * those badges overwrite the label on the first three positions. When the item at the last
 * position binds, its card height goes to imageCallback.
 */
package com.zalleren.android.business.home.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.glide.loadImage
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.extensions.height

class HomeHotProductAdapter(
    data: MutableList<LayoutModule>,
    val isNew: Boolean = false,
    val screenName: String,
    val categoryName: String,
    val itemClick: (View, Int, LayoutModule) -> Unit,
) : BaseQuickAdapter<LayoutModule, BaseViewHolder>(R.layout.item_home_hot_product, data) {
    /**
     * Badge drawables indexed by adapter position 0 to 2.
     */
    private val hotArray = arrayOf(
        R.drawable.home_ic_hot_product_1,
        R.drawable.home_ic_hot_product_2,
        R.drawable.home_ic_hot_product_3
    )
    var imageCallback: (Int) -> Unit = { }
    var onItemConvert: (Int, LayoutModule) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, itemBean: LayoutModule) {
        val cardView = holder.getView<CardView>(R.id.cardView)
        (cardView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = if (isNew) "0.74:1" else "1:1"
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.homeHotproduct)
        // Width is screen width divided by 3.5, for example 1080 px gives 308 px after truncation.
        // New params are set on every bind, which replaces any width from the layout file.
        holder.itemView.layoutParams = LinearLayout.LayoutParams(
            (context.resources.displayMetrics.widthPixels / 3.5f).toInt(),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val ivHotCover = holder.getView<AppCompatImageView>(R.id.ivHotCover)
        val ivHotRTLabel = holder.getView<AppCompatImageView>(R.id.ivHotRTLabel)
        holder.setText(R.id.tvHotPrice, itemBean.salePriceDesc.orEmpty())
        val itemImgUrl = itemBean.imgUrl.orEmpty()
        // Hidden first so a recycled holder does not keep the previous item's cover when this item
        // has no URL.
        ivHotCover.visibility = View.GONE
        if (!TextUtils.isEmpty(itemImgUrl)) {
            ivHotCover.visibility = View.VISIBLE
            ivHotCover.loadBitmap(itemImgUrl, EImagePlaceholder.BOX_LOGO_PH)
        }
        if (!TextUtils.isEmpty(itemBean.topLabelIcon.orEmpty())) {
            ivHotRTLabel.visibility = View.VISIBLE
            ivHotRTLabel.loadImage(context, itemBean.topLabelIcon.orEmpty())
        } else {
            ivHotRTLabel.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // The index comes from indexOf, so items that compare equal all report the first
            // match's position, and an item no longer in the list reports 0.
            itemClick.invoke(it, data.indexOf(itemBean) + 1, itemBean)
        }
        // Ranks 0 to 2 get a fixed hot badge that replaces any top label loaded above (its pending
        // load is cleared), but only when isNew is false. getOrNull guards the array, and
        // adapterPosition can be -1 while the holder is detached, hence the lower bound.
        if (!isNew && holder.adapterPosition <= 2 && holder.adapterPosition >= 0) {
            ivHotRTLabel.visibility = View.VISIBLE
            EzGlideApp.with(context).clear(ivHotRTLabel)
            ivHotRTLabel.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    hotArray.getOrNull(holder.adapterPosition) ?: R.drawable.home_ic_hot_product_1
                )
            )
        }

        // Report the card height of the last item
        if (holder.adapterPosition == data.size - 1) {
            // Fires only for the item bound at position data.size - 1, so rebinding that item
            // reports the height again.
            cardView.height { imageCallback.invoke(it) }
        }

        // Called on every bind, including rebinds after scrolling back, so the receiver can see
        // the same item several times.
        onItemConvert.invoke(data.indexOf(itemBean) + 1, itemBean)
    }
}
