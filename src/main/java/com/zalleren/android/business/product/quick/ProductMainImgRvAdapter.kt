/*
 * Binds product images into the cards of a horizontal RecyclerView. For each item, convert sets
 * the card size and margins first, then loads the image with CENTER_CROP. isMixSku fixes each card
 * to a dp size based on the item's imageScale. Otherwise, isSquare only sets a 1:1 ratio. The two
 * flags are mutable and are read on every bind, so a change affects only items bound after it.
 */
package com.zalleren.android.business.product.quick

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity

class ProductMainImgRvAdapter(
    var isSquare: Boolean = false,
    layoutId: Int = R.layout.item_main_img_of_quick_cart_layout,
    var isMixSku: Boolean = false,
) : BaseQuickAdapter<ProductItemEntity.ProductItemImage, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: ProductItemEntity.ProductItemImage) {
        holder.getViewOrNull<CardView>(R.id.cv_main_img)?.let {
            val layoutParams = it.layoutParams
            if (isMixSku) {
                // An imageScale of exactly 1.0 gives a 150 by 150 dp card. Any other value gives
                // 150 dp high by 112.5 dp wide. The isSquare ratio is not used in this mode.
                if (item.imageScale == 1.0) {
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.height = getDp(150).toInt()
                        layoutParams.width = getDp(150).toInt()
                    }
                } else {
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.height = getDp(150).toInt()
                        layoutParams.width = getDp(112.5).toInt()
                    }
                }
            } else if (isSquare && layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio = "1:1"
            }
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = getDp(4.5).toInt()
                layoutParams.marginEnd = getDp(4.5).toInt()
                // Margins are reset to 4.5 dp on every bind because views are recycled. The first
                // item gets a 12 dp start margin and the last gets a 12 dp end margin. With a
                // single item only the first branch matches, so its end margin stays at 4.5 dp.
                when (holder.absoluteAdapterPosition) {
                    0 -> {
                        layoutParams.marginStart = getDp(12).toInt()
                    }
                    data.size - 1 -> {
                        layoutParams.marginEnd = getDp(12).toInt()
                    }
                }
            }
        }
        // Both modes load the same URL with CENTER_CROP; they differ only in placeholder, box logo
        // for mixed SKUs and small logo otherwise.
        if (isMixSku) {
            holder.getViewOrNull<ImageView>(R.id.iv_main_img).loadBitmap(item.imgUrl,
                EImagePlaceholder.BOX_LOGO_PH, scaleType = ImageView.ScaleType.CENTER_CROP)
        } else {
            holder.getViewOrNull<ImageView>(R.id.iv_main_img).loadBitmap(item.imgUrl,
                EImagePlaceholder.SMALL_LOGO_PH, scaleType = ImageView.ScaleType.CENTER_CROP)
        }
    }
}
