/*
 * Shows related categories as a name with an image. Tapping one opens the product list for that
 * category, using the category id as cid, its name as keywords and "category_type" as fromType,
 * then calls the recommendation tracking hook.
 */
package com.zalleren.android.business.product.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductListParams
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.ProductRelatedCategoryInfo

class RelatedCategoryAdapter(list: List<ProductRelatedCategoryInfo>) :
    BaseQuickAdapter<ProductRelatedCategoryInfo, BaseViewHolder>(R.layout.item_releate_category, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: ProductRelatedCategoryInfo) {
        // A null category name is shown as empty text.
        holder.setText(R.id.tvCategoryTitle, item.categoriesName ?: "")
        holder.getView<AppCompatImageView>(R.id.ivCategoryItem).loadBitmap(item.categoriesImg,EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)


        holder.itemView.setOnClickListener {
            // A new parameter object is built on each click from the item bound to this row.
            val productListParams = ProductListParams()
            productListParams.cid = item.categoriesId
            productListParams.keywords = item.categoriesName
            productListParams.fromType = "category_type"
            NativeJumper.jumpProductList(context, productListParams)
            // Tracking runs after the jump, using the clicked view's context.
            TrackHooker.traceRecommendParam(it.context)
        }
    }
}
