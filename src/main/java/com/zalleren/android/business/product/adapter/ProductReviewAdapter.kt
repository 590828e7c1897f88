/*
 * Shows review photos with padding that depends on position, and opens the picture review screen
 * for a tapped photo. clickBlock passes the tapped image's original URL and the product id as
 * extras. It hands the full review list to ReviewInfoMediator, starts PictureReviewActivity, then
 * sends a review-click report flagged with fromProduct.
 */
package com.zalleren.android.business.product.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.review.picture.PictureReviewActivity
import com.zalleren.android.business.review.picture.ReviewInfoMediator
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemReviewEntity

/**
 * The given list is copied into a new mutable list, so later changes to the caller's list are not
 * seen here.
 */
class ProductReviewAdapter (list: List<ProductItemReviewEntity.ItemReviewImg>, private val fromProduct: Boolean = true) :
    BaseQuickAdapter<ProductItemReviewEntity.ItemReviewImg,BaseViewHolder>(R.layout.item_product_review_image,list.toMutableList()) {

    /**
     * An out-of-range position gives a null bean, so the intent carries an empty imgUrl instead of
     * throwing.
     */
    fun clickBlock(context: Context,position: Int, data: List<ProductItemReviewEntity.ItemReviewImg>, reviews:List<ProductItemReviewEntity.ItemReviewInfo>,productId: String = "" ){
        val intent = Intent(context, PictureReviewActivity::class.java)
        val bean = data.getOrNull(position)
        val imgUrl = bean?.originalImageUrl ?: ""
        intent.putExtra("imgUrl", imgUrl)
        intent.putExtra("productId", productId)
        // The reviews are handed over before the activity is started, so they are in place when
        // the new screen reads them.
        ReviewInfoMediator.initList(reviews)
        context.startActivity(intent)
        ReportUtils.sendReportEvent(ReportUtils.createReviewClickEvent(fromProduct), ECtrLogAction.CLICK)
    }

    override fun convert(holder: BaseViewHolder, item: ProductItemReviewEntity.ItemReviewImg) {
        val ivReview = holder.getView<AppCompatImageView>(R.id.ivReview)
        val llContainer = holder.getView<LinearLayout>(R.id.llReviewContainer)
        ivReview.loadBitmap(item.originalImageUrl,EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // With three items, position 0 gets 12dp left and 6dp right, position 1 gets 6dp right and
        // position 2 gets 12dp right. With a single item, position 0 matches the first branch and
        // only gets 6dp right.
        when(holder.layoutPosition){
            0 ->{
                llContainer.setPadding(12.getDp(),0,6.getDp(),0)
            }
            data.size-1 ->{
                llContainer.setPadding(0,0,12.getDp(),0)
            }
            else ->{
                llContainer.setPadding(0,0,6.getDp(),0)
            }

        }


    }
}
