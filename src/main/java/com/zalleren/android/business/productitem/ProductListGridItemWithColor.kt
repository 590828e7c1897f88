/*
 * Binds one product into a grid cell made of an image pager, an optional strip of colour swatches,
 * labels, price, rating and quick add-to-cart, and renders the pager pages through the nested
 * InnerPagerAdapter. Both the swatch strip and the pager change the selected flags of item.skus
 * and keep each other in step. The click handler and add-to-cart read those flags to build the sku
 * map they pass on. bindProduct must be called again for each product; it replaces the listeners
 * and the page callback left by an earlier bind of the same view. A stored boolean flag controls a
 * one-time swipe hint that is shown on the first grid cell.
 */
package com.zalleren.android.business.productitem

import android.annotation.SuppressLint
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
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.SenseHorizonMoveLinearLayout
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.FileUtil

/**
 * 带颜色选项 Grid 类型商品item
 *
 */
class ProductListGridItemWithColor @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Used as the pager's offscreenPageLimit. The literal 5 in the arrow check and in
     * scrollSkuListForward is a separate value, not this field.
     */
    private val DEFAULT_LOAD_SIZE = 5

    // 标签位置 -> 标签视图
    private val labelViews = hashMapOf<Int, AppCompatImageView>()

    /**
     * Inflates the cell layout into this FrameLayout and caches the label image views under the
     * integer keys that ProductTagsHelper.handleProductTags receives on every bind.
     */
    init {
        inflate(context, R.layout.item_grid_sku_product_image_bind, this)

        labelViews[1] =
            findViewById(R.id.ivTopLabel)

        labelViews[2] =
            findViewById(R.id.ivRightTopLabel)

        labelViews[8] =
            findViewById(R.id.ivBottomLabel)

        labelViews[6] =
            findViewById(R.id.ivBottomOfNameLabelB)

        labelViews[7] =
            findViewById(R.id.ivTopLabel2)

    }

    /**
     * Computed on first use, which is during the first bindProduct, and reused for every later
     * bind of this view.
     */
    private val productItemWidth by lazy {
        context.productItemWidthOf()
    }

    // 当前绑定商品的图片切换回调
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // 收藏操作回调，参数为商品id和当前收藏状态
    private var onFavoriteClick: (String, Boolean?) -> Unit = { _, _ -> }

    // 添加购物车回调
    private var onAddCartClick: ((String, Map<String, String>?) -> Unit)? = null

    fun setOnFavoriteClick(click: (String, Boolean?) -> Unit) {
        onFavoriteClick = click
    }

    /**
     * The add-cart callback stays null until this is called, and onAddCartButtonClick skips the
     * call while it is null.
     */
    fun setOnAddCartClick(click: (String, Map<String, String>?) -> Unit) {
        onAddCartClick = click
    }

    /**
     * Each call replaces the click listener, the scroll listeners, the page callback and both
     * adapters, so a recycled view keeps no handler from the product it showed before.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindProduct(
        position: Int,
        item: ProductItemEntity,
        click: (SearchProductItemParams) -> Unit, // 商品点击
        isShowShipIn24hrs: Boolean, // 是否显示 24hrs标签
        left: Boolean,
        isDifferentShape: Boolean // 方图时是否使用长图比例
    ) {
        // region 点击事件
        setOnClickListener(object : ReportOnClickListener() {
            // Opens with super.onClick, then reports the sku currently marked selected, or
            // item.defaultSku when no sku is selected.
            override fun onClick(v: View?) {
                super.onClick(v)

                // 如果有颜色变化选择颜色, 默认为类目商品 defaultSku
                var defaultSku = item.defaultSku
                // If more than one sku is flagged, the last one wins. A null skuId or valueId
                // becomes an empty string in the map.
                item.skus?.forEach {
                    if (it.selected) defaultSku = mapOf((it.skuId ?: "") to (it.valueId ?: ""))
                }

                click(
                    SearchProductItemParams(
                        position = position,
                        productId = item.productId,
                        defaultSku = defaultSku,
                    )
                )
            }
        })

        val cover = findViewById<ConstraintLayout>(R.id.clProductCover)
        val vpProductCover = findViewById<ViewPager2>(R.id.vpProductCover)
        val rvSkuColor = findViewById<RecyclerView>(R.id.rvSkuColor)
        // 更多提示
        val llSwipeHint = findViewById<SenseHorizonMoveLinearLayout>(R.id.llSwipeHint)
        val swipeHintCountDown = findViewById<LightningCountingView>(R.id.swipeHintCountDown)
        // rvSkuColor右侧箭头, 用于展示更多sku
        val flRightArrow = findViewById<FrameLayout>(R.id.flRightArrow)
        // 快速加车按钮
        val ivFastAddToCart = findViewById<LitbIconView>(com.miniinthebox.android.R.id.ivFastAddToCart)
        // discount标签
        val llDiscount = findViewById<RelativeLayout>(com.miniinthebox.android.R.id.llDiscount)


        // 首次进入且第一个商品有多张图时展示滑动提示
        val isFirstEntry =
            FileUtil.loadBoolean(SP_KEY_FIRST_ENTER_SKU_WITH_COLOR, true) && position == 0 && left && item.productImgList?.size ?: 0 > 1

        // The hint shows only when the stored flag is still true (it defaults to true when unset),
        // the cell is at position 0 in the left column, and the product has more than one image.
        // For example, a cell at position 0 with two images shows it until the flag is saved as
        // false.
        llSwipeHint.visibility =
            if (isFirstEntry) View.VISIBLE else View.GONE
        // A horizontal move or a tap hides the hint and saves the flag as false, so no later bind
        // shows it again.
        llSwipeHint.setOnHorizonMoveCallback {
            hideSwipeHint(llSwipeHint)
        }
        llSwipeHint.setOnClickListener { hideSwipeHint(llSwipeHint) }

        // load 计时器数据，设置展示在用户第一次展示该gesture提示的两分钟
        // 当两分钟后，会隐藏该gesture
        if (llSwipeHint.visibility == View.VISIBLE) {

            try {
                // Two minutes from now, which is 120000 ms.
                val endDate = System.currentTimeMillis() + 2 * 60 * 1000L
                if (endDate > System.currentTimeMillis()) {
                    // When the countdown callback reports false, the hint is hidden and the flag
                    // is saved, the same as a manual dismiss.
                    swipeHintCountDown.setCountingSeconds(
                        endTime = endDate,
                        leftText = "",
                        callback = {
                            if (!it) {
                                llSwipeHint.visibility = View.GONE
                                FileUtil.saveBoolean(SP_KEY_FIRST_ENTER_SKU_WITH_COLOR, false)
                            }
                        }
                    )
                }
            } catch (e: Throwable) {
                // A failure while setting up the countdown is only printed, and the rest of the
                // bind still runs.
                e.printStackTrace()
            }
        }



        val ratingBar = findViewById<AppCompatRatingBar>(com.miniinthebox.android.R.id.rating)

        // region sku 颜色图动态计算展示分支

        val isAllUrlEmpty = item.skus?.all { TextUtils.isEmpty(it.skuImg) } == true
        val isAllValueUrlEmpty = item.skus?.all { it.skuValueImage.isNullOrEmpty() } == true
        // The sku strip is shown only when every sku lacks skuImg, or else when every sku lacks
        // skuValueImage. The first case takes priority and uses the value image, the second the
        // color image. When skus is null, all() is never reached, both flags are false, and the
        // strip is hidden.
        val isShowSku = when {
            isAllUrlEmpty -> {
                applyDefaultSelection(item, false)
                true
            }

            isAllValueUrlEmpty -> {
                applyDefaultSelection(item, true)
                true
            }

            else -> {
                false
            }
        }
        // 根据 sku 图片情况决定展示方式，不满足条件时不展示 sku 列表

        val skuSize = item.skus?.size ?: 0

        // 只有一个 sku 或不满足条件时隐藏 sku 列表
        rvSkuColor.isGone = skuSize <= 1 || !isShowSku

        // Checks only once scrolling has stopped. For example, with skuSize 8 and last visible
        // position 7 the arrow is hidden. If the layout manager is not a LinearLayoutManager, the
        // null result never equals skuSize - 1, so the arrow stays visible.
        val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 都不滚动才判断是否展示，成功率高点
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        (rvSkuColor.layoutManager as? LinearLayoutManager)
                    // 如果看不到最后一个，展示滑动标识
                    flRightArrow.visibility =
                        if (layoutManager?.findLastVisibleItemPosition() == skuSize - 1) View.GONE else View.VISIBLE
                }
            }
        }

        // The view is recycled, so without clearing, listeners from earlier binds would build up
        // and act on an older skuSize.
        rvSkuColor.clearOnScrollListeners()
        rvSkuColor.addOnScrollListener(scrollListener)

        // 如果超过 5 个 sku，展示滑动标识
        flRightArrow.visibility =
            if (skuSize > 5 && !rvSkuColor.isGone) View.VISIBLE else View.GONE
        // Each tap moves the strip five swatches further along, using scrollSkuListForward.
        flRightArrow.setOnClickListener { scrollSkuListForward(recyclerView = rvSkuColor) }

        // endregion

        // region 设置图片宽高比例
        val shape = item.mainImageInfo?.typeShapeEnum ?: "SQUARE"
        // Sets the cover height from the cell width. With a width of 360, SQUARE gives 375, or 481
        // when isDifferentShape is set, and RECTANGLE gives 481 (360 / 0.747, truncated). Any
        // other shape keeps the size from the previous bind. The cast requires the cover's layout
        // params to be FrameLayout.LayoutParams.
        when (shape) {
            "SQUARE" -> {
                val height =
                    if (isDifferentShape) productItemWidth.div(0.747)
                    else productItemWidth.div(0.96)

                cover.layoutParams =
                    cover.layoutParams.also {
                        (it as FrameLayout.LayoutParams).height = height.toInt()
                        (it).width = productItemWidth
                    }
            }

            "RECTANGLE" -> {
                val height = productItemWidth.div(0.747)
                cover.layoutParams =
                    cover.layoutParams.also {
                        (it as FrameLayout.LayoutParams).height = height.toInt()
                        (it).width = productItemWidth
                    }
            }
        }
        // endregion

        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // The position parameter here is the pager page, not the grid position of bindProduct.
            // The method finds the first sku whose imagePosition equals the position field of the
            // image on that page, makes it the only selected sku, scrolls the strip to it and
            // redraws the strip. If no sku matches, nothing changes.
            override fun onPageSelected(position: Int) {
                if (rvSkuColor.isGone) return

                // 根据滑动的位置获取要展示在第一个位置的SkuColor信息
                val index = item.skus?.indexOfFirst {
                    val adapter = (vpProductCover?.adapter as InnerPagerAdapter?)
                    val info = adapter?.getItemOrNull(position)
                    adapter != null
                    && info != null
                    && it.imagePosition == info.position
                }?: -1

                // An index of -1, meaning no match, fails this range check.
                if (index in 0 until skuSize) {
                    // 已选swatch置为false
                    item.skus?.forEach { it.selected = false }
                    // 设置将要滚到当前项的swatch的selected为true
                    item.skus?.get(index)?.selected = true
                    rvSkuColor?.smoothScrollToPosition(index)
                    rvSkuColor.adapter?.notifyDataSetChanged()
                }
            }
        }

        // The callback registered by an earlier bind is kept in a field and removed here before
        // the new one is stored, so a recycled view keeps only the current product's callback.
        pageChangeCallback?.let { vpProductCover.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = onPageChangeCallback

        // 填充新图片, 没有图片时使用主图
        var dataList = item.productImgList
        // A product without a gallery gets a single page built from its main image URL and shape.
        if (dataList.isNullOrEmpty()) {
            dataList = mutableListOf<ProductColorImageInfo>().also {
                it.add(ProductColorImageInfo().also { info ->
                    info.imgUrl = item.mainImageInfo?.imgUrl
                    info.typeShapeEnum = item.mainImageInfo?.typeShapeEnum
                })
            }
        }

        if (dataList.isNotEmpty()) {

            // Only the first page carries the atmosphere frame. Every page takes the main image's
            // shape, so InnerPagerAdapter chooses the same mask type for all of them.
            dataList.forEachIndexed { index, colorImage ->
                if (index == 0) colorImage.atmosphereBox = item.atmosphereBox
                colorImage.typeShapeEnum = item.mainImageInfo?.typeShapeEnum
            }


            // 设置预加载数量
            vpProductCover.offscreenPageLimit = DEFAULT_LOAD_SIZE

            // The adapter gets a new list holding the same image objects. Tapping a page calls
            // performClick, which runs the cell's click listener set at the top of bindProduct.
            vpProductCover.adapter = InnerPagerAdapter(dataList.toMutableList()).also {
                it.setOnItemClickListener { _, _, _ ->
                    performClick()
                }
            }

            // 恢复当前图片位置 & 滑动到选中的swatch
            val selectedSwatch = item.skus?.firstOrNull { it.selected }
            // Restores the pager to the first image tied to the selected swatch, for example after
            // applyDefaultSelection marked the default sku.
            if (selectedSwatch != null) {
                // 算出当前选中swatch显示第一个的位置
                val itemIndex = (dataList.indexOfFirst { it.position == selectedSwatch.imagePosition })
                // This jump happens before the new callback is registered, so it does not fire
                // onPageSelected and the current selection stays as it is.
                vpProductCover.setCurrentItem(itemIndex,false)
                selectedSwatch.let { selectedSkuColor ->
                    val index = item.skus?.indexOf(selectedSkuColor) ?: -1
                    if (index != -1 && index < skuSize) {
                        rvSkuColor.layoutManager?.scrollToPosition(index)
                    }
                }
            }


            // 延迟注册切换图片的回调
            postDelayed({
                // The identity check drops this registration if the view was rebound within the
                // 300 ms, because the field then holds a newer callback.
                if (pageChangeCallback === onPageChangeCallback) {
                    vpProductCover.registerOnPageChangeCallback(onPageChangeCallback)
                }
            }, 300)

        }

        // 设置sku列表数据, 没有sku数据时清空
        if (!item.skus.isNullOrEmpty()) {
            // Tapping a swatch makes it the only selected sku, redraws the strip, and jumps the
            // pager without animation to the first image whose position equals the swatch's
            // imagePosition. Once the page callback is registered, that jump triggers
            // onPageSelected, which applies the same selection again.
            val skuColorAdapter = ProductListSkuColorAdapter().also { adapter ->
                adapter.setNewInstance(item.skus?.toMutableList())
                adapter.setOnItemSelected { skuColorInfo ->
                    // 已选swatch置为false
                    item.skus?.forEach { it.selected = false }
                    // 设置当前项的swatch的selected为true
                    skuColorInfo.selected = true
                    adapter.notifyDataSetChanged()
                    // 滚动到第一个匹配项目
                    val index = dataList.indexOfFirst { it.position == skuColorInfo.imagePosition }
                    // Stays on the current page when no image matches the swatch.
                    if (index in dataList.indices) vpProductCover.setCurrentItem(
                        index, false
                    )
                }
            }

            rvSkuColor.adapter = skuColorAdapter
            // A new horizontal, non-reversed layout manager is created on every bind that has
            // skus.
            rvSkuColor.layoutManager =
                LinearLayoutManager(
                    rvSkuColor.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
        } else {
            // Removes the previous product's swatches when this product has none.
            rvSkuColor.adapter = null
        }
        // region product本身标签处理
        with(ProductTagsHelper) {
            // Shows or hides each cached label view from productTagsV2, and then sets the new-user
            // price styling on the price text.
            handleProductTags(labelViews, item.productTagsV2)

            // 新用户价格展示
            handleNewUserPriceView(
                findViewById<TextView>(com.miniinthebox.android.R.id.tvProductPrice),
                item.productTagsV2
            )
        }
        // endregion

        // region 收藏
        val collectImageView = findViewById<ImageView>(R.id.ivCollectGoods)
        // Only an explicit true shows the selected icon. Both null and false show the outline
        // icon.
        if (item.favourite == true) {
            collectImageView.setImageResource(R.drawable.product_ic_favorite_selected)
        } else {
            collectImageView.setImageResource(R.drawable.vector_favorite_color_333)
        }

        // The click handler is attached, but the container is hidden on every bind.
        findViewById<LinearLayout>(R.id.llCollectGoods).apply {
            setOnClickListener {
                // 收藏
                onFavoriteButtonClick(item)
            }

            isVisible = false
        }
        // endregion

        // region 加车
        ivFastAddToCart.isVisible = true
        // The drawable made by createRectShape becomes the background of the add-to-cart button.
        val shadowDrawable =
            context.createRectShape(R.color.white, 14, strokeColor = R.color.color_999999,
                strokePixel = 1.dp
            )
        ivFastAddToCart.apply {
            isVisible = true
            setIcon(R.string.icon_favorite_add_cart)
            setIconSize(20f)
            setIconColor(ContextCompat.getColor(context, R.color.color_333333))
            background = shadowDrawable
            gravity = Gravity.CENTER
            // Sends the product id and the selected sku map to the registered add-cart callback.
            setOnClickListener {
                onAddCartButtonClick(item)
            }
        }
        // endregion

        // region 价格
        findViewById<AppCompatTextView>(R.id.tvProductPrice)?.text = item.salePriceDesc
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text = item.originalPriceDesc

        // The discount badge starts hidden and only setDiscount can show it again. That call
        // happens only when the product has a title.
        llDiscount.visibility = View.GONE

        // 闪购价 商品赋值
        val isLightningDeal = (item.title?.countdownToEnd ?: 0L) > 0L
        // A lightning deal is one with countdownToEnd above zero. With no title, the deal flag is
        // false and the badge stays hidden.
        if (item.title != null) {
            setDiscount(item.offNum, llDiscount, isLightningDeal)
        }

        // 闪购价格样式
        with(ProductTagsHelper) {
            handleFlashSalePriceView(findViewById<AppCompatTextView>(R.id.tvProductPrice), isLightningDeal)
        }

        // The struck-through original price shows only when it differs from the sale price and the
        // product is not a lightning deal.
        findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.isVisible =
            item.originalPrice != item.salePrice && !isLightningDeal

        ratingBar.rating = item.reviewAvgRating ?: 0f
        // A rating of 4.5f displays as "4.5". A null rating falls back to the Int 0 and displays
        // as "0".
        findViewById<AppCompatTextView>(R.id.ratingDesc)?.text = (item.reviewAvgRating ?: 0).toString()

        // The rating row is shown only for a rating above zero. A null rating and a rating of 0
        // both hide it.
        if (item.reviewAvgRating != null) {
            if ((item.reviewAvgRating ?: 0f) > 0f) {
                findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.VISIBLE
                ratingBar.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llRating).visibility = View.VISIBLE
            } else {
                findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.GONE
                ratingBar.visibility = View.GONE
                findViewById<LinearLayout>(R.id.llRating).visibility = View.GONE
            }
        } else {
            findViewById<AppCompatTextView>(R.id.ratingDesc).visibility = View.GONE
            ratingBar.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRating).visibility = View.GONE
        }
    }
    // endregion


    private fun applyDefaultSelection(
        item: ProductItemEntity,
        isColor: Boolean,
    ) {
        // Chooses which image each swatch shows, then marks as selected the sku whose id pair
        // equals the first entry of defaultSku. For example, defaultSku {"s1" to "v2"} selects
        // only the sku with skuId "s1" and valueId "v2". When defaultSku is null or empty, both
        // sides compare as null, so only a sku whose skuId and valueId are both null is selected.
        item.skus?.forEach { skuColor ->
            skuColor.showImage =
                if (isColor) skuColor.showSkuColorImage
                else skuColor.showSkuValueImage
            skuColor.selected = item.defaultSku?.keys?.firstOrNull() == skuColor.skuId
                    && item.defaultSku?.values?.firstOrNull() == skuColor.valueId
        }
    }

    /**
     * Moves to five places past the first visible swatch, for example from first visible 2 to
     * target 7. The first visible position counts as 0 when the layout manager is not linear.
     * Every call reuses the single scroller field.
     */
    private fun scrollSkuListForward(recyclerView: RecyclerView) {
        val targetPosition =
            ((recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                ?: 0) + 5
        // 只负责设置目标位置
        scroller.targetPosition = targetPosition
        // 将平滑滚动委托给 LayoutManager，它会调用我们设置的位置
        recyclerView.layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * The product id goes through toString(), so a null id is sent as "null". Add-to-cart sends an
     * empty string instead. The favourite click is reported after the callback runs.
     */
    private fun onFavoriteButtonClick(item: ProductItemEntity) {
        onFavoriteClick(
            item.productId.toString(),
            item.favourite
        )
        ReportUtils.sendReportEvent(
            ReportUtils.createCategoryGridFavoriteClickEvent(item.productId.toString()),
            ECtrLogAction.CLICK)
    }

    /**
     * Uses the same rule as the cell click: the last selected sku wins, and the product's
     * defaultSku is used when no sku is selected.
     */
    private fun onAddCartButtonClick(item: ProductItemEntity) {
        // 如果有颜色变化选择颜色, 默认为类目商品 defaultSku
        var defaultSku = item.defaultSku
        item.skus?.forEach { itColor ->
            if (itColor.selected)
                defaultSku = mapOf(
                    (itColor.skuId ?: "") to (itColor.valueId ?: "")
                )
        }
        // A null product id is sent as an empty string.
        onAddCartClick?.invoke(
            item.productId ?: "",
            defaultSku
        )
    }

    // region 商品图片适配器
    class InnerPagerAdapter(
        dataList: MutableList<ProductColorImageInfo>,
        @LayoutRes layoutResId: Int = R.layout.fragment_main_image,
    ) : BaseQuickAdapter<ProductColorImageInfo, BaseViewHolder>(
        layoutResId, dataList
    ) {

        /**
         * Pages with an atmosphere frame are drawn through loadCombineBitmap, using the square
         * mask, or the rectangle mask when the shape is RECTANGLE. Other pages load the image URL
         * directly. Both paths use centre crop and the small-logo placeholder.
         */
        override fun convert(holder: BaseViewHolder, item: ProductColorImageInfo) {

            if (item.atmosphereBox != null) { // 有氛围框时合成图片
                var shapeEnum = ProductPhotoHelper.PictureShapeEnum.SQUARE
                var originalMask = item.atmosphereBox?.square
                // 默认为方图，长方图则修改类型为RECTANGLE
                if (item.typeShapeEnum == "RECTANGLE") {
                    shapeEnum = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
                    originalMask = item.atmosphereBox?.rectangle
                }
                holder.getViewOrNull<ImageView>(R.id.ivMainImageCover)?.let {
                    ProductPhotoHelper.loadCombineBitmap(
                        view = it,
                        imgUrl = item.imgUrl,
                        frameUrl = originalMask,
                        holderType = EImagePlaceholder.SMALL_LOGO_PH,
                        shapeType = shapeEnum,
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    )
                }

            } else {
                holder.getViewOrNull<ImageView>(R.id.ivMainImageCover)?.let {
                    it.loadBitmap(
                        imgUrl = item.imgUrl,
                        placeholder = EImagePlaceholder.SMALL_LOGO_PH,
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                    )
                }
            }

        }
    }

    // endregion

    private val scroller = object : LinearSmoothScroller(context) {
        // SNAP_TO_START lines the target swatch up with the start edge of the strip, so the
        // forward scroll leaves it as the first visible item.
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    companion object {
        private const val SP_KEY_FIRST_ENTER_SKU_WITH_COLOR = "first_enter_sku_with_color"

        /**
         * Hides the hint and saves the flag as false, so no later bind of any cell shows the hint
         * again.
         */
        @JvmStatic
        fun hideSwipeHint(llSwipeHint: SenseHorizonMoveLinearLayout, view: View? = null) {
            llSwipeHint.visibility = View.GONE
            // 引导已展示过，不再展示
            FileUtil.saveBoolean(SP_KEY_FIRST_ENTER_SKU_WITH_COLOR, false)

        }
    }
}
