/*
 * Renders one product card: bindProduct fills the image, tag labels, name, prices, discount,
 * rating and favorite icon from a ProductItemEntity. Tag views are gathered once in init and
 * handed to ProductTagsHelper on each bind. A flash-sale flag taken from the title's end time
 * drives the discount badge and the price views. Click listeners read the stored callbacks when
 * tapped, so the setters work before or after binding.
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
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class SingleProductItemViewFeatureB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until setOnAddCartClick is called, so an add-to-cart tap before that does
     * nothing.
     */
    private var onAddCartClick: ((productId: String, defaultSku: Map<String, String>?) -> Unit)? = null

    /**
     * Filled once in init; positions 1 and 7 both map to the same top label view.
     */
    private val labelViews: HashMap<Int, AppCompatImageView> = HashMap()

    /**
     * Defaults to a no-op, so favorite taps do nothing until setOnFavoriteClick is called.
     */
    private var onFavoriteClick: (productId: String, isFavorite: Boolean?) -> Unit = { _, _ -> }

    init {
        inflate(context, R.layout.item_single_list_product_feature_b, this)
        // Keys are the display positions of product tags
        labelViews[1] = findViewById(R.id.ivTopLabel)
        labelViews[7] = findViewById(R.id.ivTopLabel)
        labelViews[8] = findViewById(R.id.ivBottomLabel)
        labelViews[3] = findViewById(R.id.ivRightBottomLabel)
        labelViews[6] = findViewById(R.id.ivBottomOfNameLabel)
    }

    fun setOnFavoriteClick(click: (productId: String, isFavorite: Boolean?) -> Unit) {
        onFavoriteClick = click
    }

    fun setOnAddCartClick(click: (productId: String, defaultSku: Map<String, String>?) -> Unit) {
        onAddCartClick = click
    }

    /**
     * Views are looked up and listeners replaced on every call, so one instance can be rebound to
     * another item; pageType is not read here.
     */
    fun bindProduct(item: ProductItemEntity, pageType: String?) {
        val ivProduct: AppCompatImageView = findViewById(R.id.ivProduct)
        // A tag shown below the name leaves room for a single line of name
        val bottomOfNameTag = item.productTagsV2
            ?.filterIsInstance<NewProductTagInfo>()?.find {
                it.displayPosition == 6
            }

        val rating: AppCompatRatingBar = findViewById(R.id.rating)

        val ivAddToCart: LitbIconView = findViewById(R.id.ivAddToCart)
        val llDiscount: RelativeLayout = findViewById(R.id.llDiscount)

        val mainImageInfo: ProductImageInfo? = item.mainImageInfo
        // When mainImageInfo is null, the image and its ratio are left as they were.
        mainImageInfo?.let {
            // Only the exact value "RECTANGLE" picks the rectangle box; any other value, null
            // included, is treated as square.
            val hdUrl =
                if (it.typeShapeEnum == "RECTANGLE") {
                    item.atmosphereBox?.rectangle
                } else {
                    item.atmosphereBox?.square
                }
            val pictureShapeEnum =
                if (it.typeShapeEnum == "RECTANGLE") {
                    ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                } else {
                    ProductPhotoHelper.PictureShapeEnum.SQUARE
                }
            // The ratio is set before loading, so a rectangle product gets a 3:4 frame and every
            // other product 1:1.
            ImagePlaceholderHelper.updateImageRatio(
                ivProduct,
                if (it.typeShapeEnum == "RECTANGLE") {
                    "3:4"
                } else {
                    "1:1"
                }
            )
            ProductPhotoHelper.loadCombineBitmap(
                ivProduct,
                it.imgUrl,
                hdUrl,
                EImagePlaceholder.BOX_LOGO_PH,
                pictureShapeEnum,
                ImageView.ScaleType.CENTER_CROP
            )
        }

        ProductTagsHelper.handleProductTags(
            labelViews,
            item.productTagsV2
        )

        ProductTagsHelper.handleNewUserPriceView(
            findViewById<TextView>(R.id.tvProductPrice),
            item.productTagsV2
        )

        // Example: a tag at display position 6 limits the name to 1 line; without one, the name
        // may take 2.
        var maxNameLines = 2
        if (bottomOfNameTag != null) {
            maxNameLines = 1
        }
        findViewById<TextView>(R.id.tvName)?.maxLines = maxNameLines

        // A null favourite shows the unselected icon, yet the click below passes the raw nullable
        // value on.
        val isFavorite = item.favourite ?: false
        val ivCollectGoods = findViewById<ImageView>(R.id.ivCollectGoods)
        if (isFavorite) {
            ivCollectGoods.setImageResource(R.drawable.product_ic_favorite_selected)
        } else {
            ivCollectGoods.setImageResource(R.drawable.product_ic_favorite_default)
        }

        //收藏按钮点击事件
        findViewById<LinearLayout>(R.id.llCollectGoods).setOnClickListener {
            onFavoriteClick(
                item.productId.toString(),
                item.favourite
            )
            ReportUtils.sendReportEvent(
                ReportUtils.createCategorylistFavoriteClickEvent(item.productId.toString()),
                ECtrLogAction.CLICK
            )
        }

        // Hidden first so that an item without a title shows no discount left over from an earlier
        // bind.
        llDiscount.visibility = View.GONE
        var isFlashSale = false
        val title: TitleText? = item.title
        title?.let {
            // A missing end time counts as 0, which means no flash sale; example: an end time
            // 60000 ms after now gives true.
            isFlashSale = (it.endToTime ?: 0L) > System.currentTimeMillis()
            setDiscount(item.offNum, llDiscount, isFlashSale)
            // The name is only written when a title exists.
            findViewById<AppCompatTextView>(R.id.tvName).text =
                (it.textInfo?.content ?: "")
        }

        //加车按钮
        ivAddToCart.visibility = View.VISIBLE
        ivAddToCart.setIconSize(20f)
        ivAddToCart.setIconColor(ivAddToCart.context.resources.getColor(R.color.color_333333))
        ivAddToCart.setIcon(R.string.icon_add_cart_fat)
        ivAddToCart.gravity = Gravity.CENTER
        ivAddToCart.setOnClickListener {
            onAddCartClick?.invoke(
                item.productId ?: "",
                item.defaultSku
            )
        }

        //商品现价
        val newPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        // The price text is set before the flash-sale styling is applied to the same view.
        newPrice?.text = item.salePriceDesc
        ProductTagsHelper.handleFlashSalePriceView(
            newPrice,
            isFlashSale
        )
        //商品原价
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text =
            item.originalPriceDesc
        // Shown only when the prices differ outside a flash sale; example: original 20 and sale 15
        // with no flash sale shows it.
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.visibility =
            if (item.originalPrice != item.salePrice && !isFlashSale) View.VISIBLE else View.GONE

        // A missing rating fills the bar with 5 while the label reads "0", but the row below is
        // then hidden.
        rating.rating = item.reviewAvgRating ?: 5f
        findViewById<AppCompatTextView>(R.id.ratingDesc)?.text =
            (item.reviewAvgRating ?: 0).toString()

        findViewById<LinearLayout>(R.id.llRating)?.visibility =
            if ((item.reviewAvgRating ?: 0f) != 0f) View.VISIBLE else View.GONE
    }
}
