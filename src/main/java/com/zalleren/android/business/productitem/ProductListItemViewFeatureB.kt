/*
 * Renders one product card: it inflates a fixed layout, keys the label image views by tag display
 * position, and fills every part of the card from a ProductItemEntity in bindProduct. The image,
 * tags, name, discount, prices and rating are filled the same way for every host. Which action
 * button appears depends on the Context. A ProductListActivity gets the add-to-cart icon, an
 * AggListActivity gets the favourite button, and any other host gets the fast-add-to-cart icon.
 * Taps are routed to the lambdas stored by the three setters, which are read only when a tap
 * happens.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.telnedor.litbcore.utils.getDp
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.ui.widget.LitbIconView

import kotlinx.android.synthetic.main.item_list_product_feature_b.*

class ProductListItemViewFeatureB @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * 显示加购物车的按钮
     */
    private val showAddCart by lazy { getContext() is ProductListActivity }

    // Maps a tag displayPosition to the ImageView that shows that tag; it is filled once in init
    // and handed to ProductTagsHelper.handleProductTags on every bind.
    private val labelViews = HashMap<Int, AppCompatImageView>()

    // Defaults to a no-op, so a favourite tap before setOnFavoriteClick is called does nothing.
    private var onFavoriteClick: (String, Boolean?) -> Unit = {
        _, _ ->

    }

    // Nullable, unlike the other two callbacks; onAddCartIconClick invokes it with ?. so an unset
    // callback means the tap is ignored.
    private var onAddCartClick: ((String, Map<String, String>?) -> Unit)? = null

    private var onAddFastCartClick: (String) -> Unit = {
        
    }

    init {
        // The layout must be inflated before the findViewById calls below, or they would return
        // null.
        inflate(context, R.layout.item_list_product_feature_b, this)
        // keys are the tags' display positions
        labelViews[1] = findViewById(R.id.ivTopLabel)
        // Entries exist only for positions 1, 2, 3, 6, 7 and 8; positions 4 and 5 have no view
        // here.
        labelViews[2] = findViewById(R.id.ivRightTopLabel)
        labelViews[8] = findViewById(R.id.ivBottomLabel)
        labelViews[3] = findViewById(R.id.ivRightBottomLabel)
        labelViews[6] = findViewById(R.id.ivBottomOfNameLabel)
        labelViews[7] = findViewById(R.id.ivTopLabel2)
    }


    fun setOnFavoriteClick(click: (String, Boolean?) -> Unit) {
        onFavoriteClick = click
    }
    fun setOnAddCartClick(click: (String, Map<String, String>?) -> Unit) {
        onAddCartClick = click
    }

    fun setOnAddFastCartClick(click: (String) -> Unit) {
        onAddFastCartClick = click
    }

    // Sets each action button's visibility in every branch, so binding another item overwrites the
    // previous item's button state.
    fun bindProduct(position: Int, item: ProductItemEntity, click: (SearchProductItemParams) -> Unit, isShowShipIn24hrs: Boolean, showFav: Boolean = true, isRecommend:Boolean) {
        // The report listener's onClick runs first, then the caller gets the row position, product
        // id and default SKU.
        setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(view: View?) {
                super.onClick(view)
                click.invoke(SearchProductItemParams(position, item.productId, item.defaultSku))
            }
        })
        // product image
        val ivProduct = findViewById<ShapeableImageView>(R.id.ivProduct)
        val ratingBar = findViewById<AppCompatRatingBar>(R.id.rating)
        val ivFastAddToCart = findViewById<LitbIconView>(R.id.ivFastAddToCart)
        val llDiscount = findViewById<RelativeLayout>(R.id.llDiscount)
        // Without mainImageInfo, the image view's ratio and content are not touched.
        item.mainImageInfo?.let { photoInfo ->
            var typeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE
            var atmosphereBoxUrl: String? = item.atmosphereBox?.square
            var ratio = "1:1"
            // Only the exact string "RECTANGLE" switches to a 3:4 ratio and the rectangle
            // atmosphere box; any other value, null included, keeps the square 1:1 image.
            if (photoInfo.typeShapeEnum == "RECTANGLE") {
                typeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                ratio = "3:4"
                atmosphereBoxUrl = item.atmosphereBox?.rectangle
            }
            ImagePlaceholderHelper.updateImageRatio(ivProduct, ratio)
            ProductPhotoHelper.loadCombineBitmap(ivProduct, photoInfo.imgUrl, atmosphereBoxUrl, EImagePlaceholder.SMALL_LOGO_PH, typeEnum, ImageView.ScaleType.CENTER_CROP)
        }
        // product tags
        ProductTagsHelper.handleProductTags(labelViews, item.productTagsV2)
        // product price
        ProductTagsHelper.handleNewUserPriceView(tvProductPrice, item.productTagsV2)

        // A tag at position 6 is drawn under the name, so the name gets one line; with no such
        // tag, including null tags, it gets two.
        val hasTagSix = item.productTagsV2?.find { it.displayPosition == 6 } != null

        val mMaxLines = if (hasTagSix) 1 else 2

        tvName?.maxLines = mMaxLines
        val imageView = findViewById<ImageView>(R.id.ivCollectGoods)
        // A null favourite is shown as not favourited.
        if (item.favourite == true) {
            imageView.setImageResource(R.drawable.product_ic_favorite_selected)
        } else {
            imageView.setImageResource(R.drawable.product_ic_favorite_default)
        }
        val llCollectGoods = findViewById<LinearLayout>(R.id.llCollectGoods)
        llCollectGoods.setOnClickListener { onFavoriteIconClick(this, item, it) }
        // Stays false when title is null; it later drives the discount badge, favourite hiding,
        // price styling and original-price hiding.
        var isFlashProduct = false
        // The discount is hidden first and only setDiscount can show it again, which needs both a
        // title and offNum.
        llDiscount.visibility = View.GONE
        item.title?.run {
            val tvName = findViewById<TextView>(R.id.tvName)
            // Null endToTime counts as 0, so it is never a flash sale; an end time 60000 ms from
            // now gives true.
            isFlashProduct = (this.endToTime ?: 0L) > System.currentTimeMillis()
            item.offNum?.run { setDiscount(this, llDiscount, isFlashProduct) }
            tvName.text = this.textInfo?.content ?: ""
        }
        val btnBgDrawable = context.createRectShape(R.color.white, 14, strokePixel = 1.getDp(), strokeColor = R.color.color_999999)
        if (context is ProductListActivity ||context is AggListActivity  ) {
            // showAddCart is true only for ProductListActivity, so this branch serves
            // AggListActivity.
            if (!showAddCart) {
                llCollectGoods.apply {
                    visibility = if (isFlashProduct || !showFav) View.GONE else View.VISIBLE
                }
                findViewById<LitbIconView>(R.id.ivFastAddToCart).visibility = View.GONE
            } else {
                llCollectGoods.apply {
                    visibility = View.GONE
                }
                ivFastAddToCart.apply {
                    visibility = View.VISIBLE
                    // This second assignment overrides the line above, so recommended items hide
                    // the cart icon.
                    visibility = if (isRecommend) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    setIcon(R.string.icon_favorite_add_cart)
                    setIconSize(20f)
                    setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                    background = btnBgDrawable
                    gravity = Gravity.CENTER
                    setOnClickListener { onAddCartIconClick(this@ProductListItemViewFeatureB, item, it) }
                }
            }
        } else {

            llCollectGoods.apply {
                visibility = View.GONE
            }
            ivFastAddToCart.apply {
                visibility = View.VISIBLE
                setIcon(R.string.icon_favorite_add_cart)
                setIconSize(20f)
                setIconColor(ContextCompat.getColor(context, R.color.color_333333))
                background = btnBgDrawable
                gravity = Gravity.CENTER
                setOnClickListener(object : ReportOnClickListener() {
                    override fun onClick(v: View?) {
                        super.onClick(v)
                        // A null productId is passed as an empty string.
                        onAddFastCartClick.invoke(item.productId ?: "")
                    }

                })
            }

        }
        tvProductPrice?.apply {
            text = item.salePriceDesc
        }

        // Runs after the sale price text is set, so the flash styling applies to the current
        // price.
        ProductTagsHelper.handleFlashSalePriceView(tvProductPrice, isFlashProduct)
        tvProductOriginalPrice?.apply {
            text = item.originalPriceDesc
        }
        // The original price is hidden when it equals the sale price or during a flash sale.
        findViewById<View>(R.id.tvProductOriginalPrice)?.isGone = item.originalPrice == item.salePrice || isFlashProduct
        ratingBar.rating = item.reviewAvgRating ?: 0f
        findViewById<AppCompatTextView>(R.id.ratingDesc)?.run {
            text = "${item.reviewAvgRating ?: 0}"
        }
        // A null or non-positive rating hides the text, the bar and their container; 4.5 shows the
        // bar and the text "4.5".
        if (item.reviewAvgRating == null || (item.reviewAvgRating ?: 0f) <= 0.0f) {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.GONE
            ratingBar.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRating).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.VISIBLE
            ratingBar.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
        }

    }

    fun onFavoriteIconClick(feature: ProductListItemViewFeatureB, item: ProductItemEntity, clickedView: View) {
        // Passes the favourite state as it was bound, not a toggled value, then logs a
        // category-grid favourite click.
        feature.onFavoriteClick.invoke(item.productId.toString(), item.favourite)
        ReportUtils.sendReportEvent(ReportUtils.createCategoryGridFavoriteClickEvent(item.productId.toString()), ECtrLogAction.CLICK)
    }

    fun onAddCartIconClick(feature: ProductListItemViewFeatureB, item: ProductItemEntity, clickedView: View) {
        // A null productId is passed as an empty string, with the default SKU.
        feature.onAddCartClick?.invoke(item.productId ?: "", item.defaultSku)
    }
}
