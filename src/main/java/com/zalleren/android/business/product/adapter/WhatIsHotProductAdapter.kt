/*
 * Binds "what's hot" recommendation cards for the product page identified by productId, with
 * load-more support from the base adapter. convert fills a card only when the model is a
 * ProductHotProductModel. It attaches analytics events to the card and lays out the tags, image,
 * prices, rating and add-to-cart button from the wrapped item, then wires the click handlers. Taps
 * report events and then open the product page or hand off to the newFastAddToCart callback, which
 * the owner should assign before cards are tapped. onViewAttachedToWindow adjusts margins whenever
 * a card is attached inside a staggered grid.
 */
package com.zalleren.android.business.product.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.api.ApiUtils
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.enumtype.FastAddToCartType
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.ProductReferenceManager
import com.zalleren.android.business.product.common.ProductPhotoHelper.PictureShapeEnum

/**
 * productId is the page's own product; it is sent as pid in every event and in the area trace,
 * while each card's itemId goes in pids.
 */
class WhatIsHotProductAdapter(private val productId: String) :
    BaseQuickAdapter<ProductMultiModel, BaseViewHolder>(R.layout.item_product_hot_product), LoadMoreModule {

    var favCheckCallback: ((Boolean, String) -> Unit)? = null

    /**
     * The default is a no-op, so until the owner assigns this, a tap on add-to-cart only reports
     * its event. It receives the item id, or an empty string when it is null, and the WHATISHOT
     * type name.
     */
    var newFastAddToCart: (itemId: String, type: String) -> Unit = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        // Any other model type leaves the holder's views exactly as they were.
        if (item is ProductHotProductModel) {
            with(holder.itemView) {
                // Both tags are set before the null check on item.item, so they exist even for an
                // empty card; in that case pids becomes the string "null". clickTag takes its
                // position from ApiUtils, while eventTag uses the adapter position plus one, so
                // the holder at position 0 reports "1".
                setTag(
                    R.id.clickTag, ReportUtils.createHotEvent(
                        pos = ApiUtils.absolutePositionString(holder, 1),
                        pid = productId,
                        pids = item.item?.itemId.toString()
                    )
                )

                setTag(
                    R.id.eventTag, ReportUtils.createHotEvent(
                        pos = (holder.absoluteAdapterPosition + 1).toString(),
                        pid = productId,
                        pids = item.item?.itemId.toString()
                    )
                )
            }

            var productImg = holder.getView<AppCompatImageView>(R.id.ivProduct)
            var ratingBar = holder.getView<AppCompatRatingBar>(R.id.rating)
            var llRating = holder.getView<LinearLayout>(R.id.llRating)
            var addToCart = holder.getView<LitbIconView>(R.id.ivFastToCartV2)
            var ivDiscount = holder.getView<RelativeLayout>(R.id.llDiscount)
            val container = holder.getView<ConstraintLayout>(R.id.cl_container)

            // When item.item is null, everything below is skipped and the views keep whatever a
            // previous bind left in them.
            item.item?.let {
                val ivTopLeft = holder.getViewOrNull<ImageView>(R.id.ivTopLabel)
                val ivTopRight = holder.getViewOrNull<ImageView>(R.id.ivTopRightLabel)
                val ivBottomLeft = holder.getViewOrNull<ImageView>(R.id.ivBottomLabel)
                ProductTagsHelper.apply {
                    // The keys 1, 2 and 8 select which tag slot goes to which label view; any view
                    // here may be null when the layout lacks that id.
                    val ivMap = mapOf(
                        1 to ivTopLeft,
                        2 to ivTopRight,
                        8 to ivBottomLeft,
                    )
                    handleProductTags(ivMap, it.productTagsV2)
                    handleNewUserPriceView(holder.getViewOrNull(R.id.tvProductPrice), it.productTagsV2)
                }

                // Missing sales counts and prices fall back to 0 so that formatting and
                // comparisons always have a value.
                val salesCount = it.salesCountFake ?: 0

                val originalPriceFormat = textSymbolPrice(it.originalPrice ?: 0.0, it.currency)
                val goodsPrice = textSymbolLeftPrice(it.salePrice ?: 0.0, it.currency)

                // A flash sale counts as running only when the countdown is above zero; a null
                // countdown means no flash.
                val isFlashing = (it.newFlashSaleInfoRef?.countdownToEnd ?: 0) > 0

                holder.setGone(R.id.tvProductOriginalPrice, TextUtils.isEmpty(originalPriceFormat))

                // Only "square" gets the 1:1 ratio and the square image and frame; any other
                // value, including null, uses 3:4 and the rectangle assets, with a missing URL
                // passed as an empty string.
                if (it.cateItemImgShape != null && it.cateItemImgShape == "square") {
                    ImagePlaceholderHelper.updateImageRatio(productImg, "1:1")
                    ProductPhotoHelper.loadCombineBitmap(
                        view = productImg,
                        imgUrl = it.cateShowImgs?.grid?.square ?: "",
                        frameUrl = it.atmosphereBox?.square,
                        holderType = EImagePlaceholder.SMALL_LOGO_PH,
                        shapeType = PictureShapeEnum.SQUARE,
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    )
                } else {
                    ImagePlaceholderHelper.updateImageRatio(productImg, "3:4")
                    ProductPhotoHelper.loadCombineBitmap(
                        view = productImg,
                        imgUrl = it.cateShowImgs?.grid?.rectangle ?: "",
                        frameUrl = it.atmosphereBox?.rectangle,
                        holderType = EImagePlaceholder.SMALL_LOGO_PH,
                        shapeType = PictureShapeEnum.RECTANGLE,
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    )
                }

                // Integer division drops the remainder: 12345 becomes "12K+", while 9999 stays
                // "9999".
                val sale = if (salesCount >= 10000) {
                    "${salesCount / 1000}K+"
                } else {
                    salesCount.toString()
                }

                holder.setText(R.id.tvProductPrice, goodsPrice)
                    .setText(R.id.tvProductOriginalPrice, originalPriceFormat)
                    .setText(R.id.ratingDesc, (it.reviewAvgRating ?: 0).toString())
                    .setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), sale))
                    .setText(R.id.tvProductTitle, it.displayText ?: "")
                    .setGone(R.id.tvProductOriginalPrice, it.originalPrice == it.salePrice || isFlashing)

                ratingBar.rating = it.reviewRating ?: 0f

                val isNoReviewRating = (it.reviewRating ?: 0f) == 0f
                // The visibility set further down wins, so with no rating the row ends up
                // INVISIBLE rather than GONE.
                holder.setGone(R.id.llRating, isNoReviewRating)
                // The sold text set above is hidden on every card regardless of the count.
                holder.setGone(R.id.tvProductSold, true)

                // The button background is a transparent rectangle with corner value 12 and a 1dp
                // grey stroke, rebuilt on every bind.
                val rectShape = context.createRectShape(
                    R.color.transparent,
                    12,
                    strokePixel = 1.getDp(),
                    strokeColor = R.color.color_999999
                )

                addToCart.background = rectShape
                addToCart.visibility = View.VISIBLE
                addToCart.gravity = Gravity.CENTER
                addToCart.setIcon(R.string.icon_favorite_add_cart)
                addToCart.setIconSize(20f)
                addToCart.setIconColor(ContextCompat.getColor(addToCart.context, R.color.color_333333))
                addToCart.setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        // Order matters: the CTR event is attached to the view first, then the
                        // base listener runs, then the cart callback fires.
                        v?.setCtrClickEvent(
                            ReportUtils.createFastAddCartEvent(
                                "product_info",
                                "whats_hot",
                                "product_addtocart",
                                pid = productId,
                                pids = it.itemId.toString()
                            )
                        )
                        super.onClick(v)
                        newFastAddToCart(it.itemId?.toString() ?: "", FastAddToCartType.WHATISHOT.toString())
                    }
                })

                // Keep the rating slot's space when there is no rating
                if (isNoReviewRating) {
                    llRating.visibility = View.INVISIBLE
                } else {
                    llRating.visibility = View.VISIBLE
                }
                // The position is read when the tap happens, not when the card is bound. After a
                // removal it can be RecyclerView's NO_POSITION, -1, which then flows into both the
                // prm code and the activity call.
                holder.itemView.setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        super.onClick(v)
                        val pagePrm = ProductReferenceManager.getInstance().getPagePrmCode(
                            "-3.3.734.", holder.absoluteAdapterPosition
                        )
                        ProductActivity.openActivity(
                            context,
                            it.itemId?.toString() ?: "",
                            "",
                            pagePrm,
                            holder.absoluteAdapterPosition
                        )
                        TrackHooker.traceProductArea(ProductAreaEnum.RECOMMENDATION, productId)
                    }
                })
                // Flash-sale price styling and the discount badge share isFlashing; a missing
                // offNum gives a discount of 0.
                ProductTagsHelper.handleFlashSalePriceView(holder.itemView.findViewById(R.id.tvProductPrice), isFlashing)
                setDiscount(
                    it.newFlashSaleInfoRef?.offNum ?: 0,
                    ivDiscount,
                    isFlash = isFlashing
                )
            }
        }
    }

    /**
     * The margins are reapplied on every attach, but only when the grid's layout manager is
     * staggered: 4.5dp left and right and 9dp at the bottom. Reassigning layoutParams makes the
     * view take the new margins at its next layout.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams?.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.rightMargin = 4.5.getDp()
                it.leftMargin = 4.5.getDp()
                it.bottomMargin = 9.getDp()
                holder.itemView.layoutParams = it
            }
        }
    }

}
