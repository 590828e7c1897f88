package com.zalleren.android.business.product.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.RecommendFragment
import com.zalleren.android.business.product.getProductSizeChartUrl
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.services.ProductDealLabelModel
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductModelSize
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductNewSpecificationModel
import com.zalleren.android.business.product.services.ProductNewTag
import com.zalleren.android.business.product.services.ProductPhotosModel
import com.zalleren.android.business.product.services.ProductRelatedCategoryModel
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.product.services.ProductSellingPointModel
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.services.ProductSpecificationModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.services.ProductTitleLabelModel
import com.zalleren.android.business.product.services.ProductTopicModel
import com.zalleren.android.business.product.services.ProductViewModel
import com.zalleren.android.business.product.services.ProductYouAlsoLikeModel
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.business.product.widget.resetSkuEnable
import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.view.ExpandableTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.HorizontalRecyclerView
import com.zalleren.android.util.LitbVideoCache
import com.zalleren.android.util.ToastUtil
import tv.danmaku.ijk.media.example.activities.VideoActivity

class ProductAdapter : BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(), LoadMoreModule,
    ExpandableTextView.OnExpandListener {
    private var pInfo: ProductEntity? = null

    /**
     * The width is read once on first use and cached for the life of the adapter.
     */
    internal val screeWidth by lazy {
        AppUtil.getDisplayMetrics(context).widthPixels
    }

    private lateinit var productId: String
    private lateinit var discountClick: (link: String) -> Unit
    private lateinit var newFastToCart: (productId: String, skuNum: String, needCombineSale: String) -> Unit

    private val fragmentsMap: MutableMap<Int, RecommendFragment> = mutableMapOf()
    private var skuViewList: MutableMap<String, ProductTiledSkuLayout>? = null
    private var productIdList: MutableList<String> = mutableListOf()
    private var edmKey: String = ""
    private var hasReported: Boolean = false
    private var loadingTabsListener: (() -> Unit)? = null


    private fun bindYouAlsoLikeModel(
        holder: BaseViewHolder,
        item: ProductYouAlsoLikeModel,
        productId: String
    ) {
        val rvMilk =
            holder.getView<HorizontalRecyclerView>(R.id.bannerAlsoLike)

        val dotView =
            holder.getView<LineDotBannerIndicator>(R.id.lindPoint)
        val sensorSBStr = StringBuilder()
        val sensorABStr = StringBuilder()
        // Builds two parallel comma-joined strings from the first entry of items: 1-based
        // positions and item ids. For two items with ids 11 and 22 they become "1,2" and "11,22".
        // The trailing comma is dropped only at the last index, so a null list leaves both strings
        // empty.
        item.items?.get(0)?.let { items ->
            items.forEachIndexed { index, dataBean ->
                sensorSBStr.append("${index + 1},")
                // A null element appends the text "null" in its slot, which keeps both strings the
                // same length in entries.
                sensorABStr.append("${dataBean?.itemId},")
                if (index == items.size - 1) {
                    sensorSBStr.deleteCharAt(sensorSBStr.length - 1)
                    sensorABStr.deleteCharAt(sensorABStr.length - 1)
                }
            }
        }

        rvMilk.adapter = MightAlsoLikeAdapter(
            rvMilk.context, productId, MightAlsoLikeAdapter.Type.YMAL
        ).apply {
            setFastAddToCartV2(newFastToCart)
            setNewInstance(item.items ?: ArrayList())
        }

        val snapHelper = PagerSnapHelper()
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
        // fling listener, so the one left by an earlier bind of this recycled view must be cleared
        // first.
        rvMilk.onFlingListener = null
        snapHelper.attachToRecyclerView(rvMilk)
        val itemChangedCallBack: (Int) -> Unit = { onYouAlsoLikePageSelected(dotView, it) }
        // A listener is added on every bind, and its callback fires only when scrolling settles on
        // a snapped page.
        rvMilk.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = snapHelper.findSnapView(layoutManager) ?: return
                    // Report the snapped page so the dot indicator follows it
                    itemChangedCallBack(layoutManager.getPosition(snapView))
                }
            }
        })
        dotView.dotSize = 4f
        dotView.isDotCircle = false
        dotView.setSelectedDrawable(R.drawable.shape_product_also_like_select)
        dotView.setUnselectedDrawable(R.drawable.shape_product_also_like_unselect)

        dotView.space = 4f
        // The indicator shows one dot per entry of items and always starts on the first, matching
        // the snap position after a fresh adapter is set.
        dotView.onChanged(item.items?.size ?: 0, 0)
    }

    private fun onYouAlsoLikePageSelected(lindPoint: LineDotBannerIndicator, index: Int) {
        lindPoint.onPageSelected(index)
    }

    private fun clearCustomInfo(pInfo: ProductEntity) {
        // Clears custom size, name and attribute picks on every SKU value, so no earlier choice
        // carries over.
        pInfo.skuModel?.skuMap?.values?.forEach { entity ->
            entity?.values?.forEach {
                it.selectedCustomSize = ""
                it.selectedName = ""
                it.selectedCustomAttr = ""
            }
        }

    }


    /**
     * A video snapshot opens the video player, and any other photo opens the image preview at the
     * same position.
     */
    internal fun imageGallery(item: ProductBannerModel, position: Int) {
        // Positions past the mapped photo list give null, which falls through to the image
        // preview.
        val photo = item.mapperProductPhotoItem().getOrNull(position)
        if (photo?.isVideoSnapshot == true) {
            // Playback is refused only when the device is offline and the video is not in the
            // local cache. A cached video still plays offline.
            if (!AppUtil.isNetworkAvailable(context) && !LitbVideoCache.getSingleton().isCached(photo.videoUri)) {
                ToastUtil.showToast(context.getString(R.string.video_loading_failed))
                return
            }

            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra(
                "videoPath",
                LitbVideoCache.getSingleton().getProxyUrl(photo.videoUri, false)
            )
            context.startActivity(intent)
            return
        } else {
            ProductPreviewMediator.launchPreview(
                context,
                productId,
                item.itemImgs ?: arrayListOf(),
                position,
                cId = pInfo?.cId,
                edmKey = edmKey,
                pInfo = pInfo,
                isProduct = true
            )
        }
    }

    private fun notifyItemChangedAt(adapter: ProductAdapter, index: Int) {
        adapter.notifyItemChanged(index)
    }

    private fun applyTiledSkuSelection(adapter: ProductAdapter, emptySelect: Boolean) {
        // indexOfFirst gives -1 when no SKU row exists; getItemOrNull then returns null, so the
        // re-enable step is skipped.
        val position = adapter.data.indexOfFirst { it.itemType == ProductType.SKU.ordinal }
        // With no selection left, every SKU value is made selectable again so no option stays
        // greyed out from an earlier choice.
        if (emptySelect) {
            val item = adapter.getItemOrNull(position)
            if (item is ProductSkuTiledModel) {
                item.productEntity.skuModel?.skuMap?.values?.forEach { sk ->
                    sk?.values?.forEach { skv ->
                        skv.enable = true
                    }
                }
            }
        }
        adapter.notifyItemChanged(position)
    }

    private fun openWebViewActivity(title: String, url: String) {
        val intent = Intent(
            context,
            WebViewCookiesActivity::class.java
        )
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val cookieList: MutableList<WebViewCookiesParam> = ArrayList()
        cookieList.add(
            WebViewCookiesParam(
                "J1154494",
                "B"
            )
        )

        // The cast to ArrayList selects the Serializable overload of putExtra, so the list travels
        // as one extra.
        intent.putExtra("web_cookies_param", cookieList as java.util.ArrayList<*>?)
        context.startActivity(intent)

    }

    private fun resetProcessingTime() {
        // Only a ProductActivity host has processing time to reset. Other hosts are ignored.
        if (context is ProductActivity) {
            (context as ProductActivity).resetProcessingTime()
        }
    }


    private fun resetSkuStatus(selectSkuMap: MutableMap<Pair<Int, String>, String>, product: ProductEntity,) {
        // After enablement is recomputed from the selection, every tiled SKU layout is redrawn
        // because any value's enabled state may have changed.
        resetSkuEnable(selectSkuMap, product)
        skuViewList?.values?.forEach { layout ->
            layout.skuAdapter?.notifyDataSetChanged()
        }
    }


    private fun showArrow(
        p: ProductItemEntity.PromotionLabel,
        ivArrow: ImageView,
        tvDesc: TextView
    ) {
        // The arrow and click target appear only when the feature flag is on and the label has a
        // link. Otherwise the arrow is hidden.
        if (FeatureABValueManager.isAddCollectEntry() && !TextUtils.isEmpty(p.link)) {
            ivArrow.visibility = View.VISIBLE
            // hasReported makes the SHOW event go out once per adapter instance, however often
            // this row is rebound. CLICK is sent on every tap.
            if (!hasReported) {
                ReportUtils.run {
                    sendReportEvent(createAddCollectEntry(), ECtrLogAction.SHOW)
                }
                hasReported = true
            }
            tvDesc.setOnClickListener {
                discountClick.invoke(p.link)
                ReportUtils.run {
                    sendReportEvent(createAddCollectEntry(), ECtrLogAction.CLICK)
                }
            }
        } else {
            ivArrow.visibility = View.GONE
        }
    }

    internal fun sizeChartClick() {
        ReportUtils.run {
            sendReportEvent(createSizeChartEvent(), ECtrLogAction.CLICK)
        }
        // The size chart URL carries show_block so the page opens on the size chart block.
        openWebViewActivity(
            context.getString(R.string.SizeCharts), getProductSizeChartUrl(
                productId, mapOf("show_block" to "product_size_chart")
            )
        )
    }

    fun addFlipperViews(flipper: ViewFlipper, datas: List<FlipMsg>) {
        // Old children are removed first so rebinding the same flipper does not stack duplicate
        // messages.
        flipper.removeAllViews()
        datas.forEach {
            // Inflated with a null parent, so the layout params are set by hand below.
            val v = LayoutInflater.from(flipper.context).inflate(
                R.layout.textview_flip_msg, null, false
            )
            (v as TextView).apply {
                // content is a format string filled with userName.
                text = String.format(it.content, it.userName)
                visibility = View.VISIBLE
                //空白的View设置透明背景色
                alpha = if (it.userName.isEmpty()) 0F else 1F
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            flipper.addView(v)
        }
    }

    fun clearTabFragments() {
        // Cached tab fragments and their product ids are cleared together so the two stay in step
        // for the next product.
        fragmentsMap.clear()
        productIdList.clear()
    }


    /**
     * Dispatches on the model's concrete class. A model matching none of these branches binds
     * nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        when (item) {
            is ProductTabLoadingModel -> {   //加载Tab接口
                // Binding the placeholder row is what triggers the tab request, so it fires each
                // time that row is bound.
                loadingTabsListener?.invoke()
            }

            is ProductDetailsEmptyModel -> {  //加载中
                bindEmptyModel(holder, item)
            }

            is ProductBannerModel -> {//顶部图片轮播
                bindBannerModel(holder, item)
            }

            is NewUserPriceModel -> {
                bindNewUserPriceModel(holder, item)
            }

            is ProductDealLabelModel -> {
                bindDealLabelModel(holder, item)
            }

            is ProductTitleInfoModel -> {//标题名称，标签
                bindTitleInfoModel(holder, item)
            }

            is ProductSkuTiledModel -> {  //sku
                bindSkuModelV2(holder, item)
            }

            is ProductYouAlsoLikeModel -> {
                bindYouAlsoLikeModel(holder, item, productId)
            }

            is ProductReviewQaModel -> {
                bindReviewQaModelV2(holder, item)
            }

            is ProductSellingPointModel -> {//卖点
                bindSellingPointModel(holder, item)
            }

            is ProductSpecificationModel -> {
                bindSpecificationModel(holder, item)
            }

            is ProductNewSpecificationModel -> {
                bindSpecificationNewModel(holder, item)
            }

            is ProductRelatedCategoryModel -> {//相关的分类标签
                bindRelatedCategoryModel(holder, item)
            }

            is ProductHotProductModel -> {//hot hand pick 标签的商品列表
                bindHotProductModel(holder, item, productId)
            }

            is ProductTitleLabelModel -> {
                bindTitleLabelModel(holder, item)
            }

            is ProductViewModel -> {
                bindProductViewModel(holder, item)
            }

            is ProductTabModel -> {
                bindTabModel(holder, item)
            }

            is CombineSaleModel -> {
                bindCombineSaleModel(holder, item)
            }

            is ProductNewTag -> {
                bindNewTag(holder, item)
            }

            is FlashProductDetailModel -> {
                bindClickListener(holder, item)
            }

            is ProductModelSize -> {
                bindModelSize(holder, item)
            }

            is ProductPhotosModel -> {
                bindPhotosView(holder, item)
            }

            is ProductTopicModel -> {
                bindTopicView(holder, item)
            }

        }
    }
}
