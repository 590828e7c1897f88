/*
 * Renders one product card in a recently viewed list. The constructor inflates a fixed layout into
 * this frame. bindProduct then looks up its child views by id and fills them from a
 * ProductItemEntity: price-drop tip, corner tags, image with an atmosphere background, prices,
 * rating and discount. It also wires optional callbacks for deleting, find-similar and fast
 * add-to-cart. Every view is looked up again on each bind, and visibility is set in both branches,
 * so a reused view does not keep the previous product's state.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.zalleren.android.R
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.ui.widget.LitbIconView

class RecentlyViewedProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The layout must be inflated here, before any bindProduct call, because every
        // findViewById in this class relies on it.
        inflate(context, R.layout.item_product_recently_viewed, this)
    }

    fun bindProduct(
        item: ProductItemEntity,
        fastAddToCart: ((String, View) -> Unit)? = null,
        findSimilarClick: ((View) -> Unit)? = null,
        showFindSimilarClick: ((String?) -> Unit)? = null,
        deleteHistoryClick: ((String) -> Unit)? = null,
    ) {
        val tvPriceDrop = findViewById<TextView>(R.id.tvPriceDrop)
        // The tip row shows only for a non-null, non-empty productTip. The text is assigned in
        // both cases.
        if (!item.productTip.isNullOrEmpty()) {
            tvPriceDrop.visibility = VISIBLE
        } else {
            tvPriceDrop.visibility = GONE
        }
        tvPriceDrop.text = item.productTip

        val imgView = findViewById<AppCompatImageView>(R.id.ivProduct)

        val tvName = findViewById<View>(R.id.tvName)
        tvName.visibility = GONE

        val rating: RatingBar = findViewById<AppCompatRatingBar>(R.id.rating)
        val llRating = findViewById<LinearLayout>(R.id.llRating)

        val tvFindSimilar = findViewById<TextView>(R.id.tvFindSimilar)
        val tvDelete = findViewById<TextView>(R.id.tvDelete)
        val ivShowFindSimilar = findViewById<ImageView>(R.id.ivShowFindSimilar)
        val clFindSimilar = findViewById<ConstraintLayout>(R.id.clFindSimilar)

        val checkBox = findViewById<CheckBox>(R.id.radioButton)
        val tvProductPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val llDiscount = findViewById<RelativeLayout>(R.id.llDiscount)

        // One flag, isShowFindSimilar, drives the overlay and both of its buttons together.
        // bringToFront raises the overlay above its siblings so it covers the card.
        clFindSimilar.visibility = if (item.isShowFindSimilar) VISIBLE else GONE
        clFindSimilar.bringToFront()

        tvDelete.visibility = if (item.isShowFindSimilar) VISIBLE else GONE
        tvFindSimilar.visibility = if (item.isShowFindSimilar) VISIBLE else GONE

        val ivTopLabel = findViewById<AppCompatImageView>(R.id.ivTopLabel)
        val ivTopRightLabel = findViewById<AppCompatImageView>(R.id.ivTopRightLabel)

        val ivBottomLabel = findViewById<AppCompatImageView>(R.id.ivBottomLabel)
        val ivBottomRightLabel = findViewById<AppCompatImageView>(R.id.ivBottomRightLabel)
        // Numeric keys map to the four label image views. handleProductTags fills these views from
        // productTagsV2.
        val showTagImageViews = mapOf(1 to ivTopLabel, 2 to ivTopRightLabel, 8 to ivBottomLabel, 3 to ivBottomRightLabel)
        ProductTagsHelper.handleProductTags(showTagImageViews, item.productTagsV2)

        tvDelete.setOnClickListener {
            deleteHistoryClick?.invoke(item.productId.toString())
        }
        ivShowFindSimilar.setOnClickListener {
            showFindSimilarClick?.invoke(item.productId)
        }

        findViewById<LitbIconView>(R.id.ivAddToCart).setIcon(R.string.icon_add_cart_fat)
        findViewById<LitbIconView>(R.id.ivAddToCart).setIconSize(24F)
        findViewById<LitbIconView>(R.id.ivAddToCart).setGravity(Gravity.CENTER)
        findViewById<LitbIconView>(R.id.ivAddToCart).setIconColor(ContextCompat.getColor(context, R.color.white))
        // The cart icon is visible only when a callback is supplied. A click passes the product id
        // as a string along with the icon view itself.
        findViewById<LitbIconView>(R.id.ivAddToCart).isVisible = fastAddToCart != null
        findViewById<LitbIconView>(R.id.ivAddToCart).setOnClickListener {
            fastAddToCart?.invoke(item.productId.toString(), findViewById<LitbIconView>(R.id.ivAddToCart))
        }

        tvFindSimilar.setOnClickListener {
            findSimilarClick?.invoke(it)
        }

        item.mainImageInfo?.let {
            // A RECTANGLE shape uses the rectangle background at a 3:4 ratio. Any other value,
            // including null, falls back to the square background at 1:1. When mainImageInfo is
            // null, the image view is left untouched.
            val atmosphereBackgroundImageUrl = if (it.typeShapeEnum == "RECTANGLE")
                item.atmosphereBox?.rectangle
            else
                item.atmosphereBox?.square

            val (ratio, shape) = if (it.typeShapeEnum == "RECTANGLE")
                "3:4" to ProductPhotoHelper.PictureShapeEnum.RECTANGLE
            else
                "1:1" to ProductPhotoHelper.PictureShapeEnum.SQUARE

            ImagePlaceholderHelper.updateImageRatio(imgView, ratio)

            ProductPhotoHelper.loadCombineBitmap(
                imgView,
                it.imgUrl,
                atmosphereBackgroundImageUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                shape,
                ImageView.ScaleType.CENTER_CROP
            )
        }

        setText(R.id.tvProductPrice, item.salePriceDesc)
        setText(R.id.tvProductOriginalPrice, item.originalPriceDesc)
        // A null rating produces the text "0", while 4.5 produces "4.5". The bar also receives 0f
        // when the rating is null.
        setText(R.id.ratingDesc, (item.reviewAvgRating ?: 0).toString())
        rating.rating = item.reviewAvgRating ?: 0f
        // The rating row shows only for ratings above zero. Otherwise it becomes INVISIBLE rather
        // than GONE, so the card keeps the row's space and its height.
        if (item.reviewAvgRating != null && (item.reviewAvgRating ?: 0F) > 0F) {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = VISIBLE
            rating.visibility = VISIBLE
            llRating.visibility = VISIBLE
        } else {
            llRating.visibility = INVISIBLE
        }
        checkBox.visibility = GONE

        // Flash sale is on only when title.countdownToEnd is above zero. A null title or countdown
        // counts as false.
        val isFlashSaleStatus = item.title?.countdownToEnd?.let { it > 0 } ?: false

        ProductTagsHelper.handleNewUserPriceView(tvProductPrice, item.productTagsV2)
        // The discount view is hidden first. setDiscount, given offNum and the flash-sale flag,
        // then decides whether it appears.
        llDiscount.visibility = GONE
        setDiscount(item.offNum, llDiscount, isFlashSaleStatus)
        ProductTagsHelper.handleFlashSalePriceView(tvProductPrice, isFlashSaleStatus)

        // The original price is hidden when it is empty, when it equals the sale price (for
        // example 10 and 10) or during a flash sale.
        setGone(R.id.tvProductOriginalPrice, TextUtils.isEmpty(item.originalPriceDesc) || item.salePrice == item.originalPrice || isFlashSaleStatus)
    }

    /**
     * Maps the boolean onto GONE or VISIBLE, never INVISIBLE.
     */
    private fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        findViewById<View>(viewId).visibility = if (isGone) GONE else VISIBLE
    }

    private fun setText(@IdRes viewId: Int, text: String?) {
        findViewById<TextView>(viewId).text = text
    }
}
