/*
 * A product card view that inflates its layout once and fills it from a ProductViewInfo each time
 * bindData runs, so the same instance can be rebound to different items. Category items with
 * images show a ViewPager2 backed by InnerMainAdapter, and other items show one image view. The
 * pager's page callback and handleSkuColorItemClick keep the pager and the colour SKU list in step
 * by writing currMainImagePosition, hasChangedSku and each SKU's selected flag back into the
 * shared info. After the images, bindData sets the title, tags, rating and price, then the top
 * margins in elementViewList order. Listeners from an earlier bind are removed before new ones are
 * added.
 */
package com.zalleren.android.business.product.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.listing.main.ProductListActivityV2
import com.zalleren.android.business.product.beans.ProductViewInfo
import com.zalleren.android.business.product.common.ECardElementType
import com.zalleren.android.business.product.common.EProductCardElement
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.ProductColorImageInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.ViewProductCardBinding
import com.zalleren.android.util.AppUtil

/**
 * ctx is kept as a property so a pager tap can check whether the host is ProductListActivityV2.
 */
class ProductCardView constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null
) : FrameLayout(ctx, attrs) {

    private var viewBinding: ViewProductCardBinding? = null
    /**
     * Holds the callback registered in the last bindData so the next bind can unregister it;
     * otherwise callbacks bound to an earlier info would keep firing and writing into stale
     * objects.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Inflating with attachToRoot true makes the card layout this FrameLayout's child, and the
     * binding is set before any bindData call.
     */
    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = ViewProductCardBinding.inflate(inflater, this, true)
    }

    /**
     * Converts dp to px with the display density and truncates; 9f at density 1.5 gives 13.5,
     * which becomes 13.
     */
    private fun Float.dp2px(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
    ).toInt()

    /**
     * The when has no else and is used as a value, so Kotlin requires it to list every
     * EProductCardElement constant; adding a constant needs a branch here. It returns null only
     * when the binding is null.
     */
    private fun findViewByElement(element: EProductCardElement): View? {
        return when (element) {
            EProductCardElement.TITLE -> viewBinding?.tvTitle
            EProductCardElement.COLOR_SKU -> viewBinding?.llSkuContainer
            EProductCardElement.LABEL -> viewBinding?.ivBottomOfNameLabel
            EProductCardElement.SCORE -> viewBinding?.llRating
            EProductCardElement.PRICE_CONTAINER -> viewBinding?.llPriceContainer
        }
    }

    /**
     * Mutates info as well as the views: the pager and SKU handlers store the chosen page and SKU
     * selection in it, so a later bind of the same info restores them.
     */
    fun bindData(info: ProductViewInfo) {
        viewBinding?.apply {

            val isCategoryImage = info.isCategory && !info.imgList.isNullOrEmpty()
            ivSingleProduct.visibility = if (isCategoryImage) GONE else VISIBLE
            ivProduct.visibility = if (isCategoryImage) VISIBLE else GONE

            if (isCategoryImage) {
                val imgListSize = info.imgList.size
                // This branch runs only with a non-empty imgList, so the limit is the image count;
                // with 5 images, 5 pages are kept on each side of the current one.
                ivProduct.offscreenPageLimit = if (imgListSize <= 0) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else imgListSize
                //先设置adapter:
                val imgAdapter = InnerMainAdapter(info.imgList, info)
                imgAdapter.animationEnable = false
                // A tap opens the product only when the view's context is ProductListActivityV2;
                // in any other host it does nothing.
                imgAdapter.setOnItemClickListener { _, _, _ ->
                    if (ctx is ProductListActivityV2) {
                        ctx.doOpenProductAction(info)
                    }
                }
                ivProduct.adapter = imgAdapter

                //再更新当前位置：
                onPageChangeCallback?.run {
                    // Unregistering before setCurrentItem, and registering the new callback only
                    // after it, keeps the restore from firing onPageSelected, which would mark
                    // hasChangedSku and reselect SKUs.
                    ivProduct.unregisterOnPageChangeCallback(this)
                    onPageChangeCallback = null
                }

                // Restores the page stored in info without animation, so a recycled card shows the
                // image the user last left.
                ivProduct.setCurrentItem(info.currMainImagePosition, false)

                onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onPageSelected(position: Int) {

                        // Storing the page here is what the setCurrentItem call above reads on the
                        // next bind.
                        info.currMainImagePosition = position

                        // Each image carries the position that SKUs reference through
                        // imagePosition; an image whose position is null leaves the SKU selection
                        // unchanged.
                        val colorImage = info.imgList.getOrNull(position)?.position
                        if (colorImage != null) {
                            info.hasChangedSku = true
                            // Every SKU whose imagePosition matches is selected, so two SKUs
                            // sharing a picture are both selected, and the scroll below goes to
                            // the first.
                            info.colorSkuList.forEach { colorSku ->
                                colorSku.selected = colorSku.imagePosition == colorImage
                            }
                            rvColorSku.adapter?.notifyDataSetChanged()

                            // The list scrolls to the index of the SKU now selected, which can
                            // differ from the pager index.
                            val skuIndex = info.colorSkuList.indexOfFirst { it.selected }
                            if (skuIndex in 0 until info.colorSkuList.size) {
                                rvColorSku.scrollToPosition(skuIndex)
                            }
                        }
                    }

                }.also {
                    ivProduct.registerOnPageChangeCallback(it)
                }
            } else {
                // 如果不是category或imgList为空，显示单张图片
                val imgUrl = info.atmosphereBox?.square.let {
                    if (info.shape == ProductPhotoHelper.PictureShapeEnum.RECTANGLE) {
                        info.atmosphereBox?.rectangle
                    } else {
                        it
                    }
                }
                // The single view receives both the main image URL and the shape-matched
                // atmosphere URL, along with the card's shape.
                ProductPhotoHelper.loadCombineBitmap(
                    ivSingleProduct,
                    info.mainImageInfo?.imgUrl,
                    imgUrl,
                    EImagePlaceholder.SMALL_LOGO_PH,
                    info.shape,
                    ImageView.ScaleType.CENTER_CROP
                )

            }

            // 在展示图片之外，首先需要校正 layout_box 的纵横比：
            val lp = cvImgContainer.layoutParams
            // The shape's ratio is applied only when the image container sits in a
            // ConstraintLayout; under any other parent the ratio is not set.
            if (lp is ConstraintLayout.LayoutParams) {
                lp.dimensionRatio = info.shape.ratio
            }

            //尝试赋值商品名相关信息：
            tvTitle.visibility =
                if (info.showTitle && !AppUtil.isEmptyString(info.productName)) VISIBLE else GONE

            tvTitle.text = info.productName
            // The tag at display position 6 is the same one mapped to ivBottomOfNameLabel below.
            // When its URL starts with "http", the title gets one line; otherwise it gets two.
            val flag = info.productTagList?.firstOrNull {
                it.displayPosition == 6
            }?.url
            if (!AppUtil.isEmptyString(flag) && flag?.startsWith("http") == true) {
                tvTitle.maxLines = 1
            } else {
                tvTitle.maxLines = 2
            }

            llSkuContainer.visibility = if (info.showSku) VISIBLE else GONE

            if (info.showSku) {
                // 展示sku相关信息：

                rvColorSku.setItemViewCacheSize(10)
                // 初始化SKU数据
                val colorSkuAdapter = ProductInnerSkuColorAdapter(info.colorSkuList)
                colorSkuAdapter.animationEnable = false
                // The click handler receives the binding so that a colour tap can also move the
                // image pager.
                colorSkuAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                    handleSkuColorItemClick(colorSkuAdapter, info, this, baseQuickAdapter, view, position)
                }
                rvColorSku.adapter = colorSkuAdapter

                // 更新后避免重复添加监听：
                rvColorSku.clearOnScrollListeners()
                // Only lists longer than defaultSizeOfColorSku get a listener, so shorter lists
                // never show the more arrow.
                if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku) {
                    rvColorSku.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            val layoutManager = rvColorSku.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                val lastIndex =
                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                // With 8 SKUs, a last fully visible index of 7 hides the arrow and
                                // index 5 shows it; INVISIBLE keeps its space so the row does not
                                // shift.
                                ivSkuMore.visibility = if (lastIndex == info.colorSkuList.lastIndex) {
                                    INVISIBLE
                                } else {
                                    VISIBLE
                                }
                            }
                        }
                    })
                }
                // Start hidden; the arrow is shown only when the list overflows
                // defaultSizeOfColorSku and no SKU is selected or the one scrolled to is not the last.
                ivSkuMore.visibility = INVISIBLE

                // 滚动到被选中的项
                val index = info.colorSkuList.indexOfFirst { it.selected }
                // indexOfFirst gives -1 when nothing is selected, which falls to the else branch;
                // on an overflowing list that shows the arrow, because the list starts at its
                // beginning.
                if (index in 0 until info.colorSkuList.size) {
                    rvColorSku.scrollToPosition(index)
                    if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku) {
                        if (index != info.colorSkuList.lastIndex) {
                            ivSkuMore.visibility = VISIBLE
                        }
                    }
                } else if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku) {
                    ivSkuMore.visibility = VISIBLE
                }
            }

            // Maps each tag display position to the image view that shows that tag; the helper
            // fills them from productTagList.
            ProductTagsHelper.handleProductTags(
                mapOf(
                    1 to ivTopLabel,
                    7 to ivTopLabel2,
                    2 to ivTopRightLabel,
                    8 to ivBottomLabel,
                    3 to ivBottomRightLabel,
                    6 to ivBottomOfNameLabel
                ),
                info.productTagList
            )

            // A null score hides the rating row. Inside let, this.rating names the binding's
            // rating bar, because the local rating shadows it.
            val rating = info.score?.toFloat()
            llRating.visibility = if (rating != null) VISIBLE else GONE
            rating?.let {
                this.rating.rating = it
                ratingDesc.text = it.toString()
            }

            // Price
            tvLinePrice.visibility = GONE
            // Both extra price views are reset on every bind so a recycled card drops them. Only
            // the crossed and new-user types show the line price, and only the flash type shows
            // the drop label.
            tvPriceDropLabel.visibility = GONE
            tvPrice.text = info.price

            // A fill-and-stroke paint with a 0.8 stroke width thickens the price glyphs; this is
            // set on every bind for every price type.
            tvPrice.paint?.run {
                style = Paint.Style.FILL_AND_STROKE
                strokeWidth = 0.8f
            }
            // NORMAL and CROSSED_PRICE set the colour here, while the new-user and flash types
            // pass the price view to ProductTagsHelper.
            when (info.priceType) {
                ProductViewInfo.ProductPriceEnum.NORMAL -> {
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }

                ProductViewInfo.ProductPriceEnum.CROSSED_PRICE -> {
                    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    tvLinePrice.visibility = VISIBLE
                    tvLinePrice.text = info.lastPrice
                }

                ProductViewInfo.ProductPriceEnum.NEW_USER_PRICE -> {
                    // 新人价：
                    ProductTagsHelper.handleNewUserPriceView(tvPrice, info.productTagList)
                    tvLinePrice.visibility = VISIBLE
                    tvLinePrice.text = info.lastPrice
                }

                ProductViewInfo.ProductPriceEnum.FLASH_PRICE -> {
                    // 闪购价：
                    ProductTagsHelper.handleFlashSalePriceView(
                        tvPrice,
                        true
                    )
                    tvPriceDropLabel.visibility = VISIBLE
                    tvPriceDropLabel.text = info.discount
                }
            }

            //布局调整

            var lastViewElement: EProductCardElement? = null

            // Sets each element's top margin from its type and the previous element's type. The
            // first element gets 6dp if TEXT, else 9dp; TEXT after TEXT gets 2dp; PICTURE after
            // PICTURE gets 9dp; a type change gets 4dp; any other same-type pair keeps its current
            // margin. For example, TEXT, TEXT, PICTURE gives 6, 2, 4 dp.
            fun updateElementTopMargin(index: Int, element: EProductCardElement) {
                findViewByElement(element)?.let { view ->
                    val layoutParams = view.layoutParams
                    if (layoutParams is MarginLayoutParams) {
                        // 这里参考的是 lastViewElement, 而不是view.topMargin
                        val type = lastViewElement?.type
                        layoutParams.topMargin = when {
                            index == 0 -> {
                                if (element.type == ECardElementType.TEXT) 6f.dp2px() else 9f.dp2px()
                            }
                            element.type == ECardElementType.TEXT && element.type == type -> 2f.dp2px()
                            element.type == ECardElementType.PICTURE && element.type == type -> 9f.dp2px()
                            else -> {
                                if (element.type == type) layoutParams.topMargin else 4f.dp2px()
                            }
                        }
                        view.layoutParams = layoutParams
                    }
                }
            }


            // lastViewElement advances even for hidden elements or ones without a view, so they
            // still count as the previous element. Elements absent from the list keep their
            // margins.
            info.elementViewList.forEachIndexed { index, element ->
                updateElementTopMargin(index, element)
                lastViewElement = element
            }
        }
    }

    /**
     * Items are copied into a new mutable list for BaseQuickAdapter, so later changes to
     * info.imgList do not reach this adapter.
     */
    inner class InnerMainAdapter(
        val dataList: List<ProductColorImageInfo>,
        val mainInfo: ProductViewInfo?,
        val layoutResId: Int = R.layout.item_product_image_layout
    ) :
        BaseQuickAdapter<ProductColorImageInfo, BaseViewHolder>(layoutResId, dataList.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: ProductColorImageInfo) {
            holder.getViewOrNull<ImageView>(R.id.iv_img)?.let {
                // Only page 0 of an item with an atmosphereBox gets the combined load with the
                // shape-matched atmosphere URL; every other page loads its own URL alone.
                if (holder.absoluteAdapterPosition == 0 && mainInfo?.atmosphereBox != null) {
                    val imgUrl = mainInfo.atmosphereBox?.square.let { square ->
                        if (mainInfo.shape == ProductPhotoHelper.PictureShapeEnum.RECTANGLE) {
                            mainInfo.atmosphereBox?.rectangle
                        } else {
                            square
                        }
                    }
                    ProductPhotoHelper.loadCombineBitmap(
                        it,
                        item.imgUrl,
                        imgUrl,
                        EImagePlaceholder.SMALL_LOGO_PH,
                        mainInfo.shape,
                        ImageView.ScaleType.CENTER_CROP
                    )
                } else {
                    it.loadBitmap(item.imgUrl, EImagePlaceholder.SMALL_LOGO_PH)
                }
            }
        }


    }

    /**
     * The handler is static, so it receives the SKU adapter, the info and the card binding
     * explicitly.
     */
    companion object {
        /** A colour's tap selects it and turns the card's pager to its picture. */
        @JvmStatic
        fun handleSkuColorItemClick(adapter: ProductInnerSkuColorAdapter, info: ProductViewInfo, binding: ViewProductCardBinding,
                                    baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The tapped SKU is the apply receiver, so the bare selected and imagePosition names
            // below refer to it.
            adapter.getItemOrNull(position)?.apply {
                // This is the first selected SKU before the tap; tapping it again changes nothing,
                // and any later selected duplicates are not cleared.
                val originIndex = adapter.data.indexOfFirst { it.selected }
                if (position == originIndex) { // 未变化，什么都不做
                    return@apply
                }
                // sku变了，需要联动更新主图片（viewPage2）
                info.hasChangedSku = true
                selected = true
                adapter.notifyItemChanged(position)
                if (originIndex in 0 until (adapter.data.size)) {
                    adapter.data.getOrNull(originIndex)?.apply {
                        selected = false
                    }
                    adapter.notifyItemChanged(originIndex)
                }
                // 需要刷新viewPage2 的数据：
                val imgPosition = info.imgList.indexOfFirst {
                    it.position == imagePosition
                }
                if (imgPosition in 0 until info.imgList.size) {
                    info.currMainImagePosition = imgPosition
                    binding.ivProduct.setCurrentItem(imgPosition, false)
                }
            }
        }
    }
}
