/*
 * Runs the product detail page as one RecyclerView whose rows are page modules (banner, title and
 * price, SKU picker, reviews, specifications, recommendations and others), each bound from a model
 * in data. The constructor maps every item type's enum ordinal to a layout, and convert picks a
 * bind method by the model's runtime class. Bind methods read the model, fill the row and wire
 * clicks to the callback properties that the hosting page assigns. The page later changes rows
 * through the notify methods, which find a module by its item type, change it and ask for a
 * rebind. Some state outlives single binds and is shared between them: skuViewList,
 * showSkuListTops, the review expand states, the cached tab fragments and the tab and red-dot
 * flags. The page should call setEdmKey, setTopHeight and notifySkuTips before the rows that read
 * them are bound.
 */
package com.zalleren.android.business.product.adapter

import android.util.SparseArray
import android.view.TouchDelegate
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
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.product.services.CombineSaleModel
import com.zalleren.android.business.product.services.ProductDealLabelModel
import com.zalleren.android.business.product.services.ProductHotProductModel
import com.zalleren.android.business.product.services.ProductModelSize
import com.zalleren.android.business.product.services.ProductMultiModel
import com.zalleren.android.business.product.services.ProductNewTag
import com.zalleren.android.business.product.widget.ProductPreSaleLabelLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.CombineSaleInfo
import com.zalleren.android.entity.product.ProductRecommendEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.AppUtil
import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.business.product.cards.ProductPhotosCard
import com.zalleren.android.business.product.services.NewUserPriceModel
import com.zalleren.android.business.product.services.ProductPhotosModel
import com.zalleren.android.business.product.services.ProductRelatedCategoryModel
import com.zalleren.android.business.product.services.ProductViewModel
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.util.createGradientShape
import com.zalleren.android.featureAB.FeatureAbHelper
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.RatingBar
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.google.androidbrowserhelper.trusted.splashscreens.CallbackDispatcher
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.business.address.v2.layouts.StaticClickListener
import com.zalleren.android.business.product.services.ProductReviewQaModel
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.entity.product.ProductItemReviewEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.UserReview
import com.zalleren.android.util.VerticalImageSpan
import listeners.AdapterClickListener
import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.services.ProductSellingPointModel
import com.zalleren.android.entity.product.ProductDetailEntity
import com.zalleren.android.ui.activity.ProductQaSubmitActivity
import com.zalleren.android.util.JupiterLogUtil
import android.content.res.ColorStateList
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.material.button.MaterialButton
import com.zalleren.android.business.checkout.layouts.ItemMemberInfoLayout
import com.zalleren.android.business.product.services.ProductSkuTiledModel
import com.zalleren.android.business.product.shippingTime
import com.zalleren.android.business.product.showProcessTips
import com.zalleren.android.business.product.services.ProductNewSpecificationModel
import com.zalleren.android.business.product.services.ProductSpecificationModel
import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.business.product.RecommendTabParams
import com.zalleren.android.business.product.services.ProductTabModel
import com.zalleren.android.entity.product.RecommendTabsEntity
import com.zalleren.android.ui.adapter.ViewPager2FragmentAdapter
import com.zalleren.android.ui.view.ObservableTabLayout
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import com.zalleren.android.business.listing.view.RoundBackgroundImageSpan
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.services.ProductTitleInfoModel
import com.zalleren.android.business.product.services.ProductTitleLabelModel
import com.zalleren.android.business.product.services.ProductTopicModel
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ProductReferenceManager
import kotlin.math.absoluteValue
import androidx.recyclerview.widget.PagerSnapHelper
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.zalleren.android.business.product.getProductSizeChartUrl
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.services.ProductDetailsEmptyModel
import com.zalleren.android.business.product.services.ProductTabLoadingModel
import com.zalleren.android.business.product.services.ProductYouAlsoLikeModel
import com.zalleren.android.business.product.widget.resetSkuEnable
import com.zalleren.android.business.productitem.FlipMsg
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.util.HorizontalRecyclerView
import com.zalleren.android.util.LitbVideoCache
import com.zalleren.android.util.ToastUtil
import tv.danmaku.ijk.media.example.activities.VideoActivity
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue

/**
 * One adapter per product page, keyed by productId. As ExpandableTextView.OnExpandListener it
 * records each review text's expand state in mPositionsAndStates, so a rebuilt review row reopens
 * the way the user left it.
 */
class ProductAdapter(var productId: String) : BaseMultiItemQuickAdapter<ProductMultiModel, BaseViewHolder>(null), LoadMoreModule,
    ExpandableTextView.OnExpandListener {
    /**
     * Each registration pairs a ProductType ordinal with the layout inflated for it, so each
     * model's itemType must return the same ordinal. Both new-user types share one layout, and
     * bindNewUserPriceModel styles them apart by the model's viewType.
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

    /**
     * Read from context on first use and then kept, so a later change of screen width is not
     * picked up by this adapter.
     */
    internal val screeWidth: Int by lazy {
        context.getScreenWidth()
    }

    /**
     * Called from the hot-product favorite box with the new checked state and the item id, only
     * after the local item's favorite flag and count have been updated and only when no login
     * screen was needed.
     */
    var favCheckCallback: ((Boolean, String) -> Unit)? = null
    /**
     * Passed to the Trends fragment when it is created, so whether the recommend data came back
     * empty reaches the page.
     */
    var recommendDataEmptyCallback: ((Boolean) -> Unit)? = null
    /**
     * Invoked each time the TAB_LOADING row is bound, so showing that row is what asks the page to
     * load the recommend tabs.
     */
    var loadingTabsListener: (() -> Unit)? = null
    /**
     * Gets the image of the banner page that has just been selected, once the first layout jump to
     * the saved page is done.
     */
    var bannerChangeListener: ((item: ProductItemEntity.ProductItemImage) -> Unit)? = null
    /**
     * Not used for binding. It is only passed on to the review screen and the image preview.
     */
    var pInfo: ProductEntity? = null
    var defaultSkuSelectCallback: ((skuId: String) -> Unit)? = null
    /**
     * Invoked by the share icon in the title row. Nothing happens while it is null.
     */
    var onShareClick: (() -> Unit)? = null
    /**
     * Makes the add-collect-entry SHOW event go out at most once for this adapter, however many
     * promotion rows and rebinds call showArrow.
     */
    private var hasReported = false
    /**
     * Zero means no title-bar height is known, and the message flipper keeps the top margin from
     * its layout.
     */
    private var topHeight = 0
    /**
     * Set once any recommend tab at position 1 or later has been selected. configureTab reads it,
     * so tabs that are rebuilt later keep the second tab's dot hidden.
     */
    private var isRedDotGone = false

    /**
     * notifySkuTips refills this same list instance, and bindSkuModelV2 stores the reference in
     * the SKU model, so the model sees new tips at once while the row text changes only on its
     * next bind.
     */
    private var showSkuListTops: MutableList<OrderDeliverySkuEntity.OrderDeliverySku> = mutableListOf()
    /**
     * The callbacks below default to no-ops, so the page only assigns the ones it needs and a
     * click never fails on a missing handler.
     */
    var showPromotionCallback: (promotionsLabels: List<ProductItemEntity.PromotionLabel>) -> Unit =
        {}
    var skuColorSizeClick: () -> Unit = {}
    /**
     * Gets the names of SKU attributes that have a name, and the current tip list, when the
     * processing-time line is tapped.
     */
    var skuProcessTimeTipClick: (info: List<String>, skuList: List<OrderDeliverySkuEntity.OrderDeliverySku>) -> Unit =
        { _, _ -> }
    var preSaleClick: () -> Unit = {}
    var skuServiceClick: (list: List<ProductItemEntity.SkuServiceInfo>) -> Unit =
        {}
    var edmPriceClick: () -> Unit = {}
    var countDownOverCallback: () -> Unit = {}
    /**
     * bindProductViewModel calls this with the model's webTitle and webUrl, in that order.
     */
    var viewMoreClick: (recommendScene: String, itemId: String) -> Unit = { _, _ -> }
    /**
     * Gets the link of a DISCOUNT or SHIPPING promotion label. It is wired only when showArrow
     * finds a link and the feature is on.
     */
    var discountClick: (itemId: String) -> Unit = {}
    /**
     * Shared by the recommend tab fragments and the might-also-like adapter. The latter copies the
     * function when bound, so a later reassignment reaches it only on its next bind.
     */
    var newFastToCart: (itemId: String, skuId: String, pageSession: String) -> Unit =
        { _, _, _ -> }

    /**
     * Index of the recommend tab selected last. A rebind of the tab row reopens this page without
     * animation.
     */
    private var lastRecommendTabPosition: Int = 0
    /**
     * Kept so that the next bind can detach this mediator before it attaches a new one to the same
     * TabLayout and pager.
     */
    private var recommendTabMediator: TabLayoutMediator? = null
    /**
     * Cached recommend fragments keyed by tab id, with 0 for the built-in Trends tab. Rebinds
     * reuse them instead of making new ones, and clearTabFragments empties the cache.
     */
    private val fragmentsMap = mutableMapOf<Int, RecommendFragment>()
    /**
     * Chooses between the two title stylings in the tab and title-label rows. New fragments get
     * the value only when they are created.
     */
    var isRecommendTabsEmpty = true
    private var skuClickListener: SkuDialogSkuClick? = null

    /**
     * Expand states of the shown reviews, keyed by their index in the review block (0 to 2), not
     * by adapter position. A missing key is treated as state 0.
     */
    private val mPositionsAndStates = SparseArray<Int>()
    /**
     * Any assignment, true or false, removes the first TAB_LOADING row if there is one. removeAt
     * also notifies the list, and with no such row the setter only stores the value.
     */
    var tabsLoaded = false
        set(value) {
            field = value
            val pos = data.indexOfFirst { it.itemType == ProductType.TAB_LOADING.ordinal }
            if (pos >= 0) {
                removeAt(pos)
            }
        }

    /**
     * Every ProductTiledSkuLayout made by createSkuLayout, in insertion order, keyed by skuId with
     * "" standing for a null id. Entries are replaced only under the same key. resetSkuStatus, the
     * SKU selection callback and the review view-more click all walk these values.
     */
    var skuViewList: MutableMap<String?, ProductTiledSkuLayout>? =
        LinkedHashMap()
    /**
     * Gets the clicked container position, the product's tab name and the product itself from the
     * combine-sale list.
     */
    var combineSaleItemClick: (position: Int, discountName: String, itemList: CombinationsInfo.CombineProduct) -> Unit =
        { _, _, _ -> }

    /**
     * Invoked from the review like controls with the review's item id, its review id, the wanted
     * new like state and the review's index in the block.
     */
    var onLikeClick: (type: Int?, position: Int?, isLiked: Boolean, likeCount: Int) -> Unit =
        { _, _, _, _ -> }

    /**
     * Review ids whose gold-member SHOW event has already been sent, so a rebind does not report
     * them again. clearTabFragments empties it too.
     */
    private var productIdList: MutableList<String> = mutableListOf()
    /**
     * Handed to each ProductTiledSkuLayout when it is made, so custom SKU input goes back to the
     * page.
     */
    var handleCustomProduct: (sku: Sku?, productInfo: ProductInfo?, imgString: String?) -> Unit =
        { _, _, _ -> }
    var onShowDesignTag: () -> Unit = {}
    /**
     * The shipping-fee row calls this only with a non-null shipTipInfo. With no info, a tap does
     * nothing.
     */
    var onShippingDetailClick: (shippingInfo: ProductItemEntity.ShipTipInfo?) -> Unit = {}


    private var productPreReviewInfo: ProductPreReviewInfo? = null

    /**
     * Empty until the page calls setEdmKey. It is forwarded to the review screen and the image
     * preview.
     */
    private var edmKey = ""

    /** The page hands in its EDM key and its title bar's height as it learns them. */
    fun setEdmKey(key: String) { edmKey = key }
    /**
     * The banner reads this only while it binds, so a height set after that bind counts from the
     * next bind on.
     */
    fun setTopHeight(height: Int) { topHeight = height }

    /**
     * Hides the banner when there are no images. Otherwise it schedules the message flipper, sizes
     * pages by the image scale, makes the pager adapter on the first bind and swaps it only when
     * the image list changes. It then jumps to the saved page and links later page changes to the
     * SKU row.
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
        // The flipper runs only with at least two messages. A single message or an empty list
        // leaves it alone.
        val flipMsgs = item.flipMsgs
        if (flipMsgs?.isNotEmpty() == true && flipMsgs.size >= 2) {
            if (topHeight > 0) {
                val params = vfMsg.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = topHeight
                vfMsg.layoutParams = params
            }
            ReportUtils.sendReportEvent(
                ReportUtils.createDetailScroll(productId), ECtrLogAction.SHOW
            )
            // Stops whatever animation an earlier bind left on this flipper before a new run is
            // scheduled.
            vfMsg.clearAnimation()
            // The scale goes from 1 to 1 on both axes, so it draws no change. Its 4000 ms run
            // works as a timer: when a run as the in-animation ends, flipping stops 2000 ms later
            // and the in-animation is cleared.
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
            // Flipping starts 6000 ms after the bind. The message list is read again with !! when
            // the runnable runs, so flipMsgs must still be non-null then.
            vfMsg.postDelayed({
                val flipMsgList = item.flipMsgs!!
                addFlipperViews(vfMsg, flipMsgList)
                vfMsg.inAnimation = scaleAnimation
                vfMsg.startFlipping()
                vfMsg.showNext()
            }, 6000)
        }

        ezBanner.visibility = View.VISIBLE

        // Right padding is the part of the screen that the scaled image leaves over. For example,
        // a width of 1080 and a scale of 1.2 give 1080 - 900 = 180, so each page is 900 wide. A
        // mixed-SKU banner uses the scale of the selected image, and 1.0 (no padding) when there
        // is none.
        val rightPadding = if (item.isMixSku) {
            val selectItemImg = item.itemImgs?.getOrNull(item.selectPosition)
            screeWidth - (screeWidth / (selectItemImg?.imageScale ?: 1.0)).toInt()
        } else {
            (screeWidth - screeWidth / item.imageScale).toInt()
        }

        // The pager's page margin is 0 when the scale in use is exactly 1.0, and otherwise the
        // same 180 as the padding in the example above.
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

        // First bind on this view: a new ProductBannerAdapter gets the page size as (screen width
        // minus padding, screen width) and the scale. The banner is set up with no item margin,
        // the scale-in transformer and a fresh indicator.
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
                // The banner counts as image-only when no image has a video URL or a video image
                // URL. Its indicator is shown even then.
                setOnlyImage { !itemImgList.any { !it.videoUrl.isNullOrEmpty() || !it.videoImageUrl.isNullOrEmpty() } }
                setOnOnlyImageClick { position, info ->
                    imageGallery(item, position)
                }
                setShowIndicatorWhenOnlyImage(true)
            }
        } else {
            // Rebind: a new adapter is built only when the current list is not equal to
            // itemImgList, so an unchanged list keeps its pages. The indicator is rebuilt every
            // time, and the transformer only for mixed SKU.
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
            if (item.isMixSku) {
                ezBanner.setPageTransformer(
                    MultiplePagerScaleInTransformer(
                        marginPx = margin,
                        cacheWidth = 0f
                    )
                )
            }
        }
        // The page listener is cleared before the jump below, so the jump does not report a page
        // change back as a user selection.
        ezBanner.stopAutoSwitch()
        ezBanner.setOnPageSelect { }
        // Runs after layout. The banner's index is selectPosition plus one, while the callback's
        // index is used directly on itemImgList and stored back in selectPosition.
        ezBanner.post {
            ezBanner.setCurrentItem(item.selectPosition + 1, false)
            ezBanner.setOnPageSelect {
                // A page change stores the new index, hands the image to bannerChangeListener and
                // rebinds the SKU row with a DpUpdateSkuInStock payload. Anything thrown by the
                // lookup or the notify is caught and ignored, so a swipe never ends in a crash.
                item.selectPosition = it
                try {
                    val selectItem = itemImgList[it]
                    bannerChangeListener?.let { listener -> listener(selectItem) }
                    // banner联动sku
                    notifyItemChanged(data.indexOfFirst { model -> model.itemType == ProductType.SKU.ordinal }, DpUpdateSkuInStock(selectItem, item.isGoneColorName))
                } catch (e: Throwable) {

                }
            }
        }
        // Square banner below the status bar
        ezBanner.layoutParams = (ezBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Height is the status bar plus the screen width. With the top padding set to the
            // status-bar height below, the pages get a square that is one screen width on each
            // side.
            height = context.statusBarHeight() + context.getScreenWidth()
            dimensionRatio = "0"
        }
        ezBanner.setPadding(0, context.statusBarHeight(), 0, 0)
        ezBanner.setBackgroundColor(context.resources.getColor(R.color.white))
    }

    /**
     * The flash-detail row stays hidden unless the model has flashInfo. A tap opens the flash home
     * with the activity id (as text, or null) and the product id, both read from flashInfo at the
     * time of the tap.
     */
    private fun bindClickListener(holder: BaseViewHolder, item: FlashProductDetailModel) {
        val rlFlashDtail = holder.getView<RelativeLayout>(R.id.rlFlashDtail)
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


    /**
     * The row is hidden unless both the tab list and the container list are non-empty. Both
     * adapters are made anew on each bind. The container list keeps its scroll listener in a view
     * tag, so the listener from the earlier bind can be removed before the new one is added.
     */
    private fun bindCombineSaleModel(baseViewHolder: BaseViewHolder, item: CombineSaleModel) {
        val combineSaleInfo = item.info
        val combineSaleView: LinearLayout = baseViewHolder.getView(R.id.llCombineSale)
        combineSaleView.visibility = View.GONE

        //信息不全,不展示
        if (combineSaleInfo?.tabList.isNullOrEmpty()) return
        if (combineSaleInfo?.containerList.isNullOrEmpty()) return

        combineSaleView.visibility = View.VISIBLE
        val tabRV: RecyclerView = baseViewHolder.getView(R.id.tabRV)
        val containerRV: RecyclerView = baseViewHolder.getView(R.id.containerRV)
        // A new adapter and a new scroll listener are created on every bind; the listener from an
        // earlier bind of the same view is removed from containerRV first.
        val tabAdapter = CombineSaleTabAdapter(combineSaleInfo?.tabList, productId)
        val containerAdapter = CombineSaleContainerAdapter(combineSaleInfo?.containerList, productId) { position, product ->
            combineSaleItemClick.invoke(position, product.tab, product.product)
        }
        containerRV.adapter = containerAdapter
        (containerRV.getTag(R.id.containerRV) as? RecyclerView.OnScrollListener)?.let { containerRV.removeOnScrollListener(it) }
        containerRV.addOnScrollListener(CombineSaleScrollListener(containerRV, containerAdapter, tabAdapter).also { containerRV.setTag(R.id.containerRV, it) })
        // Tapping a tab jumps the container to the tab's firstIndex at offset 0. A one-pixel
        // smooth scroll then follows, which sends a scroll event to the listener added above.
        tabAdapter.setOnItemClickListener { _, _, position ->
            tabAdapter.run {
                val combineSaleTabInfo = getItem(position) as CombineSaleInfo.CombineSaleTabInfo
                var firstIndex = combineSaleTabInfo.firstIndex
                if (combineSaleTabInfo.firstIndex == 0) firstIndex = 0
                (containerRV.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstIndex, 0)
                containerRV.smoothScrollBy(1, 0)
            }
        }
        tabRV.adapter = tabAdapter
    }

    /**
     * Flash info wins over pre-sale: both labels are hidden first, and the pre-sale label is shown
     * only when there is no flash info. Either countdown, once it ends, calls
     * countDownOverCallback.
     */
    private fun bindDealLabelModel(baseViewHolder: BaseViewHolder, item: ProductDealLabelModel) {
        val flashDealView: ProductDetailFlashLabelLayout = baseViewHolder.getView(R.id.flashDeal)
        val preSaleView: ProductPreSaleLabelLayout = baseViewHolder.getView(R.id.preSale)
        flashDealView.visibility = View.GONE
        preSaleView.visibility = View.GONE
        //闪购
        if (item.flashInfo != null) {
            flashDealView.visibility = View.VISIBLE
            item.flashInfo!!.let {
                flashDealView.onBindData("product.detail", it) {
                    countDownOverCallback.invoke()
                }
            }
        } else {
            //预售
            val preSellInfo = item.preSellInfo
            if (preSellInfo != null) {
                preSaleView.visibility = View.VISIBLE
                preSaleView.onBindData(preSellInfo) {
                    countDownOverCallback.invoke()
                }
            }
        }

    }

    /**
     * The empty-state button brings the root activity back, clearing the screens above it and
     * reusing a running instance, with the extra that the root screen gets in its new intent.
     */
    private fun bindEmptyModel(baseViewHolder: BaseViewHolder, item: ProductMultiModel) {
        baseViewHolder.getView<AppCompatButton>(R.id.btnContinue).setOnClickListener {
            val intent = Intent(context, RootActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("on_new_intent", "go_home")
            context.startActivity(intent)
        }
    }

    /**
     * Both report tags carry the item's rank among hot products: adapter position minus
     * firstProductPosition plus one. For example, a first hot product at position 12 with this row
     * at 14 gives rank 3.
     */
    private fun bindHotProductModel(baseViewHolder: BaseViewHolder,
                                    item: ProductHotProductModel, productId: String) {
        val cardView = baseViewHolder.itemView as CardView
        cardView.setTag(R.id.clickTag,
            ReportUtils.createHotEvent((baseViewHolder.adapterPosition - firstProductPosition + 1).toString(), pid = productId, pids = item.item?.itemId.toString()))
        cardView.setTag(R.id.eventTag,
            ReportUtils.createHotEvent((baseViewHolder.adapterPosition - firstProductPosition + 1).toString(), pid = productId, pids = item.item?.itemId.toString()))
        val productImageView = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivProduct)
        val ivTopLabel = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivTopLabel)
        val ivBottomLabel = baseViewHolder.getView<AppCompatImageView>(com.miniinthebox.android.R.id.ivBottomLabel)
        val ratingScore = baseViewHolder.getView<LightningCountingView>(R.id.tvCountDown)
        val ratingBySP = baseViewHolder.getView<AppCompatRatingBar>(com.miniinthebox.android.R.id.rating)
        val cbFav = baseViewHolder.getView<AppCompatCheckBox>(com.miniinthebox.android.R.id.cb_favorite)
        val llRating = baseViewHolder.getView<LinearLayout>(com.miniinthebox.android.R.id.llRating)
        val llFav = baseViewHolder.getView<LinearLayout>(R.id.ll_fav)
        ivTopLabel.visibility = View.GONE
        ivBottomLabel.visibility = View.GONE
        ratingScore.visibility = View.GONE

        val itemProduct = item.item
        if (itemProduct == null) return

        // Sales of 10000 or more show as whole thousands: 12345 becomes "12K+". Lower counts show
        // as they are.
        val saleCount = itemProduct.salesCountFake ?: 0 // 销量
        val oriPrice = (itemProduct.originalPrice ?: 0.0).textSymbolPrice(itemProduct.currency)
        val price = (itemProduct.salePrice ?: 0.0).textSymbolLeftPrice(itemProduct.currency)
        // The original price is hidden when the formatted text is empty. The chained setGone
        // further on hides it again whenever the original price equals the sale price.
        baseViewHolder.setGone(com.miniinthebox.android.R.id.tvProductOriginalPrice, TextUtils.isEmpty(oriPrice))
        loadBitmap(productImageView, itemProduct.cateShowImgs?.grid?.square, EImagePlaceholder.SMALL_LOGO_PH)

        val saleCountStr = if (saleCount >= 10000) {
            "${saleCount / 1000}K+"
        } else {
            saleCount.toString()
        }
        baseViewHolder
            .setText(com.miniinthebox.android.R.id.tvProductPrice, price)
            .setText(com.miniinthebox.android.R.id.tvProductOriginalPrice, oriPrice)
            .setText(com.miniinthebox.android.R.id.ratingDesc, (itemProduct.reviewRating
                ?: 0).toString())
            .setText(R.id.tvProductSold, String.format(context.getString(R.string.group_buy_sold_amount), saleCountStr))
            .setText(R.id.tvProductTitle, itemProduct.displayText ?: "")
            .setGone(com.miniinthebox.android.R.id.tvProductOriginalPrice, itemProduct.originalPrice == itemProduct.salePrice)
        // A missing rating is drawn as 0 stars, and a rating of 0 also hides the rating row
        // further down.
        ratingBySP.rating = itemProduct.reviewRating ?: 0f
        val hasNoReviewRating = (itemProduct.reviewRating ?: 0f) == 0f
        baseViewHolder.setGone(R.id.tvProductSold, true)
        llFav.visibility = View.VISIBLE
        // The old listener of a recycled view is removed before isChecked is set, so showing the
        // stored state does not count as a user toggle.
        cbFav.setOnCheckedChangeListener(null)
        cbFav.isChecked = itemProduct.isFavorite ?: false
        // Guards the programmatic uncheck below, so it does not run the login check again.
        var reverting = false
        cbFav.setOnCheckedChangeListener { button, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            // When AppUtil.jumpLogin returns false, the toggle goes through: the local flag and
            // count change and favCheckCallback is told. When it returns true, the box is set back
            // to unchecked.
            if (!AppUtil.jumpLogin(button.context, LoginParams())) {
                itemProduct.isFavorite = isChecked
                if (isChecked) {
                    // A null favoriteTimes stays null in both directions. Otherwise the count goes
                    // up or down by one.
                    itemProduct.favoriteTimes = (itemProduct.favoriteTimes)?.plus(1)
                } else {
                    itemProduct.favoriteTimes = (itemProduct.favoriteTimes)?.minus(1)
                }
                favCheckCallback?.invoke(isChecked, itemProduct.itemId.toString())
            } else {
                reverting = true
                cbFav.isChecked = false
                reverting = false
            }
        }
        // The rating row is shown only when there is a positive rating; otherwise it stays
        // INVISIBLE so it keeps its space in the layout.
        if (!hasNoReviewRating) {
            llRating.visibility = View.VISIBLE
        } else {
            llRating.visibility = View.INVISIBLE
        }

        // The click listener gets the holder, not a fixed position, so the rank it reports is
        // worked out at click time.
        baseViewHolder.itemView.setOnClickListener(HotProductClickListener(baseViewHolder, this, itemProduct, productId))
    }

    /**
     * Reports a hot-product click with the rank at click time and then opens that product's
     * detail. Inside run, firstProductPosition and context are looked up on the adapter passed in
     * as context.
     */
    private class HotProductClickListener(private val baseViewHolder: BaseViewHolder,
                                          private val context: ProductAdapter,
                                          private val itemProduct: ProductRecommendEntity.RecommendItem,
                                          private val productId: String
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            context.run {
                ReportUtils.reportHotProductClick(this@HotProductClickListener.productId, "${baseViewHolder.adapterPosition - firstProductPosition + 1}", itemProduct.itemId.toString())
                JumpProductDetailUtils.jumpProductDetailV2(context, itemProduct)
            }
        }
    }

    /**
     * No size info collapses the row to zero height, so it takes no space but stays in the list.
     * Otherwise the row wraps its content with a 9dp top margin. Its chips are cleared and rebuilt
     * on each bind, so a recycled row does not keep chips from an earlier bind.
     */
    private fun bindModelSize(baseViewHolder: BaseViewHolder, item: ProductModelSize) {
        val modelSize = item.sizeInfos
        if (modelSize.isNullOrEmpty()) {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
            }
        } else {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topMargin = 9.getDp()
            }
            item.avatar?.let {
                loadBitmap(baseViewHolder.itemView.findViewById<ShapeableImageView>(R.id.avatar_img), it, EImagePlaceholder.COLOR_PH)
            }
            baseViewHolder.itemView.findViewById<FlexboxLayout>(R.id.flInfo).removeAllViews()
            for (sizeInfo in modelSize) {
                val textView1 = LayoutInflater.from(baseViewHolder.itemView.context).inflate(R.layout.textview_mode_info, null, false) as TextView
                textView1.text = sizeInfo
                baseViewHolder.itemView.findViewById<FlexboxLayout>(R.id.flInfo).addView(textView1)
            }
            // The line reads as the localized wearing label, a colon and the model's trySize.
            baseViewHolder.itemView.findViewById<TextView>(R.id.tvTrySize).text = "${baseViewHolder.itemView.context.getString(R.string.Model_is_Wearing)}: ${item.trySize}"
            baseViewHolder.itemView.findViewById<TextView>(R.id.tvSizeChart).setOnClickListener {
                sizeChartClick()
            }

        }
    }

    /**
     * Without the tag the row is kept at zero height instead of being removed. With it, the row
     * wraps its content and a tap calls onShowDesignTag.
     */
    private fun bindNewTag(baseViewHolder: BaseViewHolder, item: ProductNewTag) {
        if (item.hasTag == true) {
            val tv = baseViewHolder.itemView.findViewById<TextView>(R.id.tv1)
            tv.setRadius(2)
            baseViewHolder.itemView.setOnClickListener {
                onShowDesignTag.invoke()
            }
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            baseViewHolder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = 0
            }
        }
    }

    /**
     * Both new-user rows share one layout. The SKU-bottom variant is white with red label and icon
     * tint and a 9dp top margin. The banner-bottom variant has a gradient background and white
     * icons with no margin. An empty link folds the row to zero height.
     */
    private fun bindNewUserPriceModel(
        holder: BaseViewHolder,
        item: NewUserPriceModel
    ) {
        if (!TextUtils.isEmpty(item.link)) {
            val viewType = if (item.viewType == ProductType.NEW_USER_AT_SKU_BOTTOM) {
                "new_user_price"
            } else {
                "newuserprice"
            }
            // SHOW is reported on every bind that has a link. The event name tells the two
            // placements apart, and the click event sends the pid in a different argument slot.
            ReportUtils.sendReportEvent(
                ReportUtils.createNewUserPriceEvent(viewType, item.pid),
                ECtrLogAction.SHOW
            )
            if (item.viewType == ProductType.NEW_USER_AT_SKU_BOTTOM) {
                holder.itemView.setBackgroundColor(Color.WHITE)
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 36.dp
                    topMargin = 9.dp
                }
                ContextCompat.getColor(context, R.color.red).apply {
                    holder.setTextColor(R.id.tv_label, this)
                    val label = ContextCompat.getDrawable(context, R.drawable.ic_new_user_white)
                    label?.setTint(this)
                    holder.getViewOrNull<AppCompatImageView>(R.id.iv_label)?.setImageDrawable(label)
                }
                val more = ContextCompat.getDrawable(context, R.drawable.icon_right)
                more?.setTint(ContextCompat.getColor(context, R.color.color_333333))
                holder.setImageDrawable(R.id.iv_more, more)
            } else {
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 36.dp
                    topMargin = 0
                }
                holder.itemView.background = context.createGradientShape(
                    R.color.color_FF2C0D,
                    R.color.color_FF8A5D
                )
                val label = ContextCompat.getDrawable(context, R.drawable.ic_new_user_white)
                label?.setTint(Color.WHITE)
                holder.getViewOrNull<AppCompatImageView>(R.id.iv_label)?.setImageDrawable(label)
                val more = ContextCompat.getDrawable(context, R.drawable.icon_right)
                more?.setTint(Color.WHITE)
                holder.setImageDrawable(R.id.iv_more, more)
            }
            holder.itemView.setOnClickListener {
                if (item.link.isNotEmpty()) {
                    LitbRouter.openWebContainer(item.link)
                    ReportUtils.sendReportEvent(
                        ReportUtils.createNewUserPriceEvent(viewType, null, item.pid),
                        ECtrLogAction.CLICK
                    )
                }
            }
        } else {
            // The existing layout params are changed in place, not assigned again.
            holder.itemView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.height = 0
                    it.topMargin = 0
                }
            }
        }
    }

    /**
     * An empty photo list hides the whole row. Otherwise the card gets the product id and the
     * photos.
     */
    private fun bindPhotosView(holder: BaseViewHolder, item: ProductPhotosModel) {
        if (item.photoList.isEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.getViewOrNull<ProductPhotosCard>(R.id.productPhotosCard)?.run {
            bindData(item.productId, item.photoList)
        }
    }

    /**
     * The row text is either "Size Charts | How To Measure" or, when the feature check fails, the
     * same with "Photos" in front. The bars are drawn grey through an HTML font tag.
     */
    private fun bindProductViewModel(
        holder: BaseViewHolder,
        item: ProductViewModel
    ) {
        val text1 = context.getString(R.string.Photos)
        val text2 = context.getString(R.string.SizeCharts)
        val text3 = context.getString(R.string.HowToMeasure)
        val viewMore = if (FeatureAbHelper.checkFeature("A1240617")) {
            "$text2 <font color='#DEDEDE'>|</font> $text3"
        } else {
            "$text1 <font color='#DEDEDE'>|</font> $text2 <font color='#DEDEDE'>|</font> $text3"
        }
        holder.setText(
            R.id.tvViewMore,
            HtmlCompat.fromHtml(viewMore, HtmlCompat.FROM_HTML_MODE_LEGACY)
        )
        val bean = CTRLogBean(
            "product_info",
            "viewmore",
            "moredetailinformation"
        )
        // SHOW is sent on every bind. The click sends the same bean with CLICK after calling
        // viewMoreClick.
        ReportUtils.sendReportEvent(bean, ECtrLogAction.SHOW)
        holder.itemView.setOnClickListener {
            viewMoreClick.invoke(item.webTitle, item.webUrl)
            ReportUtils.sendReportEvent(bean, ECtrLogAction.CLICK)
        }
    }

    private fun bindRelatedCategoryModel(
        holder: BaseViewHolder,
        item: ProductRelatedCategoryModel
    ) {
        holder.getView<RecyclerView>(R.id.rvRelated).adapter =
            RelatedCategoryAdapter(item.categories ?: ArrayList())
    }

    /**
     * Builds the reviews and Q&A block. The counts go into the labels, the size-fit bars are sized
     * after layout, and up to three review rows are inflated fresh on each bind. The question and
     * write-question taps get the UserReview built here.
     */
    private fun bindReviewQaModelV2(holder: BaseViewHolder, reviewModel: ProductReviewQaModel) {
        val userReviewItem = UserReview()
        userReviewItem.pid = productId
        userReviewItem.reviewRating = reviewModel.reviewRating
        userReviewItem.item_name = reviewModel.itemName
        userReviewItem.productDetail = reviewModel.itemName
        userReviewItem.sale_price = reviewModel.salePrice
        userReviewItem.productImgUrl = reviewModel.imageUrl
        userReviewItem.currency = reviewModel.currency
        userReviewItem.customerName = UserInfoManager.getInstance().userInfo?.nick
        // Set Click Event Listener
        val adapterClickListener = AdapterClickListener(
            this@ProductAdapter,
            userReviewItem,
            18
        )
        holder.getView<AppCompatTextView>(R.id.tvQaLabel).setOnClickListener(adapterClickListener)
        holder.getView<AppCompatTextView>(R.id.tvQAWrite).setOnClickListener(adapterClickListener)

        val reviews = reviewModel.reviews
        // With no reviews, the review label and rating row are hidden. The view-more link and its
        // underline need at least 4 reviews: a reviewCount of 3 hides them.
        holder.setGone(R.id.tvReviewsLabel, reviews.isNullOrEmpty())
        holder.setGone(com.miniinthebox.android.R.id.llRating, reviews.isNullOrEmpty())
        holder.setGone(R.id.tvViewMoreReview, reviewModel.reviewCount < 4)
        holder.setGone(R.id.underLine, reviewModel.reviewCount < 4)
        val llReviews: LinearLayout = holder.getView(R.id.llReviews)

        val llRating: LinearLayout = holder.getView(com.miniinthebox.android.R.id.llRating)
        val rating: RatingBar = holder.getView(com.miniinthebox.android.R.id.rating)
        val ratingDesc: TextView = holder.getView(com.miniinthebox.android.R.id.ratingDesc)
        if (reviewModel.reviewRating > 0.0f && !reviews.isNullOrEmpty()) {
            llRating.visibility = View.VISIBLE
            rating.rating = reviewModel.reviewRating
            ratingDesc.text = reviewModel.reviewRating.toString()
        }
        // A non-zero count is added in parentheses, for example "Reviews(12)". A count of 0 leaves
        // the bare label.
        val reviewsLabel = if (reviewModel.reviewCount != 0) {
            context.getString(R.string.Reviews) + "(${reviewModel.reviewCount})"
        } else {
            context.getString(R.string.Reviews)
        }

        val qaLabel = if (reviewModel.qaCount != 0) {
            context.getString(R.string.Q_And_A_Title) + "(${reviewModel.qaCount})"
        } else {
            context.getString(R.string.Q_And_A_Title)
        }
        holder.setText(R.id.tvReviewsLabel, reviewsLabel).setText(R.id.tvQaLabel, qaLabel)
        val ll_display_review: ViewGroup? = holder.itemView.findViewById(R.id.cl_display_review)
        // The size-fit block needs more than two statistics, and it reads entries 0, 1 and 2.
        // Percents are fractions, truncated to whole numbers: 0.456 is shown as "45%".
        if (reviewModel.sizeReviewStatistic.size > 2) {
            holder.itemView.findViewById<TextView>(R.id.tvSmallerPercent).text =
                "${((reviewModel.sizeReviewStatistic[0].percent ?: 0f) * 100).toInt()}%"
            holder.itemView.findViewById<TextView>(R.id.tvTruePercent).text =
                "${((reviewModel.sizeReviewStatistic[1].percent ?: 0f) * 100).toInt()}%"
            holder.itemView.findViewById<TextView>(R.id.tvLargerPercent).text =
                "${((reviewModel.sizeReviewStatistic[2].percent ?: 0f) * 100).toInt()}%"
            val constraintBg = holder.itemView.findViewById<View>(R.id.bg)
            // Each bar's sizing is posted to its background view with the bar's index, so it runs
            // after layout, when that background's width is known.
            constraintBg.post(ProductReviewQaRunnable(reviewModel, holder, 0))
            val constraintBg2 = holder.itemView.findViewById<View>(R.id.bg2)
            constraintBg2.post(ProductReviewQaRunnable(reviewModel, holder, 1))
            val constraintBg3 = holder.itemView.findViewById<View>(R.id.bg3)
            constraintBg3.post(ProductReviewQaRunnable(reviewModel, holder, 2))
            ll_display_review?.visibility = View.VISIBLE
        } else {
            ll_display_review?.visibility = View.GONE
        }
        // Before the review screen opens, every SKU layout in input mode saves its typed value, so
        // text entered in the picker is not lost on leaving.
        val multiClickListener = object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                skuViewList?.values?.forEach { skuLayout ->
                    val skuEntity = skuLayout.skuInfoEntity
                    if (skuEntity?.modeType == SkuModeType.INPUT) {
                        skuLayout.saveInputValue()
                    }
                }
                ReviewTogetherActivity.openActivity(
                    context,
                    ReviewTogetherActivity.ReviewTogetherParams(
                        reviewModel.reviewCount,
                        productId,
                        pInfo,
                        edmKey
                    )
                )
            }
        }

        val tvViewMoreReview = holder.getView<TextView>(R.id.tvViewMoreReview)
        tvViewMoreReview.setOnClickListener(multiClickListener)
        tvViewMoreReview.setTag(
            R.id.clickTag,
            ReportUtils.createProductReviewEvent("product_review_viewmore")
        )

        // reviews
        llReviews.removeAllViews()
        val localReviews = mutableListOf<ProductItemReviewEntity.ItemReviewInfo>()

        // If no review has content, all of them are kept. Otherwise only reviews with hasContent
        // true are kept, so a null flag is dropped then. An empty list keeps nothing.
        if (reviewModel.reviews.all { it.hasContent == false }) {
            localReviews.addAll(reviewModel.reviews)
        } else {
            localReviews.addAll(reviewModel.reviews.filter { it.hasContent == true })
        }

        // At most the first three remaining reviews are shown, so the block has indices 0 to 2.
        val youMayBeList = if (localReviews.size > 3) {
            localReviews.subList(0, 3)
        } else {
            localReviews
        }

        if (youMayBeList.isNotEmpty()) {
            ReportUtils.sendReportEvent(
                ReportUtils.createProductReviewEvent(
                    "product_review_helpful",
                    productId
                ), ECtrLogAction.SHOW
            )
        }
        // The index in the shown list is the tag on the expandable text, the key in
        // mPositionsAndStates and the position passed to the like clicks.
        var index = 0
        youMayBeList.forEach {
            val commentView =
                LayoutInflater.from(context).inflate(R.layout.item_product_review_v2, null)
            // A liked review gets the selected icon in the primary color. Otherwise it gets the
            // helpful icon in grey.
            val (resId, color) = if (it.isLike == true) {
                R.drawable.review_like_selected to commentView.context.resources.getColor(R.color.colorPrimary)
            } else {
                R.drawable.icon_helpful to commentView.context.resources.getColor(R.color.color_666666)
            }
            val ivLike: ImageView = commentView.findViewById(R.id.ivLike)
            ivLike.setImageResource(resId)
            val tvLike: TextView = commentView.findViewById(R.id.tvLike)

            tvLike.setTextColor(color)
            val reviewLikeNum = it.reviewLike ?: 0
            // A positive like count is added in parentheses, for example "Helpful(5)". Zero or
            // null leaves the bare word.
            val tvLikeText = if (reviewLikeNum > 0) {
                tvLike.context.resources.getString(R.string.helpful) + "($reviewLikeNum)"
            } else {
                tvLike.context.resources.getString(R.string.helpful)
            }
            tvLike.text = tvLikeText

            tvLike.setOnClickListener(ProductReviewInfoClickListener(this, it, index, 0))
            ivLike.setOnClickListener(ProductReviewInfoClickListener(this, it, index, 1))

            // The name is masked to its first and last characters around three stars: "Alice"
            // becomes "A***e", and a one-letter name repeats that letter. A null name leaves the
            // text empty.
            commentView.findViewById<AppCompatTextView>(R.id.tvUserName2).text =
                it.customerName?.let { customerName ->
                    val firstChar = customerName.getOrNull(0)
                    val lastChar = customerName.getOrNull(customerName.length - 1)
                    "$firstChar***$lastChar"
                }
            // The stars stay INVISIBLE, keeping their space, unless the rating is above 0.
            commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).visibility = View.INVISIBLE
            val rating = it.reviewRating?.toFloat()

            if (rating != null && rating > 0.0f) {
                commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).visibility =
                    View.VISIBLE
                commentView.findViewById<AppCompatRatingBar>(R.id.userRating2).rating = rating
            }

            val tvAttr = commentView.findViewById<AppCompatTextView>(R.id.tvSkuInfo4)
            val attributeDisplay = it.productRetrenchedDto?.attributeDisplay ?: ""
            tvAttr.text = attributeDisplay
            // Each review view is inflated fresh, so hiding an empty attribute line needs no
            // matching reset to VISIBLE.
            if (attributeDisplay.isEmpty()) {
                tvAttr.visibility = View.GONE
            }
            val userTextView =
                commentView.findViewById<ExpandableTextView>(R.id.tvUserCommend2)

            userTextView.tag = index
            userTextView.setExpandListener(this)

            val mCollapsedStatus = mPositionsAndStates[index]

            // destContent is shown when it is non-empty, otherwise reviewText, and an empty string
            // when both are null. Empty text hides the view.
            val userReviewCommend = (if (it.destContent.isNullOrEmpty()) {
                it.reviewText
            } else {
                it.destContent
            }) ?: ""
            userTextView.visibility =
                if (userReviewCommend.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is laid out against the full screen width with the saved expand state, so a
            // rebind does not fold a review that was open.
            userTextView.updateForRecyclerView(
                userReviewCommend,
                AppUtil.getScreenWidth(),
                mCollapsedStatus ?: 0,
                false
            )

            AppUtil.addLinkForTextView(
                userTextView,
                userTextView.context,
                userReviewCommend
            )
            commentView.findViewById<RecyclerView>(R.id.rvReviews2).visibility = View.GONE
            if (!it.reviewImgs.isNullOrEmpty()) {
                commentView.findViewById<RecyclerView>(R.id.rvReviews2).visibility = View.VISIBLE
                val recyclerView = commentView.findViewById<RecyclerView>(R.id.rvReviews2)

                val reviewAdapter =
                    ProductReviewAdapter(it.reviewImgs!!)
                reviewAdapter.setOnItemClickListener(CallbackDispatcher(reviewAdapter, reviewModel, this, 7))
                recyclerView.adapter = reviewAdapter
            }

            // Only one badge is shown, in this order: the gold icon for a VIP review when the
            // member feature is on, then verified buyer for a positive order, then official for
            // customer group 2, then insider pick for group 1.
            val isShowVipTip = it.isVipReview && FeatureABValueManager.isShippingMember()
            val order = it.order ?: 0
            val official = it.customerGroup?.contains(2) == true
            val superStar = it.customerGroup?.contains(1) == true
            var iconDrawable: Drawable? = null
            var imgTxt = ""
            @ColorInt var txtColor = 0
            if (order > 0 || official || superStar || isShowVipTip) {
                when {
                    isShowVipTip -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context,
                            R.drawable.gold_icon
                        )
                        // The gold-member SHOW event goes out once per review id across rebinds.
                        // The id is kept in productIdList.
                        if (!productIdList.contains("${it.reviewId}")) {
                            ReportUtils.sendReportEvent(
                                ReportUtils.createGoldMeberEvent("product_info", "Gold", "review_module"),
                                ECtrLogAction.SHOW
                            )
                            productIdList.add("${it.reviewId}")
                        }
                        commentView.findViewById<AppCompatTextView>(R.id.tvUserLevel2).setOnClickListener(StaticClickListener.productAdapterClick)
                    }
                    order > 0 -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context, R.drawable.insider_pick_buyer
                        )
                        imgTxt = commentView.context.getString(R.string.VerifiedBuyer)
                        txtColor =
                            ContextCompat.getColor(commentView.context, R.color.color_00A65A)
                    }

                    official -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context,
                            R.drawable.insider_pick_offical
                        )
                        imgTxt = commentView.context.getString(R.string.OfficialAccount)
                        txtColor =
                            ContextCompat.getColor(
                                commentView.context,
                                R.color.official_account_text_color
                            )
                    }

                    superStar -> {
                        iconDrawable = ContextCompat.getDrawable(
                            commentView.context, R.drawable.insider_pick_super_star
                        )
                        imgTxt = commentView.context.getString(R.string.InsiderPick)
                        txtColor =
                            ContextCompat.getColor(
                                commentView.context,
                                R.color.cor_insider_picker
                            )
                    }
                }
                // The badge text starts with three spaces. The image span covers the first two,
                // and the third is left as a gap before the label text, which is drawn in
                // txtColor.
                iconDrawable?.let { drawable ->
                    val placeholder = "   "
                    val sb = SpannableStringBuilder(placeholder + imgTxt)
                    val txtForegroundColorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(commentView.context, R.color.color_00A65A)
                    )
                    val startPoint = sb.length
                    val imgVerticalSpan = drawable.let {
                        val viewHeight = 18.getDp()
                        // The icon is bounded at its own intrinsic size. The VerticalImageSpan
                        // then places it in the line.
                        it.setBounds(
                            0,
                            0,
                            it.intrinsicWidth,
                            it.intrinsicHeight
                        )
                        VerticalImageSpan(it)
                    }
                    sb.setSpan(
                        imgVerticalSpan,
                        0,
                        placeholder.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sb.setSpan(
                        txtForegroundColorSpan,
                        startPoint,
                        sb.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    with(commentView.findViewById<AppCompatTextView>(R.id.tvUserLevel2)) {
                        this.text = sb
                        this.setTextColor(txtColor)
                    }
                }
            }
            index++
            llReviews.addView(commentView)
            // A review-picture SHOW event is sent for every review row added, whether or not it
            // has pictures.
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewPictureEvent(),
                ECtrLogAction.SHOW
            )
        }
    }

    /**
     * 商品精选
     */
    private fun bindSellingPointModel(holder: BaseViewHolder, item: ProductSellingPointModel) {
        // Without key features the row folds to zero height. With them, each entry becomes a
        // numbered line "1.", "2." and so on, with 15dp padding under the last and 9dp under the
        // others.
        if (item.productKeyFeatures != null) {
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            val llSellingPoints: LinearLayout = holder.getView(R.id.llSellingPoints)
            val sellingPointLabelView: AppCompatTextView = holder.getView(R.id.tvSellingPointsLabel)
            val ivSellingPointsLabel: AppCompatCheckBox = holder.getView(R.id.ivSellingPointsLabel)
            // Tapping the label folds or unfolds the list. The layout listener stretches the
            // label's touch area under its arrow.
            sellingPointLabelView.setOnClickListener { onSellingPointsLabelClick(llSellingPoints, ivSellingPointsLabel, it) }
            sellingPointLabelView.addOnLayoutChangeListener(labelUnderArrow)
            llSellingPoints.removeAllViews()
            item.productKeyFeatures?.let { map ->
                map.entries.forEachIndexed { mainIndex, entry ->
                    val features = entry.value
                    val featureView = LayoutInflater.from(context).inflate(R.layout.item_product_detail_points_child, null)
                    if (mainIndex == map.size - 1) {
                        featureView.setPadding(0, 0, 0, getDp(15))
                    } else {
                        featureView.setPadding(0, 0, 0, getDp(9))
                    }
                    featureView.findViewById<AppCompatTextView>(R.id.tvPointsLeft).text = "${mainIndex + 1}."
                    // The line reads "key: " followed by the entry's non-empty values joined with
                    // ", ", for example "Material: Cotton, Linen".
                    featureView.findViewById<AppCompatTextView>(R.id.tvPointsRight).text = StringBuilder().append(entry.key).append(": ")
                            .append(features?.filter { !TextUtils.isEmpty(it.values) }
                                    ?.joinToString(transform = { it.values.orEmpty() })).toString()
                    llSellingPoints.addView(featureView)
                }
            }

        } else {
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = 0
            }
        }
    }

    companion object {

        /**
         * A fold label's touch area reaches under its arrow, which takes no touch: to its row's end, so a finger on the
         * arrow opens or closes the block as the label does (added once to a label, View keeps a listener once).
         */
        private val labelUnderArrow = View.OnLayoutChangeListener { label, left, top, _, bottom, _, _, _, _ ->
            (label.parent as View).let { it.touchDelegate = TouchDelegate(Rect(left, top, it.width, bottom), label) }
        }

        /** The review and QA row's click, in the form that AdapterClickListener's kind 18 calls. */
        @JvmStatic
        fun onUserReviewClick(productAdapter: ProductAdapter, userReview: UserReview, view: View) =
            onQaSubmitClick(productAdapter, userReview, view)

        /**
         * If the login helper takes the user to log in (the request code is used when the context
         * is an Activity, and there is none otherwise), the method stops there. Otherwise it logs
         * the question-create event, puts the current nickname on the review and opens the
         * question form with it.
         */
        @JvmStatic
        private fun onQaSubmitClick(productAdapter: ProductAdapter, userReview: UserReview, it: View) {
            if (AppUtil.jumpLoginForResult(if ((productAdapter.context is Activity)) productAdapter.context as Activity else null, "fromProductDetails",
                            10088)) {
                return
            }
            val intent = Intent(productAdapter.context, ProductQaSubmitActivity::class.java)
            JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create",
                    productAdapter.productId, "", "")

            val userInfo = UserInfoManager.getInstance().userInfo
            userReview.customerName = userInfo?.nick
            intent.putExtra("item_info", userReview)
            productAdapter.context.startActivity(intent)
        }

        /**
         * Sizes the first size-fit bar to its background's width times entry 0's percent: a 300 px
         * background and 0.4 give 120 px. A null or non-positive percent hides the bar, and a list
         * with no entry 0 would throw.
         */
        @JvmStatic
        fun showReviewQaTags(item: ProductReviewQaModel, holder: BaseViewHolder) {
            if ((item.sizeReviewStatistic[0] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.ratingPercentView).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = (holder.itemView.findViewById<View>(R.id.bg).width * ((item.sizeReviewStatistic[0]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()

                    }
                }

            } else {
                holder.itemView.findViewById<View>(R.id.ratingPercentView).visibility = View.GONE
            }
        }

        /**
         * The same sizing for entry 1, against the second background.
         */
        @JvmStatic
        fun showReviewQaSummary(item: ProductReviewQaModel, holder: BaseViewHolder) {
            if ((item.sizeReviewStatistic[1] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.percent2).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.percent2).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = (holder.itemView.findViewById<View>(R.id.bg2).width * ((item.sizeReviewStatistic[1]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()

                    }
                }
            } else {
                holder.itemView.findViewById<View>(R.id.percent2).visibility = View.GONE
            }
        }

        /**
         * The same sizing for entry 2, against the third background.
         */
        @JvmStatic
        fun showReviewQaDetails(item: ProductReviewQaModel, holder: BaseViewHolder) {
            if ((item.sizeReviewStatistic[2] as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f > 0f) {
                holder.itemView.findViewById<View>(R.id.percent3).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.percent3).run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = (holder.itemView.findViewById<View>(R.id.bg3).width * ((item.sizeReviewStatistic[2]
                                as ProductItemReviewEntity.ReviewStatistic).percent ?: 0f)).toInt()
                    }
                }
            } else {
                holder.itemView.findViewById<View>(R.id.percent3).visibility = View.GONE
            }
        }


        /**
         * 点赞事件
         */
        @JvmStatic
        fun onReviewTagClick(productAdapter: ProductAdapter, review: ProductItemReviewEntity.ItemReviewInfo,
                                      adapterPosition: Int, it: View) {
            // The flag passed on is the wanted new like state. When isLike is null it counts as
            // not liked, as it is shown, so a tap sends true.
            productAdapter.onLikeClick.invoke(review.itemId, review.reviewId, !(review.isLike ?: false),
                    adapterPosition)
        }

        /**
         * 点赞事件
         */
        @JvmStatic
        fun onReviewImageClick(productAdapter: ProductAdapter, review: ProductItemReviewEntity.ItemReviewInfo,
                                       adapterPosition: Int, it: View) {
            // Same call as onReviewTagClick: a null isLike counts as not liked, so the tap asks
            // for liked.
            productAdapter.onLikeClick.invoke(review.itemId, review.reviewId, !(review.isLike ?: false),
                    adapterPosition)
        }

        /**
         * 点击评论Item
         */
        @JvmStatic
        fun onReviewQaItemClick(thisApply: ProductReviewAdapter, item: ProductReviewQaModel,
                                      productAdapter: ProductAdapter, adapter: BaseQuickAdapter<*, *>, it: View,
                                      position: Int) {
            // Hands the tap to the picture adapter's clickBlock with the tapped position, its
            // image list, all the block's reviews and this adapter's productId.
            thisApply.clickBlock(it.context, position, thisApply.data,
                    item.reviews, productAdapter.productId)
        }

        /**
         * Opens the gold-member page and sends the CLICK event that goes with the SHOW event from
         * the review badge.
         */
        @JvmStatic
        fun onReviewQaViewClick(it: View) {
            val jumpUrl = WebUrlManager.getGoldPageUrl()
            LitbRouter.openWebContainer(jumpUrl)
            ReportUtils.sendReportEvent(ReportUtils.createGoldMeberEvent("product_info", "Gold", "review_module"),
                    ECtrLogAction.CLICK)
        }

        /**
         * A checked box means folded: a visible list is hidden and the box checked, and a hidden
         * list is shown and the box cleared.
         */
        @JvmStatic
        private fun onSellingPointsLabelClick(llSellingPoints: LinearLayout, ivSellingPointsLabel: AppCompatCheckBox, it: View) {
            val expand = (llSellingPoints.visibility == View.VISIBLE)
            ivSellingPointsLabel.isChecked = expand
            llSellingPoints.visibility = if (expand) View.GONE else View.VISIBLE
        }

        /**
         * Called by the mediator for each tab position. It inflates a new custom view with the
         * tab's name from tabs[i].
         */
        private fun configureTab(
            adapter: ProductAdapter,
            tabs: ArrayList<String>,
            tab: TabLayout.Tab,
            i: Int,
        ) {
            val customView = LayoutInflater.from(adapter.context)
                .inflate(R.layout.tab_item_product_recommend, null, false)
            val redDot = customView.findViewById<View>(R.id.redDot)
            val tabName = customView.findViewById<TextView>(R.id.tvTabName)
            // The red dot only shows on the second tab until that tab has been opened once
            redDot.isVisible = i == 1 && !adapter.isRedDotGone
            tabName.text = tabs[i]
            tab.customView = customView
        }
    }

    /**
     * Binds the SKU block: processing and shipping lines, the shipping-fee row, one picker layout
     * per SKU attribute, then the service chips, the reachability message and the VIP tip.
     */
    private fun bindSkuModelV2(helper: BaseViewHolder, skuItem: ProductSkuTiledModel) {
        /**
         * set product sku
         */
        val skuModel = skuItem.productEntity.skuModel
        // The shared tip list is placed in the model before any of the checks below read
        // skuTipList.
        skuModel?.skuTipList = showSkuListTops
        val colorAndSizeGroup = helper.getView<Group>(R.id.groupSkuColor)
        val deliverTime = helper.getView<AppCompatTextView>(R.id.tvShippingTime)
        val makeTime = helper.getView<AppCompatTextView>(R.id.tvProcessingTime)
        val shippingFeeLayout = helper.getView<ConstraintLayout>(R.id.clShippingFee)
        val vipInfo = helper.getView<ItemMemberInfoLayout>(R.id.member_info)
        val businessDay = context.getString(R.string.business_days)
        val shipUnknown = context.getString(R.string.shipping_time_no_sku_tip)
        val shippingTime = context.getString(R.string.ShippingTime) + ":"
        helper.setGone(
            R.id.tvProcessingTime,
            TextUtils.isEmpty(skuItem.productEntity.skuModel?.shipProcessTime)
        )
        makeTime.text =
            skuItem.productEntity.skuModel?.shipProcessTime?.let { it.formatAsHtml() } ?: ""
        // A missing shipping time counts as "1". The last argument to shippingTime is whether the
        // key is "1". Without shippingInfo at all, the unknown-shipping text is used, with days
        // and tipBold off.
        val key = skuItem.productEntity.skuModel?.shippingInfo?.shippingTime ?: "1"
        val deliverTxt =
            if (skuItem.productEntity.skuModel?.shippingInfo == null) shippingTime.shippingTime(
                shipUnknown,
                "",
                days = false,
                tipBold = false
            ) else shippingTime.shippingTime(
                "$key $businessDay",
                skuItem.productEntity.skuModel?.shippingMethodTitle ?: "",
                TextUtils.equals(key, "1")
            )

        deliverTime.text = formatAsHtml(deliverTxt)

        shippingFeeLayout.isVisible = skuItem.productEntity.showNewShippingRule == true
        shippingFeeLayout.setOnClickListener {
            val shipTipInfo = skuItem.productEntity.shipTipInfo
            if (shipTipInfo != null) {
                onShippingDetailClick(shipTipInfo)
            }
        }
        // Names of SKU attributes that have a name, in map order. The text called index joins only
        // the first two with "/", so Color, Size and Length give "Color/Size".
        val skuNames =
            skuItem.productEntity.skuModel?.skuMap?.values?.filter { !TextUtils.isEmpty(it?.name) }
                ?.map { it?.name ?: "" }
        // only the first two sku names are shown in the tip
        val index = skuNames
            ?.filterIndexed { index, _ -> index <= 1 }
            ?.joinToString("/") ?: ""
        val tipsTime = skuItem.productEntity.skuModel?.processTimeInfo?.progressTime
        // The tip can open details only when progressTime is exactly "1".
        val clickable = TextUtils.equals(tipsTime, "1")
        // The tip style is used only when there are tips, progressTime is non-empty and every
        // attribute has a selection (skuMap and selectSkus have the same size). Otherwise the
        // background is removed.
        if (skuItem.productEntity.skuModel?.skuTipList?.isNotEmpty() == true
            && !TextUtils.isEmpty(
                skuItem.productEntity.skuModel?.processTimeInfo?.progressTime ?: ""
            )
            && skuItem.productEntity.skuModel?.skuMap?.size == skuItem.productEntity.skuModel?.selectSkus?.size
        ) {
            makeTime.showProcessTips(
                skuItem.productEntity.skuModel?.shipProcessTime?.let { it.formatAsHtml() } ?: "",
                index,
                if (clickable) {
                    skuItem.productEntity.skuModel?.skuTipList?.isNotEmpty() == true
                } else {
                    false
                }
            )

            // Tips are checked again at tap time, because notifySkuTips may empty the shared list
            // after this bind.
            makeTime.setOnClickListener {
                if (clickable
                    && skuItem.productEntity.skuModel?.skuTipList?.isEmpty() == true
                ) {
                    return@setOnClickListener
                }
                skuProcessTimeTipClick(
                    skuNames ?: arrayListOf(), skuItem.productEntity.skuModel?.skuTipList
                        ?: arrayListOf()
                )
            }
        } else {
            makeTime.background = null
        }
        // sku
        val defaultSkuValue = mutableMapOf<Pair<Int, String>, String>()
        // Picker layouts are rebuilt on each bind. createSkuLayout adds every new layout to
        // skuViewList under its skuId.
        helper.itemView.findViewById<LinearLayout>(R.id.llSku).removeAllViews()
        skuItem.productEntity.skuModel?.skuMap?.forEach {

            val index = it.value?.defaultPosition
            val skuValue = index?.run {
                it.value?.values?.getOrNull(index)?.skuAvailable

            } ?: ""
            defaultSkuValue[it.key] = skuValue
            it.value?.let { params ->

                child@ helper.itemView.findViewById<LinearLayout>(R.id.llSku).addView(
                    createSkuLayout(
                        defaultSkuValue,
                        it,
                        params,
                        helper,
                        skuItem.productEntity
                    )
                )
            }
        }
        if (skuItem.productEntity.skuModel?.skuMap?.isNotEmpty() == true) {
            colorAndSizeGroup.isVisible = true
        } else {
            colorAndSizeGroup.isGone = true
        }
        // Runs only after all layouts exist, so the enable states are worked out from every
        // default selection at once.
        resetSkuStatus(defaultSkuValue, skuItem.productEntity)

        // Service chips show only when there are services. At most the first three (indices 0 to
        // 2) are added, and a tap on the strip passes the full list.
        val serviceRly = helper.getView<FlexboxLayout>(R.id.rlSkuService)
        serviceRly.isGone = !(skuItem.productEntity.skuModel?.serviceInfos?.isNotEmpty() == true)
        serviceRly.removeAllViews()
        serviceRly.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        if (skuItem.productEntity.skuModel?.serviceInfos?.isNotEmpty() == true) {
            serviceRly.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_F9F9F9
                )
            )
            serviceRly.setOnClickListener {
                skuServiceClick(skuItem.productEntity.skuModel?.serviceInfos ?: arrayListOf())
            }
            skuItem.productEntity.skuModel?.serviceInfos?.forEachIndexed { index, service: ProductItemEntity.SkuServiceInfo ->
                val child = LayoutInflater.from(serviceRly.context)
                    .inflate(R.layout.item_product_sku_service_child, null)
                val tvLabel = child.findViewById<MaterialButton>(R.id.tvServiceLabel)
                if (index <= 2) {
                    service.icon?.let {
                        tvLabel.icon = ContextCompat.getDrawable(tvLabel.context, it)
                        // Cash on delivery is found by comparing the name with the localized
                        // string, and both its icon and its text are tinted red.
                        if (service.name == tvLabel.context.getString(R.string.cash_on_delivery)) {
                            tvLabel.iconTint =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        tvLabel.context,
                                        R.color.color_E33124
                                    )
                                )
                        }
                    }
                    tvLabel.text = service.name?.formatAsHtml()
                    if (service.name == tvLabel.context.getString(R.string.cash_on_delivery)) {
                        tvLabel.setTextColor(
                            ContextCompat.getColor(
                                tvLabel.context,
                                R.color.color_E33124
                            )
                        )
                    }
                    serviceRly.addView(child)
                }
            }
        }

        //delivery
        val delivery = helper.getViewOrNull<TextView>(R.id.tvOutOfStock)
        // An unreachable product hides the shipping and processing lines and shows the can't-ship
        // text instead.
        if (skuItem.productEntity.isReachable) {
            deliverTime.isVisible = true
            makeTime.isVisible = true
            delivery?.isGone = true
        } else {
            deliverTime.isGone = true
            makeTime.isGone = true
            delivery?.isVisible = true
            delivery?.text = context.getString(R.string.can_not_ship_to_country)
        }

        //vip
        val showVipTip = skuItem.productEntity.skuModel?.vipInfo?.showVipTip == true
        if (showVipTip) {
            vipInfo.isVisible = true
            vipInfo.setMemberDesc(skuItem.productEntity.skuModel?.vipInfo?.vipTip ?: "")
            vipInfo.updateTextSize(14f)
        } else {
            vipInfo.isGone = true
        }
    }

    /**
     * The specification map goes group name, then label, then list of values. A group header is
     * shown only when its name is non-empty and there is more than one group. Each label row shows
     * its non-empty values joined with ", ".
     */
    private fun bindSpecificationModel(holder: BaseViewHolder, item: ProductSpecificationModel) {
        val llSpecifications: LinearLayout = holder.getView(R.id.llSpecifications)
        val tvSpecLabel: AppCompatTextView = holder.getView(R.id.tvSpecLabel)
        val ivSpecLabel: AppCompatCheckBox = holder.getView(R.id.ivSpecLabel)
        tvSpecLabel.setOnClickListener {
            specModelLabelClick(
                llSpecifications,
                ivSpecLabel,
                it
            )
        }
        // The label's touch area reaches under its arrow, as the label's own tap does.
        tvSpecLabel.addOnLayoutChangeListener(labelUnderArrow)
        llSpecifications.removeAllViews()

        item.specification?.let { map ->
            map.keys.forEachIndexed { index, key ->
                var value = map[key]
                val tv = AppCompatTextView(context).apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.color_333333
                        )
                    )
                    textSize = 13f
                    text = "$key:"
                }
                if (!TextUtils.isEmpty(key) && item.specification!!.size > 1) {
                    llSpecifications.addView(tv)
                }
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                // Only the last group gets 9dp bottom padding, to separate it from the next row.
                if (index == map.size - 1) {
                    linearLayout.setPadding(0, 0, 0, getDp(9))
                } else {
                    linearLayout.setPadding(0, 0, 0, getDp(0))
                }
                value = value ?: mutableMapOf()
                for ((leftKey, v) in value) {
                    val childView = LayoutInflater.from(context)
                        .inflate(R.layout.item_product_detail_specification_child, null)
                    val tvLeft: AppCompatTextView = childView.findViewById(R.id.tvLeft)
                    tvLeft.text = "$leftKey:"
                    val tvRight: AppCompatTextView = childView.findViewById(R.id.tvRight)
                    val dealValues = v.filter { !TextUtils.isEmpty(it.values) }
                    tvRight.text = dealValues.joinToString { it.values ?: "" }
                    linearLayout.addView(childView)
                }
                llSpecifications.addView(linearLayout)
            }
        }
    }

    // sepc title click
    private fun specModelLabelClick(llSpecifications: LinearLayout, ivSpecLabel: AppCompatCheckBox, view: View) {
        llSpecifications.visibility =
            if (llSpecifications.visibility == View.VISIBLE) {
                ivSpecLabel.isChecked = true
                View.GONE
            } else {
                ivSpecLabel.isChecked = false
                View.VISIBLE
            }
    }

    /**
     * Same layout as bindSpecificationModel, but the whole row is sized: -2 (WRAP_CONTENT) with a
     * specification, and height 0 without one. A 9dp top margin is added when showDivideLine is
     * set.
     */
    private fun bindSpecificationNewModel(
        holder: BaseViewHolder,
        item: ProductNewSpecificationModel
    ) {
        if (item.specification != null) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = -2

            }.run {
                holder.itemView.layoutParams = this
            }
            val llSpecifications: LinearLayout = holder.getView(R.id.llSpecifications)
            val tvSpecLabel: AppCompatTextView = holder.getView(R.id.tvSpecLabel)
            val ivSpecLabel: AppCompatCheckBox = holder.getView(R.id.ivSpecLabel)

            if (item.showDivideLine) {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = getDp(9)
                }.run {
                    holder.itemView.layoutParams = this
                }
            } else {
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    topMargin = 0
                }.run {
                    holder.itemView.layoutParams = this
                }
            }

            tvSpecLabel.setOnClickListener {
                specNewModelLabelClick(
                    llSpecifications,
                    ivSpecLabel,
                    it
                )
            }
            tvSpecLabel.addOnLayoutChangeListener(labelUnderArrow)
            llSpecifications.removeAllViews()

            item.specification?.let { map ->
                map.keys.forEachIndexed { index, key ->
                    var value = map[key]
                    val tv = AppCompatTextView(context).apply {
                        setTextColor(
                            ContextCompat.getColor(
                                this.context,
                                R.color.color_333333
                            )
                        )
                        textSize = 13f
                        text = "$key:"
                    }
                    if (!TextUtils.isEmpty(key) && item.specification!!.size > 1) {
                        llSpecifications.addView(tv)
                    }
                    val linearLayout = LinearLayout(context)
                    linearLayout.orientation = LinearLayout.VERTICAL
                    if (index == map.size - 1) {
                        linearLayout.setPadding(0, 0, 0, getDp(9))
                    } else {
                        linearLayout.setPadding(0, 0, 0, getDp(0))
                    }
                    value = value ?: mutableMapOf()
                    for ((leftKey, v) in value) {
                        val childView = LayoutInflater.from(context)
                            .inflate(R.layout.item_product_detail_specification_child, null)
                        val tvLeft: AppCompatTextView = childView.findViewById(R.id.tvLeft)
                        tvLeft.text = "$leftKey:"
                        val tvRight: AppCompatTextView = childView.findViewById(R.id.tvRight)
                        val dealValues = v.filter { !TextUtils.isEmpty(it.values) }
                        tvRight.text = dealValues.joinToString {
                            it.values ?: ""
                        }
                        linearLayout.addView(childView)
                    }
                    llSpecifications.addView(linearLayout)
                }
            }
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = 0
            }.run {
                holder.itemView.layoutParams = this
            }
        }
    }

    /**
     * Same fold rule as specModelLabelClick: checked means folded.
     */
    private fun specNewModelLabelClick(
        llSpecifications: LinearLayout,
        ivSpecLabel: AppCompatCheckBox,
        view: View
    ) {
        llSpecifications.visibility =
            if (llSpecifications.visibility == View.VISIBLE) {
                ivSpecLabel.isChecked = true
                View.GONE
            } else {
                ivSpecLabel.isChecked = false
                View.VISIBLE
            }
    }

    /**
     * Styles the title by isRecommendTabsEmpty and builds the pages as Trends (id 0) plus one per
     * server tab, reusing cached fragments. It then rebuilds the pager and the tab strip and
     * reattaches the mediator. tabListOfIds runs alongside tabs, so a tab position maps to its id.
     */
    private fun bindTabModel(
        holder: BaseViewHolder,
        item: ProductTabModel,
    ) {
        val titleLine = holder.getView<View>(R.id.titleLine)
        val llTitleInfo = holder.getView<LinearLayout>(R.id.llTitleInfo)
        val tvTitleLabel = holder.getView<TextView>(R.id.tvTitleLabel)
        if (isRecommendTabsEmpty) {
            llTitleInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            titleLine.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            tvTitleLabel.setPadding(0, 0, 12.dp, 12.dp)
            tvTitleLabel.text = context.getString(R.string.WhatsHot)
        } else {
            llTitleInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            titleLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
            llTitleInfo.setPadding(0, 0, 0, 0)
            tvTitleLabel.setPadding(12.dp, 12.dp, 12.dp, 0)
            tvTitleLabel.text = context.getString(R.string.product_detail_recommended)
        }

        val tabs = arrayListOf<String>()
        tabs.add(context.resources.getString(R.string.Trends))
        val tabListOfIds: ArrayList<Int> = arrayListOf<Int>()
        tabListOfIds.add(0)
        val fragments = ArrayList<Fragment>()
        var fragment = fragmentsMap[0]
        // Trends is made once with tabIndex 1, and its empty-data and add-to-cart callbacks are
        // set only then.
        if (fragment == null) {
            fragment =
                RecommendFragment.newInstance(
                    RecommendTabParams(productId, tabId = 0, isRecommendTabsEmpty = isRecommendTabsEmpty, tabIndex = 1)
                )
            fragment.recommendDataEmpty = {
                recommendDataEmptyCallback?.invoke(it)
            }

            fragment.onNewFastAddCartClick = { pid, from, ext ->
                newFastToCart.invoke(pid, from, ext)
            }
            fragments.add(fragment)
            fragmentsMap[0] = fragment
        } else {
            fragments.add(fragment)
        }


        val recommendInsideTabLayout =
            holder.itemView.findViewById<ObservableTabLayout>(R.id.recommendInsideTabLayout)
        // Without a tabs entity the inner strip is hidden and only the Trends page is built.
        if (item.recommendTabsEntity == null) {
            recommendInsideTabLayout.visibility = View.GONE
        } else {
            recommendInsideTabLayout.visibility = View.VISIBLE
        }
        item.recommendTabsEntity?.let { recommendTabsEntity ->
            recommendTabsEntity.tabs?.forEachIndexed { index, tab ->
                tabListOfIds.add(tab.tabId)
                var fragment = fragmentsMap[tab.tabId]
                if (fragment == null) {
                    // Server tabs take tabIndex index + 2, after Trends. The add-to-cart click
                    // also reports that same index, fixed when the fragment is made.
                    fragment = RecommendFragment.newInstance(
                        RecommendTabParams(productId,
                            tabId = tab.tabId,
                            tabIndex = index + 2,
                            isRecommendTabsEmpty = isRecommendTabsEmpty
                        )
                    )
                    fragment.onFastAddCartClick = { pid, from, ext ->
                        newFastToCart.invoke(pid, from, ext)
                        ReportUtils.sendReportEvent(
                            logBean = ReportUtils.createProductInfoRecommendEvent(
                                index + 2,
                                entity = "product_addtocart",
                                pid = productId,
                                cpid = pid
                            ),
                            action = ECtrLogAction.CLICK
                        )
                    }
                    fragments.add(fragment)
                    fragmentsMap[tab.tabId] = fragment
                } else {
                    fragments.add(fragment)
                }
                tabs.add(tab.tabName)
            }
        }

        // The page must be hosted by an AppCompatActivity, or this cast throws.
        val adapter = ViewPager2FragmentAdapter(context as AppCompatActivity, fragments, tabs)

        recommendInsideTabLayout.removeAllTabs()

        val viewPager = holder.itemView.apply {
            findViewById<ViewPager2>(R.id.viewPager2).apply {
                // Trends is always in tabs, so the limit equals the tab count: four tabs give 4,
                // and every page stays created.
                offscreenPageLimit = if (tabs.count() >= 1) tabs.count() else -1
                this.adapter = adapter
                //数据嵌套滑动优化
                val recyclerView = getChildAt(0) as RecyclerView
                recyclerView.layoutManager?.isItemPrefetchEnabled = false
                (getChildAt(0) as RecyclerView).setItemViewCacheSize(0)

                // Returns to the tab chosen before the rebind, without animation.
                setCurrentItem(lastRecommendTabPosition, false)
            }
        }

        recommendInsideTabLayout.setOnScrollListener { _, _, _, _ -> }

        // Earlier selection listeners are removed first, so a rebind does not stack duplicates.
        recommendInsideTabLayout.clearOnTabSelectedListeners()
        recommendInsideTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Stores the position for the next bind. Any tab at 1 or later hides the second
                // tab's dot for good. The selected name is made bold and dark and the rest normal
                // and grey. A CLICK event goes out with the 1-based position and that tab's id.
                lastRecommendTabPosition = tab?.position ?: 0
                if ((tab?.position ?: 0) >= 1) {
                    recommendInsideTabLayout
                        .getTabAt(1)?.customView?.findViewById<View>(R.id.redDot)?.apply {
                            isVisible = false
                        }
                    isRedDotGone = true
                }
                tab?.customView?.findViewById<TextView>(R.id.tvTabName)?.apply {
                    setTextColor(context.resources.getColor(R.color.color_333333))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tabs.forEachIndexed { index, _ ->
                    if (tab != null && index == tab.position) return@forEachIndexed
                    recommendInsideTabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tvTabName)
                        ?.apply {
                            setTextColor(context.resources.getColor(R.color.color_666666))
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL) // 普通字体
                        }
                }
                ReportUtils.sendReportEvent(
                    ReportUtils.createProductDetailRecommendEvent(
                        (tab?.position ?: 0) + 1,
                        tabListOfIds[tab?.position ?: 0].toString(),
                        null,
                        null,
                        item.recommendTabsEntity?.uuid.toString(),
                        null,
                        null,
                        productId,
                        null
                    ),
                    ECtrLogAction.CLICK
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
        // The mediator of an earlier bind is detached, so its pager callbacks do not pile up.
        recommendTabMediator?.detach()
        // The mediator is made with auto-refresh on and smooth scroll off. attach calls
        // configureTab for each tab, which builds the custom views.
        recommendTabMediator = TabLayoutMediator(recommendInsideTabLayout,
            viewPager.findViewById<ViewPager2>(R.id.viewPager2),
            true,
            false
        ) { tab, i ->
            configureTab(this, tabs, tab, i)
        }.apply { attach() }
    }

    /**
     * Binds the title block: pre-sale progress and extra price steps, the title with the product
     * id, prices and labels, VAT or GST text, the EDM price, and the coupon and promotion rows.
     */
    private fun bindTitleInfoModel(holder: BaseViewHolder, item: ProductTitleInfoModel) {
        val llPreSaleOverLabel = holder.getView<LinearLayout>(R.id.llPreSaleOverLabel)
        val rating = holder.getView<AppCompatRatingBar>(R.id.rating)
        val pbPreSale = holder.getView<ProgressBar>(R.id.preSaleProgress)
        holder.getView<AppCompatTextView>(R.id.tvPreSaleQA).setOnClickListener {
            preSaleClick.invoke()
        }
        holder.getView<ImageView>(R.id.ivShare).apply {
            visibility = View.VISIBLE
        }.setOnClickListener {
            onShareClick?.invoke()
        }
        rating.rating = item.reviewRating
        val presellDiscounts = item.preSellInfo?.newPresellDiscount
        val isPreSale = !presellDiscounts.isNullOrEmpty()
        llPreSaleOverLabel.removeAllViews()
        val currency = FileUtil.loadString("pref_currency")
        // The first discount drives the progress: at 100 or more the text turns amber, the flash
        // drawable is used and the success icon shows. Below 100 the pre-sale colors are used.
        // Every later discount adds a price-step row.
        presellDiscounts?.takeIf { isPreSale }?.let {
            val presellDiscount = it[0]
            holder.apply {
                setText(R.id.tvPreSaleProgress, presellDiscount.progress ?: "")
                    .setTextColorRes(
                        R.id.tvPreSaleProgress, if (presellDiscount.progressNumber >= 100) {
                            R.color.color_FFFFB200
                        } else {
                            R.color.color_FD1059
                        }
                    )
            }
            pbPreSale.progress = presellDiscount.progressNumber
            pbPreSale.progressDrawable = if (presellDiscount.progressNumber >= 100) {
                ContextCompat.getDrawable(context, R.drawable.flash_deal_progress)
            } else {
                ContextCompat.getDrawable(context, R.drawable.pre_sale_progress)
            }
            holder.setGone(R.id.ivPreSaleSuccess, presellDiscount.progressNumber < 100)

            if (it.size > 1) {
                it.forEachIndexed { index, discount ->
                    if (index != 0) {
                        val item = LitbIconView(llPreSaleOverLabel.context)
                        item.setTextSize(12f)
                        item.setGravity(Gravity.RIGHT)
                        item.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                        val price = (discount.price ?: 0.0.textSymbolPrice(currency)).toString()
                        // Each step reads the price, two spaces, the over text, a space and the
                        // progress. Italics start after the price, and grey starts where the price
                        // ends.
                        val stringBuilder = SpannableStringBuilder(price)
                        val colorSpan_333 =
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999))
                        val size = stringBuilder.length
                        stringBuilder.append("  ")
                            .append(context.getString(R.string.new_presale_progress_over))
                            .append(" ")
                            .append(discount.progress.toString())
                        stringBuilder.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            price.length,
                            stringBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        stringBuilder.setSpan(
                            colorSpan_333,
                            size,
                            stringBuilder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        item.addLeftIcon(
                            R.string.icon_new_presale_price_increase,
                            R.color.colorPrimary, 26, stringBuilder
                        )
                        llPreSaleOverLabel.addView(item)
                    }
                }
            }
        }
        //商品title
        val stringBuilder = SpannableStringBuilder(item.title.toString())
        val colorSpan_666 =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999))
        val end = stringBuilder.length
        stringBuilder.append("#").append(productId)
        stringBuilder.setSpan(
            colorSpan_666,
            end, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text = stringBuilder
        val rlExpand = holder.getView<RelativeLayout>(R.id.rlExpand)
        rlExpand.setOnClickListener {
            onTitleExpandClose(tvTitle, rlExpand, it)
        }
        // After the first layout, the expand row is shown only when the visible text ends right
        // after the "#", which means the id was cut off. The listener then removes itself.
        tvTitle.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val text = tvTitle.text
                val lineCount = tvTitle.lineCount
                val lastLineIndex = tvTitle.layout.getLineEnd(lineCount - 1)
                if (lastLineIndex > 0 && lastLineIndex < text.length && text[lastLineIndex - 1].toString() == "#") {
                    rlExpand.setVisibility(View.VISIBLE)
                } else {
                    rlExpand.setVisibility(View.GONE)
                }
                tvTitle.viewTreeObserver?.removeOnGlobalLayoutListener(this)//优化
            }
        })

        val tvSalePrice = holder.getView<AppCompatTextView>(R.id.tvSalePrice)
        tvSalePrice.text = item.salePrice.textSymbolLeftPrice(currency)
        // The sale price is red when there is flash or new-user pricing, and dark otherwise.
        if (item.flashInfo != null || item.newUserDiscount != null) {
            tvSalePrice.setTextColor(
                ContextCompat.getColor(
                    tvSalePrice.context, R.color.color_E33124
                )
            )
        } else {
            tvSalePrice.setTextColor(
                ContextCompat.getColor(
                    tvSalePrice.context, R.color.color_333333
                )
            )
        }
        // Rows are hidden for an original price equal to the sale price, no pre-sale, a zero
        // rating, zero reviews, an EDM price of 0.0 and a zero discount percent (sign ignored).
        holder.setText(R.id.tvOriginalPrice, item.originalPrice.textSymbolPrice(currency))
            .setText(R.id.tvTitleCollapsed, item.title.toString())
            .setGone(R.id.tvOriginalPrice, item.salePrice == item.originalPrice)
            .setGone(R.id.llPreSale, !isPreSale)
            .setGone(R.id.llRating, item.reviewRating == 0f)
            .setGone(R.id.tvReviewCount, item.reviewCount == 0)
            .setGone(R.id.tvEdmPrice, item.edmPrice == 0.0)
            .setText(R.id.tvReviewCount, "(${item.reviewCount})")
            .setText(R.id.tvDiscountPercent, item.discountDesc).setGone(
                R.id.tvDiscountPercent,
                item.discountPercent.absoluteValue == 0.0,
            )
        val tvVatIncl = holder.getView<AppCompatTextView>(R.id.tv_vat_incl)
        // VAT wins when both checks pass. Neither hides the line.
        when {
            AppUtil.isShowVatIncluded() -> {
                tvVatIncl.visibility = View.VISIBLE
                tvVatIncl.text = this@ProductAdapter.context.getString(R.string.VAT_included)
            }

            AppUtil.isShowGstIncluded() -> {
                tvVatIncl.visibility = View.VISIBLE
                tvVatIncl.text = this@ProductAdapter.context.getString(R.string.GST_included)
            }

            else -> {
                tvVatIncl.visibility = View.GONE
            }
        }
        val tvEdmPrice = holder.getView<AppCompatTextView>(R.id.tvEdmPrice)
        tvEdmPrice.text = "${this@ProductAdapter.context.getString(R.string.email_exclusive_price)}:${
            item.edmPrice.textSymbolPrice(
                currency
            )
        }"
        tvEdmPrice.setOnClickListener {
            edmPriceClick.invoke()
        }
        // The feature exposure is reported on each bind that has promotions.
        if (!item.promotionList.isNullOrEmpty()) {
            FeatureAbHelper.reportFeatureAB("A1221804")
        }
        holder.getView<RelativeLayout>(R.id.rlPromotion).visibility = View.GONE
        val llPromotion = holder.getView<LinearLayout>(R.id.llPromotion)
        llPromotion.visibility = View.VISIBLE
        /**
         * 复用已有的优惠券view，不需要刷新时避免被销毁重新加载
         */
        if (llPromotion.findViewById<View>(R.id.tvCoupon) == null || item.refreshUserCoupon) {
            llPromotion.removeAllViews()
            val couponView = DetailCouponView(llPromotion.context)
            couponView.id = R.id.tvCoupon
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomMargin = 9.dp
            couponView.layoutParams = layoutParams
            // Coupons load on their own. The view is put at index 0 only when something is left to
            // show, so it always sits above the promotion rows added below.
            couponView.fetchCouponData(productId, { currentDisplayCoupons, hasMoreCoupons, firstCouponCode ->
                llPromotion.let {
                    val promotion = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (currentDisplayCoupons.isNotEmpty()) {
                        it.addView(couponView, 0, promotion)
                    }
                }
            }, {
            })
        } else {
            llPromotion.removeViews(1, llPromotion.childCount - 1)
        }
        if (!item.promotionList.isNullOrEmpty()) {
            llPromotion.visibility = View.VISIBLE
            // Every label gets a new row, and the first has no top margin. The label type picks
            // the background, icon and text color. Types not listed keep the rewards defaults.
            item.promotionList?.forEachIndexed { index, promotionLabel ->
                val root: View = LayoutInflater.from(context).inflate(
                    R.layout.item_product_promotion_label_b, llPromotion, false
                )
                if (index == 0) {
                    root.layoutParams?.let {
                        (it as ViewGroup.MarginLayoutParams).topMargin = 0
                    }
                }

                val ivArrow = root.findViewById<ImageView>(R.id.ivArrow)
                val tvDesc = root.findViewById<TextView>(R.id.tv_desc)
                var desColor: Int = ContextCompat.getColor(context, R.color.color_FFF6DC)
                var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                var textColor: Int = R.color.color_FF9000
                when (promotionLabel.label) {
                    ProductItemEntity.PromotionLabelEnum.DISCOUNT -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FF662E)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_discount)
                        textColor = R.color.color_FF4128
                        showArrow(promotionLabel, ivArrow, tvDesc)
                    }

                    ProductItemEntity.PromotionLabelEnum.FREE_GIFT -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FFF6DC)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_free_gift)
                        textColor = R.color.color_FF9000
                        // A free-gift description always shows the arrow, stays on one line cut in
                        // the middle, and opens the gift product with a reference code for this
                        // row's position.
                        tvDesc.setOnClickListener {
                            val pagePrmCode = ProductReferenceManager.getInstance()
                                .getPagePrmCode("-3.3.733.", holder.adapterPosition)
                            ProductActivity.openActivity(context, promotionLabel.itemId, "", pagePrmCode, 0)
                        }
                        ivArrow.setVisibility(View.VISIBLE)
                        tvDesc.setMaxLines(1)
                        tvDesc.setEllipsize(TextUtils.TruncateAt.MIDDLE)
                    }

                    ProductItemEntity.PromotionLabelEnum.REWARD -> {
                        desColor = ContextCompat.getColor(context, R.color.color_FFF6DC)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                        textColor = R.color.color_FF9000
                    }

                    ProductItemEntity.PromotionLabelEnum.SHIPPING -> {
                        desColor = ContextCompat.getColor(context, R.color.color_EAF9E9)
                        icon = ContextCompat.getDrawable(context, R.drawable.vector_freeshipping)
                        textColor = R.color.color_00A65A
                        showArrow(promotionLabel, ivArrow, tvDesc)
                    }

                    else -> {
                    }
                }
                if (TextUtils.isEmpty(promotionLabel.desc)) {
                    tvDesc.visibility = View.GONE
                } else {
                    tvDesc.visibility = View.VISIBLE
                }
                // The label is " name  ". The rounded background span covers the leading space,
                // the name and one trailing space, so "Sale" is styled over 0 to 6. The HTML
                // description follows.
                val label = " ${promotionLabel.name}  "
                val spannableStringBuilder = SpannableStringBuilder(label)
                spannableStringBuilder.append(formatAsHtml(promotionLabel.desc))
                icon?.setBounds(0, 0, 12.dp.toInt(), 12.dp.toInt())
                icon?.setTint(ContextCompat.getColor(tvDesc.context, textColor))
                val span: RoundBackgroundImageSpan = RoundBackgroundImageSpan(
                    desColor, 2.dp.toFloat(), ContextCompat.getColor(tvDesc.context, textColor), icon
                )
                spannableStringBuilder.setSpan(span, 0, promotionLabel.name.length + 2, 18)
                tvDesc.text = spannableStringBuilder
                llPromotion.addView(root)
            }
            // With a flash deal the promotion rows are built but the whole block is hidden.
            if (item.flashInfo != null) {// 闪购时隐藏优惠信息
                llPromotion.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the title and hides the expand row. The row stays hidden until a later bind checks the
     * layout again.
     */
    private fun onTitleExpandClose(tvTitle: AppCompatTextView, rlExpand: RelativeLayout, it: View) {
        tvTitle.visibility = View.VISIBLE
        rlExpand.visibility = View.GONE

    }

    /**
     * The divider shows only for a ProductTitleLabelModel. The recommend-tabs flag chooses a white
     * background with a grey line and top padding, or a transparent look.
     */
    private fun bindTitleLabelModel(holder: BaseViewHolder, item: ProductMultiModel) {
        val titleLine = holder.getView<View>(R.id.titleLine)
        val titleLabelView = holder.getView<LinearLayout>(R.id.llTitleInfo)
        val tvTitleLabel = holder.getView<TextView>(R.id.tvTitleLabel)
        titleLine.visibility = View.GONE
        titleLabelView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (item is ProductTitleLabelModel) {
            tvTitleLabel.text = item.title
            titleLine.visibility = View.VISIBLE
            if (!isRecommendTabsEmpty) {
                titleLabelView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                titleLine
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.color_f2f2f2))
                titleLabelView.setPadding(0, 0, 0, 0)
                tvTitleLabel.setPadding(12.dp, 12.dp, 12.dp, 0)
            } else {
                titleLabelView.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.transparent
                    )
                )
                titleLine
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                tvTitleLabel.setPadding(0, 0, 12.dp, 12.dp)
            }
        }
    }

    /**
     * Without a title or router the row is hidden and set to zero height with no margin, so a
     * recycled row keeps no space. With both, it is 46dp high with a 9dp top margin.
     */
    private fun bindTopicView(holder: BaseViewHolder, item: ProductTopicModel) {
        val isNotDisplay = item.topicTitle.isNullOrEmpty() || item.router.isNullOrEmpty()
        if (isNotDisplay) {
            holder.itemView.visibility = View.GONE
            // 同时重置布局参数，防止历史残留
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = 0
                topMargin = 0
            }
        } else {
            holder.itemView.visibility = View.VISIBLE
            (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = 46.dp.toInt()
                topMargin = 9.dp.toInt()
            }
            holder.getViewOrNull<TextView>(R.id.btn_topic)?.let {
                val trackData = CTRLogBean("product_info", "newtopicentrance", "newtopicentrance")
                ReportUtils.sendReportEvent(trackData, ECtrLogAction.SHOW)
                it.text = item.topicTitle
                // SHOW is sent on every visible bind. The click goes through a throttled listener,
                // with the same bean passed to TopicClickHandler.
                it.setOnThrottleClickListener(origin = TopicClickHandler(item, trackData))
            }
        }
    }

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
        item.items?.get(0)?.let { items ->
            items.forEachIndexed { index, dataBean ->
                sensorSBStr.append("${index + 1},")
                sensorABStr.append("${dataBean?.itemId},")
                if (index == items.size - 1) {
                    sensorSBStr.deleteCharAt(sensorSBStr.length - 1)
                    sensorABStr.deleteCharAt(sensorABStr.length - 1)
                }
            }
        }

        // A new adapter is made on each bind with the pages in item.items. The add-to-cart
        // callback is copied from newFastToCart at this moment.
        rvMilk.adapter = MightAlsoLikeAdapter(
            rvMilk.context, productId, MightAlsoLikeAdapter.Type.YMAL
        ).apply {
            fastAddToCartV2 = newFastToCart
            setNewInstance(item.items ?: ArrayList())
        }

        val snapHelper = PagerSnapHelper()
        // Any fling listener is cleared first, because attaching a snap helper to a RecyclerView
        // that already has an OnFlingListener throws.
        rvMilk.onFlingListener = null
        snapHelper.attachToRecyclerView(rvMilk)
        val itemChangedCallBack: (Int) -> Unit = { onYouAlsoLikePageSelected(dotView, it) }
        // The listener replaces the one from an earlier bind, and its callback fires only when
        // scrolling settles on a snapped page.
        (rvMilk.getTag(R.id.bannerAlsoLike) as? RecyclerView.OnScrollListener)?.let { rvMilk.removeOnScrollListener(it) }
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
        }.also { rvMilk.setTag(R.id.bannerAlsoLike, it) })
        dotView.dotSize = 4f
        dotView.isDotCircle = false
        dotView.setSelectedDrawable(R.drawable.shape_product_also_like_select)
        dotView.setUnselectedDrawable(R.drawable.shape_product_also_like_unselect)

        dotView.space = 4f
        // The dot count is the number of pages, and it is reset to page 0 on each bind.
        dotView.onChanged(item.items?.size ?: 0, 0)
    }

    private fun onYouAlsoLikePageSelected(lindPoint: LineDotBannerIndicator, index: Int) {
        lindPoint.onPageSelected(index)
    }

    /**
     * Clears the custom size, name and attribute chosen on every value of every attribute. The SKU
     * callback calls it when a non-custom choice changes the price.
     */
    private fun clearCustomInfo(pInfo: ProductEntity) {
        pInfo.skuModel?.skuMap?.values?.forEach { entity ->
            entity?.values?.forEach {
                it.selectedCustomSize = ""
                it.selectedName = ""
                it.selectedCustomAttr = ""
            }
        }

    }

    /**
     * A video snapshot opens the video player through the cache proxy. When offline and not
     * cached, a toast is shown instead. Any other position, including one past the photo list,
     * opens the image preview at that position.
     */
    internal fun imageGallery(item: ProductBannerModel, position: Int) {
        val photo = item.mapperProductPhotoItem().getOrNull(position)
        if (photo?.isVideoSnapshot == true) {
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

    /**
     * Finds the SKU row. With emptySelect, every value of every attribute is enabled before the
     * rebind. With no SKU row, the lookup gives null and nothing is enabled.
     */
    private fun applyTiledSkuSelection(adapter: ProductAdapter, emptySelect: Boolean) {
        val position = adapter.data.indexOfFirst { it.itemType == ProductType.SKU.ordinal }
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

    /**
     * Opens the web screen with the title, the URL, a dark status bar, a white title background
     * and a one-entry cookie list passed as an ArrayList extra.
     */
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

        intent.putExtra("web_cookies_param", cookieList as java.util.ArrayList<*>?)
        context.startActivity(intent)

    }

    /**
     * Has an effect only when the adapter's context is a ProductActivity.
     */
    private fun resetProcessingTime() {
        if (context is ProductActivity) {
            (context as ProductActivity).resetProcessingTime()
        }
    }

    /**
     * Works out which values are enabled from the current selections, then refreshes every
     * registered picker so its chips redraw.
     */
    private fun resetSkuStatus(selectSkuMap: MutableMap<Pair<Int, String>, String>, product: ProductEntity,) {
        resetSkuEnable(selectSkuMap, product)
        skuViewList?.values?.forEach { layout ->
            layout.skuAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The arrow and the tap handler are added only when the collect-entry feature is on and the
     * label has a link. Otherwise the arrow is hidden.
     */
    private fun showArrow(
        p: ProductItemEntity.PromotionLabel,
        ivArrow: ImageView,
        tvDesc: TextView
    ) {
        if (FeatureABValueManager.isAddCollectEntry() && !TextUtils.isEmpty(p.link)) {
            ivArrow.visibility = View.VISIBLE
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

    /**
     * Sends the size-chart click event and opens the chart page for this product with show_block
     * set to product_size_chart.
     */
    internal fun sizeChartClick() {
        ReportUtils.run {
            sendReportEvent(createSizeChartEvent(), ECtrLogAction.CLICK)
        }
        openWebViewActivity(
            context.getString(R.string.SizeCharts), getProductSizeChartUrl(
                productId, mapOf("show_block" to "product_size_chart")
            )
        )
    }

    /**
     * Replaces all flipper children. Each message is formatted with its userName, and a message
     * with an empty userName is fully transparent, so it takes a turn in the flip without showing.
     */
    fun addFlipperViews(flipper: ViewFlipper, datas: List<FlipMsg>) {
        flipper.removeAllViews()
        datas.forEach {
            val v = LayoutInflater.from(flipper.context).inflate(
                R.layout.textview_flip_msg, null, false
            )
            (v as TextView).apply {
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

    /**
     * After this, the next tab bind makes new fragments, and gold-member events can be reported
     * again for reviews.
     */
    fun clearTabFragments() {
        fragmentsMap.clear()
        productIdList.clear()
    }

    /**
     * Picks the bind method by the model's runtime class. A model matching no branch leaves its
     * row as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: ProductMultiModel) {
        when (item) {
            is ProductTabLoadingModel -> {   //加载Tab接口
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

    /**
     * Makes one attribute's picker and registers it in skuViewList. On each pick, the callback
     * updates selectSkuMap, recomputes the enabled values, updates the cover image and default
     * positions from every picker's choice, and tells the page's SKU listener.
     */
    fun createSkuLayout(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        it: Map.Entry<Pair<Int, String>, SkuInfoEntity>,
        skuInfoEntity: SkuInfoEntity,
        holder: BaseViewHolder,
        productEntity: ProductEntity
    ): View {
        val productInfo = ProductInfo()
        productInfo.item_id = productEntity.pId
        productInfo.currency = productEntity.currency
        productInfo.is_third_product = productEntity.isThirdProduct ?: false
        skuInfoEntity.showSizeLabel = skuInfoEntity.showSize
        val layout = ProductTiledSkuLayout(
            holder.itemView.context,
            it.key,
            skuInfoEntity.showSize == true,
            productEntity?.skuModel?.charts,
            skuInfoEntity,
            productInfo,
            handleCustomProduct
        ).apply {
            bindData(
                { sku: SkuInfoValue, position: Pair<Int, String>, isUnSelect: Boolean, coverImg: String, isPrice: Boolean, coverColorImage: String ->
                    if (!sku.isCustom && isPrice) {
                        clearCustomInfo(productEntity)
                    }
                    // An unselect leaves "" for that attribute, so resetSkuEnable sees it as
                    // empty.
                    selectSkuMap[position] = sku.skuAvailable

                    if (isUnSelect) {
                        selectSkuMap[position] = ""
                    }

                    resetSkuStatus(selectSkuMap, productEntity)

                    //收集各sku布局当前选中的值
                    val items = skuViewList?.values?.filter { item ->
                        item.skuAdapter?.selectSkuValue() != null
                    }?.map { item -> item.skuAdapter?.selectSkuValue()!! }?.toMutableList()

                    // The picked value's cover image wins, then its color image. With neither, the
                    // old cover stays.
                    if (coverImg.isNotEmpty()) {
                        productEntity.coverImage = coverImg
                    } else if (coverColorImage.isNotEmpty()) {
                        productEntity.coverImage = coverColorImage
                    }
                    if (items != null) {
                        productEntity.skuModel?.refreshSkuDefaultPosition(items)
                    }
                    skuClickListener?.setP(productEntity)

                    skuClickListener?.onClick(sku)

                    //如果sku未选择完
                    val canShow = (items?.size ?: 0) >= selectSkuMap.size
                    if (!canShow) {
                        resetProcessingTime()
                    }
                },
                { skuColorSizeClick() },
                { productEntity },
                productEntity.design
            )
        }
        skuViewList?.put(skuInfoEntity.skuId ?: "", layout)
        return layout
    }

    /**
     * Scans data on each read. It gives the index of the first hot product, or 0 when there is
     * none, and ranks are counted from here.
     */
    val firstProductPosition: Int get() {
        data.forEachIndexed { index, productMultiModel ->
            if (productMultiModel.itemType == ProductType.HOT_PRODUCT.ordinal)
                return index
        }
        return 0
    }

    private fun getProductBannerPosition() = data.indexOfFirst { it.itemType == ProductType.BANNER.ordinal }

    /**
     * Points the banner at the image whose imgId equals the value's skuValueImg, and the last
     * match wins. An empty skuValueImg changes nothing, and the banner rebinds only when the index
     * has moved.
     */
    fun notifyBannerData(info: SkuInfoValue) {
        val index = data.indexOfFirst { it.itemType == ProductType.BANNER.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductBannerModel) {
            val oldPosition = oldModel.selectPosition
            oldModel.itemImgs?.forEachIndexed { index, productItemImgs ->
                if (!TextUtils.isEmpty(info.skuValueImg ?: "") && productItemImgs.imgId == info.skuValueImg)
                    oldModel.selectPosition = index
            }

            if (oldPosition != oldModel.selectPosition) {
                notifyItemChanged(index)
            }
        }
    }

    fun notifyCombineSale(info: CombineSaleInfo) {
        val index = data.indexOfFirst { it.itemType == ProductType.COMBINE_SALE.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is CombineSaleModel) {
            oldModel.info = info
            notifyItemChanged(index)
        }
    }

    /**
     * Copies counts, reviews and size statistics into the review model that is already in the
     * list, so the review block rebinds with them.
     */
    fun notifyItemReviews(reviewModel: ProductReviewQaModel) {
        val index = data.indexOfFirst { it.itemType == reviewModel.itemType }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductReviewQaModel) {
            oldModel.reviewCount = reviewModel.reviewCount
            oldModel.qaCount = reviewModel.qaCount
            oldModel.reviews = reviewModel.reviews
            oldModel.sizeReviewStatistic = reviewModel.sizeReviewStatistic
            notifyItemChanged(index)
        }
    }

    /**
     * Replaces the first model of the same item type and posts the notify, so it runs after any
     * layout or scroll in progress. No matching model means nothing happens.
     */
    fun notifyModule(model: ProductMultiModel) {
        val index = data.indexOfFirst { it.itemType == model.itemType }
        if (index > -1) {
            data[index] = model
            recyclerView.post {
                notifyItemChanged(index)
            }
        }
    }

    fun notifyNewCoupon() {
        val index = data.indexOfFirst { it.itemType == ProductType.COUPON.ordinal }
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    /**
     * A null price changes nothing. A null original price is stored as 0.0.
     */
    fun notifySalePrice(price: Double?, oPrice: Double?) {
        price ?: return
        val index = data.indexOfFirst { it.itemType == ProductType.TITLE_INFO.ordinal }
        val oldModel = data.getOrNull(index)
        if (oldModel is ProductTitleInfoModel) {
            oldModel.salePrice = price
            oldModel.originalPrice = oPrice ?: 0.0
            notifyItemChanged(index)
        }
    }

    /**
     * The new service goes to the front of the list. A null list is replaced by a new list that
     * holds it.
     */
    fun notifySkuService(serviceInfo: ProductItemEntity.SkuServiceInfo) {
        val index = data.indexOfFirst { it.itemType == ProductType.SKU.ordinal }
        val oldModel = data.getOrNull(index)
        val skuModel = (oldModel as? ProductSkuTiledModel)?.productEntity?.skuModel
        if (skuModel != null) {
            val serviceInfos = skuModel.serviceInfos ?: mutableListOf()
            serviceInfos.add(0, serviceInfo)
            skuModel.serviceInfos = serviceInfos
            notifyItemChanged(index)
        }
    }

    /**
     * Only updates the shared list. Callers rebind the SKU row themselves when the text should
     * change.
     */
    fun notifySkuTips(skus: MutableList<OrderDeliverySkuEntity.OrderDeliverySku>?) {
        showSkuListTops.clear()
        if (!skus.isNullOrEmpty())
            showSkuListTops.addAll(skus)
    }

    /**
     * emptySelect is passed as the payload of a posted change to the SKU row.
     */
    fun notifyTiledSku(emptySelect: Boolean = false) {
        recyclerView.post {
            notifyItemChanged(
                data.indexOfFirst { productMultiModel -> productMultiModel.itemType == ProductType.SKU.ordinal },
                emptySelect
            )
        }
    }

    /**
     * The title-info model is cast without a check, so it must be a ProductTitleInfoModel. A null
     * flag counts as false, so the coupon view is kept.
     */
    fun notifyTitleInfo(refreshUserCoupon:Boolean?){
        val index = data.indexOfFirst { it.itemType == ProductType.TITLE_INFO.ordinal }
        if (index != -1){
            (data[index] as ProductTitleInfoModel).run {
                this.refreshUserCoupon = refreshUserCoupon ?:false
            }
            notifyItemChanged(index)
        }
    }

    /**
     * The tag is the review's index in the block, set while binding, so the state can be found
     * again on the next bind.
     */
    override fun onExpand(view: ExpandableTextView?) {
        val position = view?.tag
        if (position is Int) {
            mPositionsAndStates.put(position, view.expandState)
        }
    }

    override fun onShrink(view: ExpandableTextView?) {
        val position = view?.tag
        if (position is Int) {
            mPositionsAndStates.put(position, view.expandState)
        }
    }

    fun setProductBannerChangeListener(listener: (ProductItemEntity.ProductItemImage) -> Unit) {
        bannerChangeListener = listener
    }

    fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        skuClickListener = listener
    }
}
