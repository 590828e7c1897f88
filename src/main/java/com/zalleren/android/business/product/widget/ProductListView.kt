/*
 * Inflates a product card into this frame and fills it from a ProductViewInfo: the main image with
 * an atmosphere overlay, title, optional color SKU strip, tags, rating, styled price, favorite
 * state and the top margins between stacked elements. bindData does all of this in one pass. Its
 * local refresh function is captured by the SKU click handler in the companion, which moves the
 * selected flag between SKU items, stores the matching image index in info.currMainImagePosition
 * and calls refresh again. The margin pass runs last and walks info.elementViewList in order,
 * carrying the previous element in lastViewElement.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalleren.android.R
import com.zalleren.android.business.listing.common.ProductStyleManager
import com.zalleren.android.business.product.beans.ProductViewInfo
import com.zalleren.android.business.product.common.ECardElementType
import com.zalleren.android.business.product.common.EProductCardElement
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.databinding.ViewProductListBinding
import com.zalleren.android.util.AppUtil

class ProductListView (
    val ctx: Context,
    val attrs: AttributeSet? = null
) :FrameLayout(ctx, attrs) {
    /**
     * Set once in init; every later access goes through a safe call, so bindData does nothing if
     * it is null.
     */
    private var viewBinding: ViewProductListBinding? = null

    init {
        // Passing this with attachToParent true makes the inflated layout a child of this frame.
        viewBinding = ViewProductListBinding.inflate(LayoutInflater.from(ctx), this, true)
    }

    /**
     * Visibility, margins and listeners are reset or reassigned on each call, so the same view can
     * be rebound with different info.
     */
    fun bindData(info: ProductViewInfo) {
        viewBinding?.run {
            (cvProduct.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                //使用大图还是小图
                this.dimensionRatio = info.shape.ratio
            }
            // Picks the image URL. Category cards with images use the SKU-driven index when
            // showSku is set, and the first image otherwise. Other cards use mainImageInfo.
            // Example: showSku with currMainImagePosition 2 and three images gives the third URL,
            // and an index past the end gives null.
            fun refresh() {
                val imgUrl = if (info.isCategory && info.imgList.isNotEmpty()) {
                    if (info.showSku) {
                        info.imgList.getOrNull(info.currMainImagePosition)?.imgUrl
                    } else {
                        info.imgList.firstOrNull()?.imgUrl
                    }
                } else {
                    info.mainImageInfo?.imgUrl
                }
                // Only RECTANGLE uses the rectangle box variant; every other shape gets the square
                // one.
                val atmosphereBox = (if (info.shape === ProductPhotoHelper.PictureShapeEnum.RECTANGLE) {
                    info.atmosphereBox?.rectangle
                } else {
                    info.atmosphereBox?.square
                })
                //设置大气盒
                ProductPhotoHelper.loadCombineBitmap(
                    ivProduct, imgUrl, atmosphereBox,
                    holderType = EImagePlaceholder.BOX_LOGO_PH, shapeType = info.shape)
            }
            // Runs once now. The SKU click handler calls it again later, which reloads only the
            // image.
            refresh()
            tvTitle.visibility = if (AppUtil.isEmptyString(info.productName)) View.GONE else View.VISIBLE
            tvTitle.text = info.productName
            //展示颜色SKU或标题下方标签时，标题只显示一行
            val hasTopLabel6 =
                info.showSku || info.productTagList?.firstOrNull { it.displayPosition == 6 }?.url.isNullOrBlank().not()
            tvTitle.maxLines = if(hasTopLabel6) 1 else 2

            llSkuContainer.visibility = if (info.showSku) View.VISIBLE else View.GONE
            if (info.showSku) {
                val rvColorSku = rvColorSku
                rvColorSku.setItemViewCacheSize(10)
                val colorSkuAdapter =
                    ProductInnerSkuColorAdapter(info.colorSkuList).apply {
                        this.animationEnable = false
                        // The adapter itself is passed as the typed adapter, and the listener's
                        // adapter as the base adapter.
                        setOnItemClickListener { adapter, view, position ->
                            handleSkuColorClick(
                                this,
                                info,
                                { refresh() },
                                adapter,
                                view,
                                position
                            )
                        }
                    }
                rvColorSku.adapter = colorSkuAdapter
                // Clearing first stops a recycled view from piling up one scroll listener per
                // bind.
                rvColorSku.clearOnScrollListeners()
                // The arrow only matters when there are more colors than the default visible
                // count. Otherwise no listener is added and the arrow stays invisible.
                if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku) {
                    rvColorSku.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            (rvColorSku.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                                ivSkuMore.visibility =
                                    if (layoutManager.findLastCompletelyVisibleItemPosition() == info.colorSkuList.lastIndex)
                                        View.INVISIBLE
                                    else
                                        View.VISIBLE
                            }
                        }
                    })
                }
                // Starts invisible; the checks below may show it.
                ivSkuMore.visibility = View.INVISIBLE
                //滚动到选中的位置
                val selectIndex =
                    info.colorSkuList.indexOfFirst { it.selected }
                if (selectIndex >= 0) {
                    if (selectIndex < info.colorSkuList.size)
                        rvColorSku.scrollToPosition(selectIndex)
                    //如果选中的位置不在最末，显示右边箭头
                    if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku &&
                        selectIndex != info.colorSkuList.lastIndex
                    ) {
                        ivSkuMore.visibility = View.VISIBLE
                    }
                } else if (info.colorSkuList.size > ProductStyleManager.defaultSizeOfColorSku) {
                    ivSkuMore.visibility = View.VISIBLE
                }
            }
            //把标签映射到布局中对应的View
            ProductTagsHelper.handleProductTags(mapOf(
                1 to ivTopLabel,
                7 to ivTopLabel2,
                8 to ivBottomLabel,
                6 to ivBottomOfNameLabel), info.productTagList)

            // The rating box wraps its content only for a square card with SKUs. In every other
            // case its height is 0. The params object is changed in place.
            flRating.layoutParams?.apply {
                height = if (info.showSku&&info.shape== ProductPhotoHelper.PictureShapeEnum.SQUARE){
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }else{
                    0
                }
            }
            if (info.score != null) {
                llRating.visibility = View.VISIBLE
                // info.score is read twice after the null check. The !! relies on it not changing
                // in between.
                rating.rating = info.score!!
                ratingDesc.text = info.score.toString()
            } else {
                llRating.visibility = View.GONE
            }
            // Both views are hidden first, so only the matching price branch below shows them
            // again.
            tvLinePrice.visibility = View.GONE
            tvPriceDropLabel.visibility = View.GONE
            tvPrice.text = info.price
            tvPrice.paint?.apply {
                // Filling and stroking with a 0.8px stroke thickens the glyphs, giving a faux-bold
                // price.
                this.style = Paint.Style.FILL_AND_STROKE
                this.strokeWidth = 0.8f
            }
            // New-user and flash prices leave styling to ProductTagsHelper. Crossed and normal
            // prices set the text color here.
            when (info.priceType) {
                ProductViewInfo.ProductPriceEnum.NEW_USER_PRICE -> {
                    ProductTagsHelper.handleNewUserPriceView(tvPrice,info.productTagList)
                    tvLinePrice.visibility = View.VISIBLE
                    tvLinePrice.text = info.lastPrice
                }
                ProductViewInfo.ProductPriceEnum.FLASH_PRICE -> {
                    tvPriceDropLabel.visibility = View.VISIBLE
                    ProductTagsHelper.handleFlashSalePriceView(tvPrice, true)
                    tvPriceDropLabel.text = info.discount
                }
                ProductViewInfo.ProductPriceEnum.CROSSED_PRICE -> {
                    tvPrice.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
                    tvLinePrice.visibility = View.VISIBLE
                    tvLinePrice.text = info.lastPrice
                }
                ProductViewInfo.ProductPriceEnum.NORMAL -> {
                    tvPrice.setTextColor(ContextCompat.getColor(context,R.color.color_333333))
                }
            }
            btnFavorite.isSelected = info.isFavorite
            // Starts at TITLE, so the first adjusted element is compared against a text element.
            var lastViewElement: EProductCardElement = EProductCardElement.TITLE
            /**
             * 根据UI的排布，动态调整下一个View和上一个View之间的距离
             * 如果下一个View是文本且上一个View是文本 Margin = 2DP
             * 如果下一个View是文本且上一个View不是文本 Margin = 4DP
             * 如果下一个View是图片且上一个也是图片 Margin = 7DP
             * 如果下一个View是图片且上一个View不是图片 Margin = 4DP
             */
            fun updateElementTopMargin(index: Int, nextViewElement: EProductCardElement) {
                // The when cases are checked in order. Text after text gets 2dp. A picture gets
                // 7dp after a picture and 4dp after anything else. Text after a non-text element
                // gets 4dp. Anything else keeps its margin. Elements with no mapped view are
                // skipped here.
                findViewByElement(nextViewElement)
                    ?.apply {
                        this.layoutParams?.apply {
                            if (this is ViewGroup.MarginLayoutParams) {
                                topMargin = when {
                                    nextViewElement.type==ECardElementType.TEXT&&nextViewElement.type==lastViewElement?.type -> {
                                        dp2px(2f)
                                    }
                                    nextViewElement.type==ECardElementType.PICTURE-> {
                                        if (nextViewElement.type == lastViewElement?.type) dp2px(7f) else dp2px(4f)
                                    }
                                    nextViewElement.type!=lastViewElement?.type -> dp2px(4f)
                                    else -> this.topMargin
                                }
                                // Assigning the params back makes the view request a layout, so
                                // the new margin takes effect.
                                layoutParams = this
                            }
                        }
                    }
            }

            // A null list leaves the margins from the previous bind unchanged.
            info.elementViewList?.let { elementList ->
                var nextViewElement: EProductCardElement
                //不修改title和score margin
                elementList.filter { it !in arrayOf(EProductCardElement.TITLE, EProductCardElement.SCORE) }
                    .forEachIndexed { index, eProductCardElement ->
                        nextViewElement = eProductCardElement
                        updateElementTopMargin(index, nextViewElement)
                        // This is updated even when the element had no view, so that element still
                        // sets the next one's margin.
                        lastViewElement = nextViewElement
                    }
            }
        }
    }

    /**
     * Converts dp to pixels and truncates. Example: 2dp at density 2.75 is 5.5, which gives 5.
     */
    private fun dp2px(f: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, f, context.resources.displayMetrics
    ).toInt()

    /**
     * Only four elements map to views. Any other element returns null and is ignored by the margin
     * pass.
     */
    private fun findViewByElement(nextViewElement: EProductCardElement): View? {
        val v = when(nextViewElement) {
            EProductCardElement.TITLE -> viewBinding?.tvTitle
            EProductCardElement.COLOR_SKU -> viewBinding?.llSkuContainer
            EProductCardElement.LABEL -> viewBinding?.ivBottomOfNameLabel
            EProductCardElement.PRICE_CONTAINER -> viewBinding?.llPriceContainer
            else -> null
        }
        return v
    }

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method.
         */
        @JvmStatic
        fun handleSkuColorClick(
            adapter: ProductInnerSkuColorAdapter,
            info: ProductViewInfo,
            refreshMainImage: () -> Unit,
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // A position outside the adapter's data yields null and the click is ignored.
            adapter.getItemOrNull(position)?.let { clickedSkuItem ->
                val oldSelectIndex =
                    adapter.data.indexOfFirst { it.selected }
                // Clicking the already selected color changes nothing and does not refresh.
                if (position != oldSelectIndex) {
                    info.hasChangedSku = true
                    // The new item is marked before the old one is cleared. Both positions are
                    // notified so only those two rows redraw.
                    clickedSkuItem.selected = true
                    adapter.notifyItemChanged(position)
                    if (oldSelectIndex >= 0 && oldSelectIndex < adapter.data.size) {
                        adapter.data.getOrNull(oldSelectIndex)?.selected = false
                        adapter.notifyItemChanged(oldSelectIndex)
                    }
                    // Maps the SKU's imagePosition to an index in imgList by matching position.
                    // Example: imagePosition 4 with positions [0,2,4] gives index 2. If nothing
                    // matches, the selection still moves but the image stays.
                    val correctImageInfoPosition =
                        info.imgList.indexOfFirst { it.position == clickedSkuItem.imagePosition }
                    if (correctImageInfoPosition >= 0 && correctImageInfoPosition < info.imgList.size) {
                        info.currMainImagePosition = correctImageInfoPosition
                        refreshMainImage()
                    }
                }
            }
        }
    }
}
