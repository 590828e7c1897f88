/*
 * Shows one product card that is inflated from item_product when the view is built and then filled
 * by one of three bind methods. Each bind looks up child views by id and first runs the tag labels
 * through resetLabels. It then loads the photo with a matching atmosphere overlay through
 * ProductPhotoHelper, fills price, discount and rating, and hides what the data does not support.
 * bindCartRecommendProduct takes a recommendation entity and always draws a square image, while
 * bindProduct and bindProductWithQuickCart take ProductItemEntity and choose between 1:1 and 3:4.
 * Only bindProduct wires the favorite checkbox, and the cart icons appear only when a
 * fastAddToCart callback is given.
 */
package com.zalleren.android.business.productitem

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.DeviceUtils

class ProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Half the screen width after four item margins and two extra pixels: a 1080 px screen with a
     * 12 px margin gives (1080 - 48 - 2) / 2 = 515. It is computed once, on first use, and is 0
     * when the context is not an Activity, so images sized from it get zero width.
     */
    private val productItemWidth by lazy {
        if (context is Activity) {
            (DeviceUtils.getScreenWidthInPX(context as Activity) - context.resources.getDimensionPixelSize(
                R.dimen.search_product_item_margin
            ) * 4 - 2) / 2
        } else {
            0
        }
    }

    private val screeWidth by lazy {
        if (context is Activity) {
            DeviceUtils.getScreenWidthInPX(context as Activity)
        } else 0
    }

    init {
        // The layout is inflated here, before any bind, and every findViewById below relies on its
        // ids.
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.item_product, this)
    }

    /**
     * Hides all five label images before ProductTagsHelper handles tagList, so labels from an
     * earlier bind stay hidden unless the helper shows them for this list. The same list then goes
     * to the helper along with the price view.
     */
    private fun resetLabels(tagList: List<NewProductTagInfo>?) {
        val ivTopLabel = findViewById<ImageView>(R.id.ivTopLabel)
        ivTopLabel?.visibility = View.GONE
        val ivTopLabelRight = findViewById<ImageView>(R.id.ivTopLabel2)
        ivTopLabelRight?.visibility = View.GONE
        val ivTopRightLabel = findViewById<ImageView>(R.id.ivTopRightLabel)
        ivTopRightLabel?.visibility = View.GONE
        val ivBottomLabel = findViewById<ImageView>(R.id.ivBottomLabel)
        ivBottomLabel?.visibility = View.GONE
        val ivBottomRightLabel = findViewById<ImageView>(R.id.ivBottomRightLabel)
        ivBottomRightLabel?.visibility = View.GONE
        // 标签位置 -> 视图
        val labelViews = mapOf(
            1 to ivTopLabel, 7 to ivTopLabelRight,
            2 to ivTopRightLabel, 8 to ivBottomLabel,
            3 to ivBottomRightLabel
        )
        ProductTagsHelper.handleProductTags(labelViews, tagList)
        val tvProductPrice = findViewById<TextView>(R.id.tvProductPrice)
        ProductTagsHelper.handleNewUserPriceView(tvProductPrice, tagList)
    }

    /**
     * Like setText below, this assumes the id exists in the inflated layout. A missing view makes
     * the member access throw a NullPointerException.
     */
    private fun setGone(@IdRes viewId: Int, isGone: Boolean) {
        findViewById<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
    }

    private fun setInvisible(@IdRes viewId: Int, invisible: Boolean) {
        findViewById<View>(viewId).visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A null text leaves the TextView empty.
     */
    private fun setText(@IdRes viewId: Int, text: String?) {
        findViewById<TextView>(viewId).text = text
    }

    /**
     * 设置购物车推荐商品
     */
    fun bindCartRecommendProduct(
        item: ProductRecommendEntity.RecommendItem, ratio: Float = 0f, fastAddToCart: ((String, View) -> Unit)? = null
    ) {
        val ivProduct: ImageView = findViewById<AppCompatImageView>(R.id.ivProduct)
        findViewById<View>(R.id.tvName).visibility = View.GONE
        val rating: RatingBar = findViewById<AppCompatRatingBar>(R.id.rating)
        val llRating = findViewById<LinearLayout>(R.id.llRating)
        val tvPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val llDiscount = findViewById<RelativeLayout>(R.id.llDiscount)

        // Shown only when fastAddToCart is given, and its click passes the item id and this icon
        // to the callback.
        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_add_cart)
            setIconSize(24f)
            setGravity(Gravity.CENTER)
            setIconColor(ContextCompat.getColor(context, R.color.white))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.itemId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        // 价签
        val productTagsV2 = item.productTagsV2
        resetLabels(productTagsV2)
        val salesCountFake = item.salesCountFake ?: 0
        val cateShowImgs = item.cateShowImgs
        // The image view is forced to a productItemWidth square, so with a non-Activity context it
        // becomes 0 × 0. The photo and the square atmosphere frame then load into it,
        // center-cropped.
        val params = ivProduct.layoutParams
        params.width = productItemWidth
        params.height = productItemWidth
        ivProduct.layoutParams = params
        ProductPhotoHelper.loadCombineBitmap(
            ivProduct, cateShowImgs?.grid?.square, item.atmosphereBox?.square, EImagePlaceholder.SMALL_LOGO_PH,
            ProductPhotoHelper.PictureShapeEnum.SQUARE, ImageView.ScaleType.CENTER_CROP
        )

        // Counts of 10000 and up are shortened by integer division: 12345 becomes "12K+", 9999
        // stays "9999", and a null count shows "0". The sold line is filled here but hidden
        // further down.
        var salesCountFakeStr = "$salesCountFake"
        if (salesCountFake >= 10000) {
            salesCountFakeStr = (salesCountFake / 1000).toString() + "K+"
        }

        setText(R.id.tvProductPrice, item.salePrice.toString().textSymbolLeftPrice())
        setText(R.id.tvProductOriginalPrice, item.originalPrice.toString().textSymbolLeftPrice())
        // With no rating this reads "0", though the rating block is hidden below in that case.
        setText(R.id.ratingDesc, (item.reviewAvgRating ?: 0).toString())
        rating.rating = item.reviewAvgRating ?: 0f
        setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), salesCountFakeStr))
        // The elvis binds tighter than the comparison, so this is (countdownToEnd ?: 0) > 0. Only
        // a positive countdown counts as a flash sale, and a missing flash-sale record counts as
        // none.
        val isFlashSale = item.newFlashSaleInfoRef?.countdownToEnd ?: 0 > 0 // 闪购
        // 折扣
        setDiscount(item.newFlashSaleInfoRef?.offNum ?: 0, llDiscount, isFlashSale)

        ProductTagsHelper.handleFlashSalePriceView(tvPrice, isFlashSale)
        // The original price shows only when it exists, differs from the sale price and no flash
        // sale runs.
        setGone(R.id.tvProductOriginalPrice, item.originalPrice == null || item.salePrice == item.originalPrice || isFlashSale)

        val tvRatingDesc = findViewById<AppCompatTextView>(R.id.ratingDesc)
        // A null or non-positive rating hides the stars and the number. llRating goes INVISIBLE
        // rather than GONE, so it keeps its height and the card does not shrink.
        if (item.reviewAvgRating == null || item.reviewAvgRating ?: 0f <= 0) {
            tvRatingDesc.visibility = View.GONE
            rating.visibility = View.GONE
            llRating.visibility = View.INVISIBLE // 占位
        } else {
            tvRatingDesc.visibility = View.VISIBLE
            rating.visibility = View.VISIBLE
            llRating.visibility = View.VISIBLE
        }

        setGone(R.id.tvProductSold, true)
        // On click this passes the item id and the ivAddToCart view, not itself, to fastAddToCart.
        // It then sends a CLICK report tagged shopping_cart, Buy_Together and addcart with the
        // item id.
        findViewById<LitbIconView>(R.id.ivAddToCartV2).apply {
            setIcon(R.string.icon_favorite_add_cart)
            setIconSize(20f)
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setIconColor(ContextCompat.getColor(context, R.color.color_333333))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.itemId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
                ReportUtils.sendReportEvent(
                    ReportUtils.createRemoveSoldV2(
                        "shopping_cart",
                        "Buy_Together",
                        "addcart",
                        item.itemId.toString()
                    ), ECtrLogAction.CLICK
                )
            }
        }
        // The round icon set up above ends hidden whatever fastAddToCart is, but its click handler
        // stays attached.
        setGone(R.id.ivAddToCart, true)
    }

    /**
     * Binds a listing entity with a favorite checkbox. checkFav receives the new state, the
     * product id and a ProductInfo mapped from the item, and pageType only decides whether a home
     * recommendation report is sent.
     */
    fun bindProduct(
        item: ProductItemEntity,
        ratio: Float = 0f,
        fastAddToCart: ((String, View) -> Unit)? = null,
        pageType: PageType = PageType.NONE,
        checkFav: ((Boolean, String, ProductInfo) -> Unit)? = null
    ) {
        val ivProduct = findViewById<AppCompatImageView>(R.id.ivProduct)
        findViewById<View>(R.id.tvName).visibility = View.GONE
        val rating: RatingBar = findViewById<AppCompatRatingBar>(R.id.rating)
        val llRating = findViewById<LinearLayout>(R.id.llRating)
        val llFav = findViewById<LinearLayout>(R.id.ll_fav)
        val tvPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val llDiscount = findViewById<RelativeLayout>(R.id.llDiscount)

        findViewById<LitbIconView>(R.id.ivAddToCart).apply {
            setIcon(R.string.icon_add_cart)
            setIconSize(24f)
            setGravity(Gravity.CENTER)
            setIconColor(ContextCompat.getColor(context, R.color.white))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.productId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        // 价签
        val productTagsV2 = item.productTagsV2
        resetLabels(productTagsV2)
        val salesCountFake = item.fakeSalesCount ?: 0

        // With no mainImageInfo nothing is loaded, and the image view keeps what it last showed.
        item.mainImageInfo?.let { image ->
            var ratioAtomsphere = ProductPhotoHelper.PictureShapeEnum.SQUARE
            var ratioStr = "1:1"
            var imgUrl = item.atmosphereBox?.square

            // && binds tighter than ||, so the 3:4 rectangle is used when ratio is neither 0 nor
            // 1, or when the image reports nonzero, unequal sides. Ratio 0 with a 600 × 800 image
            // gives 3:4, ratio 0 with 0 × 0 or 800 × 800 stays 1:1, and ratio 1.5 gives 3:4
            // whatever the image.
            if (ratio != 0f && ratio != 1f || (image.h != 0 && image.w != 0 && image.h != image.w)) {
                ratioAtomsphere = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                imgUrl = item.atmosphereBox?.rectangle
                ratioStr = "3:4"
            }
            // The placeholder ratio and the atmosphere URL follow the same choice, so frame and
            // overlay match in shape. The photo is fitted, not cropped.
            ImagePlaceholderHelper.updateImageRatio(ivProduct, ratioStr)
            ProductPhotoHelper.loadCombineBitmap(
                ivProduct, image.imgUrl, imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ratioAtomsphere,
                ImageView.ScaleType.FIT_CENTER
            )
        }

        var salesCountFakeStr = "$salesCountFake"
        if (salesCountFake >= 10000) {
            salesCountFakeStr = (salesCountFake / 1000).toString() + "K+"
        }

        setText(R.id.tvProductPrice, item.salePriceDesc)
        setText(R.id.tvProductOriginalPrice, item.originalPriceDesc)
        setText(R.id.ratingDesc, (item.reviewAvgRating ?: 0).toString())
        rating.rating = item.reviewAvgRating ?: 0f
        setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), salesCountFakeStr))
        // Only a positive countdown means a flash sale, and a null title means none.
        val isFlashSale = item.title?.countdownToEnd ?: 0L > 0 // 闪购
        // 折扣
        setDiscount(item.offNum, llDiscount, isFlashSale)

        ProductTagsHelper.handleFlashSalePriceView(tvPrice, isFlashSale)
        // Here an empty or null description also hides the original price, besides equal prices or
        // a flash sale.
        setGone(
            R.id.tvProductOriginalPrice,
            TextUtils.isEmpty(item.originalPriceDesc) || item.salePrice == item.originalPrice || isFlashSale
        )
        val tvRatingDesc = findViewById<AppCompatTextView>(R.id.ratingDesc)
        if (item.reviewAvgRating == null || item.reviewAvgRating ?: 0f <= 0) {
            tvRatingDesc.visibility = View.GONE
            rating.visibility = View.GONE
            llRating.visibility = View.INVISIBLE // 占位

        } else {
            tvRatingDesc.visibility = View.VISIBLE
            rating.visibility = View.VISIBLE
            llRating.visibility = View.VISIBLE
        }

        setGone(R.id.tvProductSold, true)
        // This bind always shows the favorite area, while the other binds leave it as it is.
        setGone(R.id.ll_fav, false)
        //重置监听
        findViewById<AppCompatCheckBox>(R.id.cb_favorite).setOnCheckedChangeListener(null)
        //收藏
        findViewById<AppCompatCheckBox>(R.id.cb_favorite).apply {
            // The listener was cleared just before, so restoring the saved state does not run an
            // earlier bind's handler against a stale item. A null isFavorite counts as not a
            // favorite.
            this.isChecked = item.isFavorite ?: false
            // Taps on the wider area go through dispatchFavoriteCheckClick, which only toggles the
            // box. The listener below then does the work for both kinds of tap.
            llFav.setOnClickListener { dispatchFavoriteCheckClick(this@ProductItemView, it) }
            // Guards the forced uncheck below: setting isChecked inside the listener fires it
            // again, and this flag makes that nested call return at once, skipping the login check
            // and the report.
            var resetting = false
            setOnCheckedChangeListener { it, isChecked ->
                if (resetting) return@setOnCheckedChangeListener
                // When AppUtil.jumpLogin returns false, the new state is stored, mapped to
                // ProductInfo and passed to checkFav. When it returns true, the box is forced back
                // to unchecked and checkFav is not called.
                if (AppUtil.jumpLogin(it.context, LoginParams().apply {
                        fromType = "FROM_FAV"
                        pid = item.productId.toString()
                    }).not()) {
                    // Storing the state in the entity lets a later bind of the same item show it
                    // again.
                    item.isFavorite = isChecked
                    val info = RecommendProductPresenter().mapperFavItem(item)
                    checkFav?.invoke(isChecked, item.productId.toString(), info)
                } else {
                    resetting = true
                    this.isChecked = false
                    resetting = false
                }
                // Sent on each user toggle on the home recommendation page, including toggles that
                // were reverted.
                if (pageType == PageType.HOME_RECOMM) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createRemoveSoldV2(
                            "index",
                            "Just_For_You",
                            "favorite",
                            item.productId.toString()
                        ), ECtrLogAction.CLICK
                    )
                }
            }
        }
    }

    /**
     * Binds a listing entity with only the V2 cart icon and no favorite handling. Ratio 0 selects
     * a square layout driven by the image, and any other ratio sets an explicit height.
     */
    fun bindProductWithQuickCart(
        item: ProductItemEntity, ratio: Float = 0f, fastAddToCart: ((String, View) -> Unit)? = null
    ) {
        val ivProduct: ImageView = findViewById<AppCompatImageView>(R.id.ivProduct)
        findViewById<View>(R.id.tvName).visibility = View.GONE
        val rating: RatingBar = findViewById<AppCompatRatingBar>(R.id.rating)
        val llRating = findViewById<LinearLayout>(R.id.llRating)
        val tvPrice = findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val llDiscount = findViewById<RelativeLayout>(R.id.llDiscount)

        // Its click passes the ivAddToCart view, not this icon, to fastAddToCart. ivAddToCart
        // itself is neither configured nor hidden in this method.
        findViewById<LitbIconView>(R.id.ivAddToCartV2).apply {
            setIcon(R.string.icon_favorite_add_cart)
            setIconSize(20f)
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            setIconColor(ContextCompat.getColor(context, R.color.color_333333))
            visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
            setOnClickListener {
                fastAddToCart?.invoke(
                    item.productId.toString(),
                    this@ProductItemView.findViewById<LitbIconView>(R.id.ivAddToCart)
                )
            }
        }

        // 价签
        val productTagsV2 = item.productTagsV2
        resetLabels(productTagsV2)
        val isSquare = ratio == 0f
        val salesCountFake = item.fakeSalesCount ?: 0
        item.mainImageInfo?.also { image ->
            var isSquareImage = true
            // With ratio 0, the placeholder ratio comes from the image: unequal nonzero sides give
            // 3:4, equal sides give 1:1, and a side of 0 leaves the placeholder ratio untouched.
            when {
                isSquare -> {
                    var ratioStr = "1:1"
                    if (image.h != 0 && image.w != 0) {
                        if (image.h != image.w) {
                            isSquareImage = false
                            ratioStr = "3:4"
                        }
                        ImagePlaceholderHelper.updateImageRatio(ivProduct, ratioStr)
                    }
                }
                else -> {
                    // Any other ratio fixes the size: width productItemWidth and height width ×
                    // ratio, truncated, so 515 × 1.333 = 686.5 gives 686 px. isSquareImage stays
                    // true on this path, so the square atmosphere frame is used even for a tall
                    // image view.
                    val itemHeight = productItemWidth * ratio
                    val params = ivProduct.layoutParams
                    params.width = productItemWidth
                    params.height = itemHeight.toInt()
                    ivProduct.layoutParams = params
                }
            }
            var ratioAtomsphere = ProductPhotoHelper.PictureShapeEnum.SQUARE
            var imgUrl = item.atmosphereBox?.square
            if (!isSquareImage) {
                ratioAtomsphere = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                imgUrl = item.atmosphereBox?.rectangle
            }
            // Unlike the other binds, no scale type is passed here, so loadCombineBitmap's default
            // applies.
            ProductPhotoHelper.loadCombineBitmap(ivProduct, image.imgUrl, imgUrl, EImagePlaceholder.SMALL_LOGO_PH, ratioAtomsphere)
        }

        // The same 10000-and-up shortening as above. The sold text is set but hidden at the end.
        var salesCountFakeStr = "$salesCountFake"
        if (salesCountFake >= 10000) {
            salesCountFakeStr = (salesCountFake / 1000).toString() + "K+"
        }

        setText(R.id.tvProductPrice, item.salePriceDesc)
        setText(R.id.tvProductOriginalPrice, item.originalPriceDesc)
        setText(R.id.ratingDesc, (item.reviewAvgRating ?: 0).toString())
        rating.rating = item.reviewAvgRating ?: 0f
        setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), salesCountFakeStr))
        val isFlashSale = item.title?.countdownToEnd ?: 0L > 0 // 闪购
        // 折扣
        setDiscount(item.offNum, llDiscount, isFlashSale)

        ProductTagsHelper.handleFlashSalePriceView(tvPrice, isFlashSale)

        setGone(
            R.id.tvProductOriginalPrice,
            TextUtils.isEmpty(item.originalPriceDesc) || item.salePrice == item.originalPrice || isFlashSale)

        val tvRatingDesc = findViewById<AppCompatTextView>(R.id.ratingDesc)
        // Same rating rule as in the other binds: INVISIBLE keeps the row's space when there is no
        // positive rating.
        if (item.reviewAvgRating == null || item.reviewAvgRating ?: 0f <= 0) {
            tvRatingDesc.visibility = View.GONE
            rating.visibility = View.GONE
            llRating.visibility = View.INVISIBLE // 占位
        } else {
            tvRatingDesc.visibility = View.VISIBLE
            rating.visibility = View.VISIBLE
            llRating.visibility = View.VISIBLE
        }

        setGone(R.id.tvProductSold, true)
    }

    companion object {
        /** The favourite area: flips the box, whose listener then does the work. */
        @JvmStatic
        fun dispatchFavoriteCheckClick(itemView: ProductItemView, view: View) {
            val cbFavorite = itemView.findViewById<AppCompatCheckBox>(R.id.cb_favorite)
            // Setting isChecked fires whatever listener bindProduct attached. With no listener
            // attached, only the box changes.
            cbFavorite.isChecked = !cbFavorite.isChecked
        }
    }
}
