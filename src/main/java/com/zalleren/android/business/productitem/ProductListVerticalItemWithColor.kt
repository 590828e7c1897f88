/*
 * Renders one product card in a vertical product list: an image sized by the main image's shape, a
 * horizontal strip of SKU colors, tags, the title, prices, the rating, and favorite and
 * add-to-cart buttons. The layout is inflated once in init, and bindProduct fills it from a
 * ProductItemEntity. bindProduct reassigns every listener and the adapter, so a reused view can be
 * bound again. The favorite and add-to-cart callbacks are stored fields that the click listeners
 * read only when clicked, so their setters can run before or after binding. Picking a color
 * changes the item's skus and defaultSku in place, and the add-to-cart and card clicks read those
 * later.
 */
package com.zalleren.android.business.productitem

import android.content.Context
import android.text.TextUtils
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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.glide.loadRoundCornerImage
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class ProductListVerticalItemWithColor @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Gets the product id and a SKU map; while it is null, the add-to-cart click does nothing.
     */
    private var onAddCartClick: ((String, Map<String, String>?) -> Unit)? = null

    /**
     * Maps tag slot keys to image views for ProductTagsHelper.handleProductTags; keys 1 and 7 both
     * point at ivTopLabel.
     */
    private val labelViews = HashMap<Int, AppCompatImageView>()

    /**
     * Starts as a no-op, so the favorite click can call it without a null check.
     */
    private var onFavoriteClick: (String, Boolean?) -> Unit = { _, _ -> }

    /**
     * One scroller is shared by the arrow button and the initial scroll to the selected SKU; each
     * caller sets targetPosition just before startSmoothScroll.
     */
    private val scroller = object : LinearSmoothScroller(context) {
    }

    /**
     * inflate attaches the layout to this view, which is why the findViewById calls here and in
     * bindProduct can resolve children.
     */
    init {
        inflate(context, R.layout.item_list_sku_product_image_bind, this)
        labelViews[1] = findViewById(R.id.ivTopLabel)
        labelViews[7] = findViewById(R.id.ivTopLabel)
        labelViews[8] = findViewById(R.id.ivBottomLabel)
        labelViews[6] = findViewById(R.id.ivBottomOfNameLabel)
    }

    fun setOnFavoriteClick(click: (String, Boolean?) -> Unit) {
        onFavoriteClick = click
    }

    fun setOnAddCartClick(click: (String, Map<String, String>?) -> Unit) {
        onAddCartClick = click
    }

    /**
     * The card click reads item.defaultSku when it fires, not when it is bound, so it reflects a
     * color picked after binding.
     */
    fun bindProduct(item: ProductItemEntity, click: (SearchProductItemParams) -> Unit, position: Int) {
        setOnClickListener { click(SearchProductItemParams(position, item.productId, item.defaultSku)) }
        val ivProduct = findViewById<AppCompatImageView>(R.id.ivProduct)
        val ratingView = findViewById<AppCompatRatingBar>(R.id.rating)
        val rvSkuColor = findViewById<RecyclerView>(R.id.rvSkuColor)
        val clSkuColor = findViewById<ConstraintLayout>(R.id.clSkuColor)
        val cover = findViewById<View>(R.id.cover)
        val flProductView = findViewById<CardView>(R.id.cvProduct)
        val flRightArrow = findViewById<FrameLayout>(R.id.flRightArrow)
        val ivAddToCart = findViewById<LitbIconView>(R.id.ivAddToCart)
        val tvDiscount = findViewById<RelativeLayout>(R.id.llDiscount)
        // A null skus list counts as 0, which hides both the color row and the arrow.
        val skuSize = item.skus?.size ?: 0
        flRightArrow.setOnClickListener {
            val scrollLayoutManager = (rvSkuColor.layoutManager as? LinearLayoutManager)
            val firstVisibleItemPosition = scrollLayoutManager?.findFirstVisibleItemPosition() ?: 0

            // Pages forward by 7 from the first visible chip, so first visible 3 gives target 10.
            // Without a LinearLayoutManager it starts from 0.
            scroller.targetPosition = firstVisibleItemPosition + 7
            rvSkuColor.layoutManager?.startSmoothScroll(scroller)
        }
        // 1个颜色不展示左右滑
        clSkuColor.visibility = if (skuSize <= 1) View.GONE else View.VISIBLE
        // SKU超过7个且颜色列表可见时才显示右滑箭头
        flRightArrow.visibility = if (skuSize <= 7 || rvSkuColor.visibility == View.GONE) View.INVISIBLE else View.VISIBLE

        // If every SKU has a non-empty skuImg, chips show showSkuColorImage, otherwise
        // showSkuValueImage. A SKU starts selected when its skuId and valueId equal the first key
        // and first value of defaultSku.
        if (item.skus?.all {
            !TextUtils.isEmpty(it.skuImg)
            } == true) {
            item.skus?.forEach {

                it.showImage = it.showSkuColorImage

                it.selected = item.defaultSku?.keys?.firstOrNull() == it.skuId && item.defaultSku?.values?.firstOrNull() == it.valueId
            }
        } else {
            item.skus?.forEach {
                it.showImage = it.showSkuValueImage
                it.selected = item.defaultSku?.keys?.firstOrNull() == it.skuId && item.defaultSku?.values?.firstOrNull() == it.valueId
            }
        }

      // Hides the arrow when the base scroll listener calls hideSkuScroller.
      val scrollListener = object: ProductColorRvScrollListener(rvSkuColor) {
          override fun cancelColorPriceRefreshAnim() {
          }

          override fun startColorPriceRefreshAnim() {
          }

          override fun hideSkuScroller() {
              flRightArrow.visibility = View.INVISIBLE
          }

          override fun showSkuPriceNumAnim() {
          }

          override fun itemCanScrollToNext(position: Int, isLast: Boolean) {
          }
      }
        // Clearing first keeps a rebound view to one listener; otherwise each bind would add
        // another.
        rvSkuColor.clearOnScrollListeners()
        rvSkuColor.addOnScrollListener(scrollListener)

        if (!item.skus.isNullOrEmpty()) {
            // A new adapter per bind; toMutableList copies the list but not the SKU objects, so
            // the selected flags set through item.skus are what the adapter draws.
            val adapter = ProductListSkuColorAdapter()
            adapter.setNewInstance(item.skus?.toMutableList())
            adapter.setOnItemSelected(object : searchItemSelectListener {
                override fun itemSelect(
                    selectSkuName: String,
                    selectSkuValueName: String,
                    skuValueId: String,
                    skuImg: String
                ) {
                    // Selection matches by skuValueName, so every SKU that shares the picked value
                    // name becomes selected. For example, two SKUs named "Red" both get selected,
                    // and defaultSku then holds both unless their skuIds are equal.
                    changSkuCover(item.mainImageInfo?.typeShapeEnum ?: "SQUARE", skuImg)
                    item.skus?.forEach {
                        it.selected = it.skuValueName == selectSkuValueName
                    }
                    // defaultSku is rebuilt from the selected SKUs only; a
                    // null skuId or valueId becomes an empty string, and a repeated skuId keeps
                    // only the last valueId.
                    item.defaultSku = item.skus?.filter { it.selected }?.associate { (it.skuId ?: "") to (it.valueId ?: "") }
                    // A full refresh, because the selected flag may have changed on any chip.
                    adapter.notifyDataSetChanged()
                }
            })
            rvSkuColor.adapter = adapter
            // The arrow's click listener looks up the layout manager when clicked, so it uses this
            // one.
            rvSkuColor.layoutManager = LinearLayoutManager(rvSkuColor.context, LinearLayoutManager.HORIZONTAL, false)

            // 默认选中滚动位置
            val selectSku = item.skus?.firstOrNull { it.selected }
            if (selectSku != null) {
                // Finds the product image whose position equals the selected SKU's imagePosition
                // (imagePosition 2 matches the image with position 2). The cover changes only when
                // such an image exists.
                val selectImgIndex = item.productImgList?.indexOfFirst { it.position == selectSku.imagePosition }?: -1
                if (selectImgIndex != -1) {
                    val shape = item.mainImageInfo?.typeShapeEnum ?: "SQUARE"
                    val url = item.productImgList?.getOrNull(selectImgIndex)?.imgUrl
                    changSkuCover(shape, url)
                }
                val index = item.skus?.indexOf(selectSku)?: -1
                // Scrolls the strip so the preselected chip is brought into view when the card is
                // bound.
                if (index != -1 && index < skuSize) {
                    scroller.targetPosition = index
                    rvSkuColor.layoutManager?.startSmoothScroll(scroller)
                }
            }
        } else {
            rvSkuColor.adapter = null
        }

        // No mainImageInfo leaves the image and its sizes as they were from any previous bind.
        item.mainImageInfo?.apply {
            val customTypeShape = this.typeShapeEnum ?: "SQUARE"
            when(customTypeShape) {
                "SQUARE" -> {
                    //1:1压缩图并与产品盒组合
                    val w = getDp(99)
                    (flProductView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = w
                        height = w
                        //产品盒
                        flProductView.layoutParams = this
                        cover.layoutParams = (cover.layoutParams as FrameLayout.LayoutParams).apply {
                            width = w
                            height = w
                        }
                        ivProduct.layoutParams = (ivProduct.layoutParams as FrameLayout.LayoutParams).apply {
                            width = w
                            height = w
                        }
                        //产品展示图
                        ProductPhotoHelper.loadCombineBitmap(ivProduct, imgUrl.orEmpty(), item.atmosphereBox?.square,
                            EImagePlaceholder.BOX_LOGO_PH, ProductPhotoHelper.PictureShapeEnum.SQUARE, ImageView.ScaleType.FIT_CENTER)
                    }
                }
                "RECTANGLE" -> {
                    //0.747:1
                    val width = getDp(99)
                    // Int divided by Double, then truncated: a width of 297 px (99dp at 3x) gives
                    // 397.59, so 397.
                    val height = (width / 0.747).toInt()
                    //产品展示图片
                    (flProductView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = width
                        this.height = height
                        flProductView.layoutParams = this
                        ivProduct.layoutParams = (ivProduct.layoutParams as FrameLayout.LayoutParams).apply {
                            this.width = width
                            this.height = height
                        }
                        cover.layoutParams = (cover.layoutParams as FrameLayout.LayoutParams).apply {
                            this.width = width
                            this.height = height
                        }
                        //产品展示图
                        ProductPhotoHelper.loadCombineBitmap(ivProduct, imgUrl.orEmpty(), item.atmosphereBox?.rectangle,
                            EImagePlaceholder.BOX_LOGO_PH, ProductPhotoHelper.PictureShapeEnum.RECTANGLE, ImageView.ScaleType.FIT_CENTER)

                    }
                }
                else -> {
                    // Any other shape keeps its current sizes and loads a rounded image with a 4dp
                    // radius.
                    ivProduct.loadRoundCornerImage(context, imgUrl.orEmpty(), getDp(4))
                }
            }
        }

        // The name line limit below reads ivBottomOfNameLabel's visibility, so it runs after this
        // helper, which receives that view through labelViews.
        ProductTagsHelper.handleProductTags(labelViews, item.productTagsV2)

        ProductTagsHelper.handleNewUserPriceView(findViewById(R.id.tvProductPrice), item.productTagsV2)

        // A square image with the label under the name leaves room for one name line; every other
        // case gets two.
        if (item.mainImageInfo?.typeShapeEnum == "SQUARE") {
            val ivBottomOfNameLabel = findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)
             if (ivBottomOfNameLabel.visibility == View.VISIBLE) {
                 findViewById<AppCompatTextView>(R.id.tvName).maxLines = 1 }
             else {
                 findViewById<AppCompatTextView>(R.id.tvName).maxLines = 2
             }
        } else {
            findViewById<AppCompatTextView>(R.id.tvName).maxLines = 2
        }

        val tvName = findViewById<TextView>(R.id.tvName)
        val imgFavorite = findViewById<ImageView>(R.id.ivCollectGoods)
        if (item.favourite == true) {
            imgFavorite.setImageResource(R.drawable.product_ic_favorite_selected)
        } else {
            imgFavorite.setImageResource(R.drawable.vector_favorite_color_333)
        }
        // Passes favourite as it is when clicked; the icon is not switched here and only changes
        // on a later bind. A null productId becomes the text "null", while add-to-cart uses "".
        findViewById<LinearLayout>(R.id.llCollectGoods).setOnClickListener {
            onFavoriteClick.invoke(item.productId.toString(), item.favourite)
            ReportUtils.sendReportEvent(
                ReportUtils.createCategorylistFavoriteClickEvent(item.productId.toString()),
                ECtrLogAction.CLICK
            )
        }

        // With a null title, the discount stays hidden, isFlashPrice stays false and tvName keeps
        // its earlier text.
        var isFlashPrice = false
        tvDiscount.visibility = View.GONE
        item.title?.apply {
            val endTime = endToTime ?: 0L
            // endToTime is compared to the epoch clock in milliseconds; a null end time counts as
            // 0, so it is never a flash price.
            isFlashPrice = endTime > System.currentTimeMillis()
            setDiscount(item.offNum, tvDiscount, isFlashPrice)


            tvName.text = this.textInfo?.content ?: ""
        }

        ivAddToCart.visibility = View.VISIBLE
        ivAddToCart.setIconSize(20f)
        ivAddToCart.setIconColor(ivAddToCart.context.resources.getColor(R.color.color_333333))
        ivAddToCart.setIcon(R.string.icon_add_cart_fat)
        ivAddToCart.gravity = Gravity.CENTER
        ivAddToCart.setOnClickListener {
            // A selected SKU replaces defaultSku with a one-entry map; when several are selected,
            // the last one wins. With none selected, item.defaultSku is sent as is.
            var defaultSku = item.defaultSku
            item.skus?.forEach {
                if (it.selected) {
                    defaultSku = mapOf((it.skuId?: "") to (it.valueId?: ""))
                }
            }
            onAddCartClick?.invoke(item.productId ?: "", defaultSku)
        }

        (findViewById<TextView>(R.id.tvProductPrice))?.apply {
            text = item.salePriceDesc
        }

        // Runs after the sale price text is set, on the same view.
        ProductTagsHelper.handleFlashSalePriceView(findViewById(R.id.tvProductPrice), isFlashPrice)

        (findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice))?.apply {
            text = item.originalPriceDesc
        }
        (findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice))?.visibility = if (item.originalPrice != item.salePrice && !isFlashPrice) View.VISIBLE else View.GONE
        // A null rating fills the bar with 5 stars, but llRating is then INVISIBLE, so those stars
        // stay hidden.
        ratingView.rating = item.reviewAvgRating ?: 5f

        findViewById<AppCompatTextView>(R.id.ratingDesc)?.apply {
            // A null rating prints "0", since the Int fallback is used; 4.5f prints "4.5".
            text = (item.reviewAvgRating ?: 0).toString()
        }

        findViewById<LinearLayout>(R.id.llRating)?.apply {
            this.visibility = if ((item.reviewAvgRating ?: 0f) == 0f) INVISIBLE else VISIBLE
        }
    }

    /**
     * Square and rectangle covers both load fit-center with the box placeholder, a null url
     * becoming an empty string. Other shapes pass url unchanged to the 4dp rounded loader.
     */
    private fun changSkuCover(shape: String, url: String?) {
        if (shape == "SQUARE") {
            findViewById<AppCompatImageView>(R.id.ivProduct).loadBitmap(url.orEmpty(), placeholder = EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.FIT_CENTER)
        } else if(shape == "RECTANGLE") {
            findViewById<AppCompatImageView>(R.id.ivProduct).loadBitmap(url.orEmpty(), placeholder = EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.FIT_CENTER)
        } else {
            findViewById<AppCompatImageView>(R.id.ivProduct).loadRoundCornerImage(context, url, getDp(4))
        }
    }
}
