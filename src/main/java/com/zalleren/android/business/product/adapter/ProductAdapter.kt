package com.zalleren.android.business.product.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.statusBarHeight
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.transformer.MultiplePagerScaleInTransformer
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.product.RecommendFragment
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.FlashProductDetailModel
import com.zalleren.android.business.product.services.ProductBannerModel
import com.zalleren.android.business.product.widget.ProductBannerIndicatorV2
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.entity.product.CombinationsInfo
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductType
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.ui.view.ExpandableTextView
import com.velsatia.protoapi.order.ProductPreReviewInfo

class ProductAdapter(private var productId: String) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null), LoadMoreModule,
    ExpandableTextView.OnExpandListener {
    /**
     * Each view type is keyed by the ProductType ordinal, so items must report the same ordinal as
     * their itemType. Both NEW_USER types share one layout but stay separate view types.
     */
    init {
        addItemType(ProductType.EMPTY.ordinal, R.layout.item_product_empty_header)
        addItemType(ProductType.BANNER.ordinal, R.layout.item_product_banner)
        addItemType(ProductType.NEW_USER_AT_BANNER_BOTTOM.ordinal, R.layout.item_product_new_user_layout)
        addItemType(ProductType.NEW_TAG.ordinal, R.layout.layout_new_tag)
        addItemType(ProductType.DEAL_LABEL.ordinal, R.layout.item_product_deal_label)
        addItemType(ProductType.TITLE_INFO.ordinal, R.layout.item_product_title_info)
        addItemType(ProductType.SKU.ordinal, R.layout.item_product_tiled_sku)
        addItemType(ProductType.NEW_USER_AT_SKU_BOTTOM.ordinal, R.layout.item_product_new_user_layout)
        addItemType(ProductType.BUY_TOGETHER.ordinal, R.layout.item_product_buy_together)
        addItemType(ProductType.YOU_MAY_ALSO_LIKE.ordinal, R.layout.item_product_you_may_also_like)
        addItemType(ProductType.REVIEWS_AND_QA.ordinal, R.layout.item_product_reviews_and_qa_v2)
        addItemType(ProductType.DETAIL_SELLING_POINT.ordinal, R.layout.item_product_detail_selling_point)
        addItemType(ProductType.DETAIL_SPECIFICATION.ordinal, R.layout.item_product_detail_specification)
        addItemType(ProductType.DETAIL_NEW_SPECIFICATION.ordinal, R.layout.item_product_detail_new_specification)
        addItemType(ProductType.RELATED_CATEGORIES.ordinal, R.layout.item_product_related_categories)
        addItemType(ProductType.HOT_PRODUCT.ordinal, R.layout.item_product_hot_product)
        addItemType(ProductType.PRODUCT_TITLE.ordinal, R.layout.item_product_title)
        addItemType(ProductType.HOT_PRODUCT_DETAILS_TITLE.ordinal, R.layout.item_product_details_title)
        addItemType(ProductType.DETELES_GONE.ordinal, R.layout.item_product_details_title_gone)
        addItemType(ProductType.VIEW_MORE.ordinal, R.layout.item_product_view_more)
        addItemType(ProductType.TAB.ordinal, R.layout.item_product_tab_layout)
        addItemType(ProductType.COMBINE_SALE.ordinal, R.layout.item_product_combine_sale)
        addItemType(ProductType.TAB_LOADING.ordinal, R.layout.item_common_load_more)
        addItemType(ProductType.FLASH_PRODUCT_DETAIL.ordinal, R.layout.item_flash_product_detail)
        addItemType(ProductType.MODEL_SIZE.ordinal, R.layout.item_model_size)
        addItemType(ProductType.PHOTOS.ordinal, R.layout.item_product_photos_layout)
        addItemType(ProductType.TOPIC.ordinal, R.layout.item_product_topic_layout)
    }

    private val screeWidth: Int by lazy {
        context.getScreenWidth()
    }

    private var favCheckCallback: ((Boolean, String) -> Unit)? = null
    private var recommendDataEmptyCallback: ((Boolean) -> Unit)? = null
    private var loadingTabsListener: (() -> Unit)? = null
    var bannerChangeListener: ((item: ProductItemEntity.ProductItemImage?) -> Unit)? = null
    private var pInfo: ProductEntity? = null
    private var defaultSkuSelectCallback: ((skuId: String) -> Unit)? = null
    private var onShareClick: (() -> Unit)? = null
    private var hasReported = false
    private var topHeight = 0
    private var isRedDotGone = false

    private var showSkuListTops: MutableList<OrderDeliverySkuEntity.OrderDeliverySku> = mutableListOf()
    private var showPromotionCallback: (promotionsLabels: List<ProductItemEntity.PromotionLabel>) -> Unit =
        {}
    private var skuColorSizeClick: () -> Unit = {}
    private var skuProcessTimeTipClick: (info: List<String>, skuList: List<OrderDeliverySkuEntity.OrderDeliverySku>) -> Unit =
        { _, _ -> }
    private var preSaleClick: () -> Unit = {}
    private var skuServiceClick: (list: List<ProductItemEntity.SkuServiceInfo>) -> Unit =
        {}
    private var edmPriceClick: () -> Unit = {}
    private var countDownOverCallback: () -> Unit = {}
    private var viewMoreClick: (recommendScene: String, itemId: String) -> Unit = { _, _ -> }
    private var discountClick: (itemId: String) -> Unit = {}
    private var newFastToCart: (itemId: String, skuId: String, pageSession: String) -> Unit =
        { _, _, _ -> }

    private var lastRecommendTabPosition: Int = 0
    private val fragmentsMap = mutableMapOf<Int, RecommendFragment>()
    private var isRecommendTabsEmpty = true
    private var skuClickListener: SkuDialogSkuClick? = null

    private val mPositionsAndStates = SparseArray<Int>()
    private var tabsLoaded = false

    private var skuViewList: MutableMap<String?, ProductTiledSkuLayout>? =
        LinkedHashMap()
    private var combineSaleItemClick: (position: Int, discountName: String, itemList: CombinationsInfo.CombineProduct) -> Unit =
        { _, _, _ -> }

    private var onLikeClick: (type: Int, position: Int, isLiked: Boolean, likeCount: Int) -> Unit =
        { _, _, _, _ -> }

    private var productIdList: MutableList<String> = mutableListOf()
    private var handleCustomProduct: (sku: Sku?, productInfo: ProductInfo?, imgString: String?) -> Unit =
        { _, _, _ -> }
    private var onShowDesignTag: () -> Unit = {}
    private var onShippingDetailClick: (shippingInfo: ProductItemEntity.ShipTipInfo?) -> Unit = {}


    private var productPreReviewInfo: ProductPreReviewInfo? = null

    private var edmKey = ""

    /**
     * Binds the product image banner and the optional flipping message strip above it. With no
     * images the banner is hidden and the message strip is left untouched.
     */
    private fun bindBannerModel(holder: BaseViewHolder, item: ProductBannerModel) {
        // banner
        val ezBanner = holder.getView<EzBannerView>(R.id.productBanner)
        val vfMsg = holder.getView<ViewFlipper>(R.id.vf_msg)
        val itemImgs = item.itemImgs
        if (itemImgs.isNullOrEmpty()) {
            ezBanner.visibility = View.GONE
            return
        }
        val flipMsgs = item.flipMsgs
        // The strip only flips when there are at least two messages. With a single message there
        // would be nothing to flip to.
        if (flipMsgs?.isNotEmpty() == true && flipMsgs.size >= 2) {
            // A topHeight of zero keeps the margin from the layout, so the strip is pushed down
            // only once a real offset has been set.
            if (topHeight > 0) {
                val params = vfMsg.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topHeight
                vfMsg.layoutParams = params
            }
            ReportUtils.sendReportEvent(
                ReportUtils.createDetailScroll(productId), ECtrLogAction.SHOW
            )
            // The previous animation is cleared first because rebinding the same holder would
            // otherwise stack a second run.
            vfMsg.clearAnimation()
            // A 1-to-1 scale changes nothing on screen and works only as a 4000 ms timer. Flipping
            // stops 2000 ms after it ends, by which time the next message has come in.
            val scaleAnimation = ScaleAnimation(1f, 1f, 1f, 1f).apply {
                duration = 4000
                setAnimationListener(object : CusAnimationListener() {
                    override fun onAnimationEnd(animation: Animation?) {
                        super.onAnimationEnd(animation)
                        vfMsg.postDelayed({
                            vfMsg.inAnimation = null
                            vfMsg.stopFlipping()
                        }, 2000)
                    }
                })
            }
            // Flipping starts 6000 ms after bind. item.flipMsgs is read again when the delay runs,
            // not when it is posted.
            vfMsg.postDelayed({
                val flipMsgList = item.flipMsgs!!
                addFlipperViews(vfMsg, flipMsgList)
                vfMsg.inAnimation = scaleAnimation
                vfMsg.startFlipping()
                vfMsg.showNext()
            }, 6000)
        }

        ezBanner.visibility = View.VISIBLE

        // rightPadding is how much narrower the image is than the screen. For example, screen 1080
        // and scale 1.2 give 1080 - 900 = 180, so each page is 900 wide. Mixed-SKU items use the
        // scale of the selected image instead, and fall back to 1.0 when that image is missing.
        val rightPadding = if (item.isMixSku) {
            val selectItemImg = item.itemImgs?.getOrNull(item.selectPosition)
            screeWidth - (screeWidth / (selectItemImg?.imageScale ?: 1.0)).toInt()
        } else {
            (screeWidth - screeWidth / item.imageScale).toInt()
        }

        // A scale of exactly 1.0 means full-width pages with no gap. Any other scale reuses
        // rightPadding as the transformer margin.
        val margin = when {
            item.isMixSku -> {
                val selectItemImg = item.itemImgs?.getOrNull(item.selectPosition)
                if (selectItemImg?.imageScale == 1.0) {
                    0
                } else {
                    rightPadding
                }
            }

            item.imageScale == 1.0 -> 0
            else -> rightPadding
        }

        val itemImgList = item.itemImgs ?: arrayListOf()

        // The first bind sets up the whole banner. Later binds replace the adapter only when the
        // image list differs, and always rebuild the indicator.
        if (ezBanner.adapter == null) {
            ezBanner.with {
                setAdapter(
                    ProductBannerAdapter(
                        Pair(
                            screeWidth - rightPadding,
                            screeWidth
                        ), item.imageScale, item.isMixSku
                    ).apply {
                        setData(itemImgList)
                        setOnItemClickListener { _, _, position ->
                            imageGallery(item, position)
                        }
                    })
                setListCount(itemImgList.size)
                // The -1 interval, together with stopAutoSwitch below, keeps the banner from
                // paging by itself.
                setInterval(-1)
                setItemMargin(getDp(0))
                setTransformer(MultiplePagerScaleInTransformer(margin, 0f))
                setIndicator(
                    ProductBannerIndicatorV2(
                        context,
                        itemImgList,
                        item.isGoneColorName
                    )
                )
                // The banner counts as image-only when no entry has a video URL or a video cover
                // URL.
                setOnlyImage { !itemImgList.any { !it.videoUrl.isNullOrEmpty() || !it.videoImageUrl.isNullOrEmpty() } }
                setOnOnlyImageClick { position, info ->
                    imageGallery(item, position)
                }
                setShowIndicatorWhenOnlyImage(true)
            }
        } else {
            val adapter = ezBanner.adapter
            if (adapter is ProductBannerAdapter && adapter.getData() != itemImgList) {
                ProductBannerAdapter(
                    Pair(
                        screeWidth - rightPadding,
                        screeWidth
                    ), item.imageScale, item.isMixSku
                ).apply {
                    setData(itemImgList)
                    setOnItemClickListener { _, _, position ->
                        imageGallery(item, position)
                    }
                    notifyDataSetChanged()
                    ezBanner.setAdapter(this)
                }
            }
            ezBanner.setIndicator(ProductBannerIndicatorV2(context, itemImgList, item.isGoneColorName))
            // Only mixed-SKU items rebuild the transformer, because their margin depends on the
            // selected image and can change between binds.
            if (item.isMixSku) {
                ezBanner.setPageTransformer(
                    MultiplePagerScaleInTransformer(
                        marginPx = margin,
                        cacheWidth = 0f
                    )
                )
            }
        }
        ezBanner.stopAutoSwitch()
        // The old page listener is cleared before the posted setCurrentItem runs, so the jump
        // cannot write a stale position back into item.selectPosition.
        ezBanner.setOnPageSelect { }
        ezBanner.post {
            // setOnPageSelect reports data indexes (it indexes itemImgList directly), while
            // setCurrentItem here is given that index plus one.
            ezBanner.setCurrentItem(item.selectPosition + 1, false)
            ezBanner.setOnPageSelect {
                item.selectPosition = it
                // A page index outside itemImgList is ignored silently, so neither the listener
                // nor the SKU refresh runs for it.
                try {
                    val selectItem = itemImgList[it]
                    bannerChangeListener?.let { listener -> listener(selectItem) }
                    // banner联动sku
                    notifyItemChanged(getProductBannerPosition(), DpUpdateSkuInStock(selectItem, item.isGoneColorName))
                } catch (e: Throwable) {

                }
            }
        }
        // Square banner below the status bar
        ezBanner.layoutParams = (ezBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The height is the status bar plus one screen width, and the top padding equals the
            // status bar. Together they leave a square image area below the status bar. The ratio
            // of "0" stops a layout ratio from overriding this fixed height.
            height = context.statusBarHeight() + context.getScreenWidth()
            dimensionRatio = "0"
        }
        ezBanner.setPadding(0, context.statusBarHeight(), 0, 0)
        ezBanner.setBackgroundColor(context.resources.getColor(R.color.white))
    }

    /**
     * Shows the flash-sale entry only when flashInfo is present, and opens the flash home with its
     * activity and product ids.
     */
    private fun bindClickListener(holder: BaseViewHolder, item: FlashProductDetailModel) {
        val rlFlashDtail = holder.getView<RelativeLayout>(R.id.rlFlashDtail)
        // The view is reset to GONE first because recycled holders may still show it from an
        // earlier item.
        rlFlashDtail.visibility = View.GONE
        item.flashInfo?.let {
            rlFlashDtail.visibility = View.VISIBLE
            rlFlashDtail.setOnClickListener {
                jumpToFlashHome(
                    context,
                    item.flashInfo!!.activityId?.toString(),
                    productId = item.flashInfo!!.productId.toString()
                )
            }
        }
    }

}
