/*
 * Renders a mixed community feed of review cards, video cards and recommended-product cards, all
 * backed by ReviewDto entries and chosen by item type. convert sends each entry to its bind
 * method, and type 3 rows get a CommunityVideoHolder built in onCreateDefViewHolder so the video
 * bind can cast to it. Each bind stores an exposure event on the row and wires click listeners
 * that report an event, then open the product page or the video detail screen. Image and video
 * containers are sized from the lazily computed productItemWidth and the media aspect ratio. The
 * host supplies the fast-cart callbacks, and list holds state shared across binds until clearCache
 * empties it.
 */
package com.zalleren.android.business.communityv2

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenWidth
import com.telnedor.litbcore.utils.width
import com.zalleren.android.R
import com.zalleren.android.analytics.DeduplicationReport
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.communityv2.CommunityRecommendData.ReviewDto
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.product.setDiscount
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.common.util.createRectShape
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.widget.CommonItemVideoPlayer
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ProductReferenceManager
import com.miniinthebox.android.R as MiniR
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Starts with no data, since null is passed to the base adapter. LoadMoreModule adds the base
 * library's load-more support.
 */
class CommunityRecommendAdapter(private val lifecycleOwner: LifecycleOwner? = null) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null), LoadMoreModule {

    // 是否有闪购信息
    var hasFlashInfo = false

    var onHeaderViewClick: (CommunityExploreData.OrderProductDto) -> Unit = { _ -> }
    var onFavoriteClick: (String, Int, Boolean) -> Unit = { _, _, _ -> }
    /**
     * Called with the product id as a string when the fast-cart button on a review card (type 1)
     * is tapped.
     */
    var onFastCart: (String) -> Unit = { _ -> }
    /**
     * Called with the product id as a string when the fast-cart button on a recommended-product
     * card (type 8) is tapped.
     */
    var onProductFastCart: (String) -> Unit = { _ -> }
    private var headerRvTrack: DeduplicationReport? = null

    /**
     * Half the screen width minus 16.5dp converted to pixels, computed once on first use because
     * context is only available after the adapter is attached. For example, a 1080px-wide screen
     * at density 3 gives about 540 - 50 = 490px.
     */
    private val productItemWidth by lazy { context.screenWidth / 2 - context?.dip2px(16.5f)!! }
    /**
     * Product ids whose gold-member badge has already sent a SHOW event, so each product reports
     * once until clearCache empties the list.
     */
    var list = mutableListOf<String>()
    init {
        // 1: 评论, 3: 视频, 8: 推荐商品
        addItemType(1, R.layout.item_community_recommend)
        // Type 3 is also inflated directly by onCreateDefViewHolder, so this layout must match the
        // one used there.
        addItemType(3, R.layout.item_community_video_view)
        addItemType(8, R.layout.item_community_recommend_product)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Video rows need CommunityVideoHolder because bindCommunityVideo casts the holder to it.
        // Every other type uses the base adapter's holder for its registered layout.
        return if (viewType == 3) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_community_video_view, parent, false)
            CommunityVideoHolder(view)
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Any itemType other than 1, 3 or 8 binds nothing. The casts assume every entity of these
     * types is a ReviewDto.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> bindCommunityRecommend(holder, item as ReviewDto)
            3 -> bindCommunityVideo(holder, item as ReviewDto)
            8 -> bindRecommendProduct(holder, item as ReviewDto)
        }
    }

    /**
     * 商品图相关的信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindCommunityRecommend(holder: BaseViewHolder, item: ReviewDto) {
        // The row carries its exposure event under R.id.eventTag. The key joins the review id and
        // the current adapter position, so the same review at another position gets a different
        // key.
        holder.itemView.setTag(R.id.eventTag, ReportUtils.createCommunityRecommendContentEvent(
            pids = item.productId.toString(),
            pos = "${holder.absoluteAdapterPosition}",
            cpid = item.productId.toString(),
            ccid = item.reviewId.toString(),
            key = "${item.reviewId}|${holder.absoluteAdapterPosition}",
            groupType = "product_review|1:",
        ))

        // A tap reports a CLICK with the group prefix built into the key, then opens the product
        // page. The referral code combines a fixed page prefix with the row position.
        holder.getView<RelativeLayout>(R.id.rlProduct)?.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                ReportUtils.sendReportEvent(
                    ReportUtils.createCommunityRecommendContentEvent(
                        pos = "${holder.absoluteAdapterPosition}",
                        cpid = item.productId.toString(),
                        ccid = item.reviewId.toString(),
                        key = "product_review|1:${item.reviewId}|${holder.absoluteAdapterPosition}"
                    ),
                    ECtrLogAction.CLICK
                )
                val refer = ProductReferenceManager.getInstance()
                    .getPagePrmCode("-3.800.810.", holder.absoluteAdapterPosition)
                ProductActivity.openActivity(
                    context, item.productId.toString(), "",
                    refer, holder.absoluteAdapterPosition
                )
                TrackHooker.traceRootParam(v)
            }

        })

        val ivProductCover = holder.getView<ImageView>(R.id.ivProductCover)
        // An atmosphere frame on the item itself takes priority over the one on the product info.
        // The square frame and shape are the defaults when the image has no usable size.
        val atmosphereBox = item.atmosphereBox ?: item.productRetrenchedInfoDto?.atmosphereBox
        var frameUrl = atmosphereBox?.square
        var shape = ProductPhotoHelper.PictureShapeEnum.SQUARE

        item.imageDto?.run {
            // A zero width or height skips resizing entirely, which avoids dividing by zero. The
            // container then keeps whatever height the layout or an earlier bind of this recycled
            // view gave it.
            if (h == 0 || w == 0) return@run

            // h!=w时使用长方型底图
            if (h != w) {
                frameUrl = atmosphereBox?.rectangle
                shape = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
            }
            // Integer math that multiplies before dividing. With a width of 490, h = 800 and w =
            // 600, the result is 490 * 800 / 600 = 653px.
            val coverHeight = productItemWidth * h / w
            // 调整图片容器的高度
            val clProductCover = holder.getView<View>(R.id.clProductCover)
            val params = clProductCover.layoutParams as RelativeLayout.LayoutParams
            clProductCover.layoutParams = params.apply {
                height = coverHeight
            }
        }
        ProductPhotoHelper.loadCombineBitmap(
            view = ivProductCover,
            imgUrl = item.imageDto?.url,
            frameUrl = frameUrl,
            holderType = EImagePlaceholder.SMALL_LOGO_PH,
            shapeType = shape,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        // Passing false makes the price and rating block visible.
        holder.setGone(R.id.clPriceRating, false)

        val llRating = holder.getView<LinearLayout>(MiniR.id.llRating)
        val ratingBar = llRating.findViewById<RatingBar>(MiniR.id.rating)
        // A missing product info or average shows as zero stars and the text "0.0".
        ratingBar.rating = item.productRetrenchedInfoDto?.reviewAvgRating ?: 0f
        val ratingDesc = llRating.findViewById<TextView>(MiniR.id.ratingDesc)
        ratingDesc.text = (item.productRetrenchedInfoDto?.reviewAvgRating ?: 0f).toString()

        val ivBottomLabel = holder.getViewOrNull<ImageView>(MiniR.id.ivBottomLabel)
        // Key 8 maps the tag slot to the bottom label view. A null view from getViewOrNull is
        // passed through as is.
        ProductTagsHelper.handleProductTags(
            viewMap = mapOf(
                8 to ivBottomLabel,
            ),
            item.productRetrenchedInfoDto?.productTagsV2,
        )

        //闪购逻辑
        val llDiscount = holder.getView<RelativeLayout>(MiniR.id.llDiscount)
        // Flash sale is active only when the countdown is positive. A missing flash info counts as
        // 0, so the card shows the normal price style.
        val hasFlash = (item.productRetrenchedInfoDto?.newFlashSaleInfoRef?.countdownToEnd ?: 0) > 0
        setDiscount(item.productRetrenchedInfoDto?.newFlashSaleInfoRef?.offNum ?: 0, llDiscount, hasFlash)
        val tvProductPrice = holder.getView<TextView>(MiniR.id.tvProductPrice)
        val ivFlash = holder.getView<ImageView>(R.id.ivFlash)
        val salePrice = item.productRetrenchedInfoDto?.salePrice?.textSymbolLeftPrice(
            item.productRetrenchedInfoDto?.currency
        )
        tvProductPrice.text = salePrice
        if (hasFlash) {
            ivFlash.visibility = View.VISIBLE
            tvProductPrice.setTextColor(ContextCompat.getColor(context, R.color.color_E33124))
        } else {
            ivFlash.visibility = View.GONE
            tvProductPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        // Both widths arrive through measurement callbacks, so the star count is set after layout.
        // If price plus rating width reaches the card width minus 16dp, a single star is shown,
        // otherwise five. For example, at 490px and density 3 the limit is 442: 200 + 260 = 460
        // gives one star.
        tvProductPrice.width { priceWidth ->
            llRating.width {
                val ratingBar = llRating.findViewById<RatingBar>(MiniR.id.rating)
                if (priceWidth + it >= productItemWidth - 16.dp) {
                    ratingBar.numStars = 1
                } else {
                    ratingBar.numStars = 5
                }
            }
        }

        // A new rounded white background with a 1dp grey stroke is created on every bind.
        val fastCartBackground = context.createRectShape(
            R.color.white,
            radiusWithDp = 12,
            strokePixel = 1.dp,
            strokeColor = R.color.color_999999
        )
        val ivFastCart = holder.getView<LitbIconView>(R.id.ivFastCart)
        ivFastCart.run {
            bringToFront()
            visibility = View.VISIBLE
            background = fastCartBackground
            setIcon(R.string.icon_new_fast_cart)
            setIconSize(18f)
            setIconColor(ContextCompat.getColor(context, R.color.color_333333))
            gravity = Gravity.CENTER
            // The handler receives the adapter, item and holder so it can call the host callback
            // and report the position.
            setOnClickListener { onRecommendFastCartClick(this@CommunityRecommendAdapter, item, holder, it) }
        }

        // The description line is hidden for a null or empty review text.
        holder.setGone(R.id.tvProductDesc, item.reviewText.isNullOrEmpty())
        holder.setText(R.id.tvProductDesc, item.reviewText)

        //评论昵称
        val tvUserName = holder.getView<TextView>(MiniR.id.tvUserName)
        // Masks the nickname to its first and last characters, as in "a***z". An empty or null
        // name leaves both ends blank.
        tvUserName.text = "${item.customerName?.firstOrNull() ?: ""}***${item.customerName?.lastOrNull() ?: ""}"

        // 非黄金会员，不展示
        val isGoldBucket = FeatureABValueManager.isShippingMember()
        // The gold badge shows only when the user is in the shipping-member bucket and the review
        // is flagged as VIP. Otherwise the code falls through to the verified-buyer check.
        var vipMember = if (isGoldBucket) item.isVipReview else false
        val tvUserLevel3 = holder.getView<ImageView>(R.id.tvUserLevel3)
        if (vipMember) {
            tvUserLevel3.isVisible = true
            tvUserLevel3.layoutParams.width = 44.dp
            tvUserLevel3.layoutParams.height = 14.dp
            tvUserLevel3.setImageResource(R.drawable.new_gold_icon)
            // The gold SHOW event is deduplicated per product id through list, not per review.
            if (!list.contains(item.productId.toString())) {
                ReportUtils.sendReportEvent(ReportUtils.createGoldMeberEvent("community","Gold","discover"), ECtrLogAction.SHOW)
                list.add(item.productId.toString())
            }
            tvUserLevel3.setOnClickListener { onGoldBadgeClick(it) }
        } else if (item.order > 0) {
            tvUserLevel3.isVisible = true
            tvUserLevel3.layoutParams.width = 16.dp
            tvUserLevel3.layoutParams.height = 16.dp
            tvUserLevel3.setImageResource(R.drawable.verified_buyer)
            tvUserLevel3.setOnClickListener(null)
        } else {
            tvUserLevel3.isVisible = false
        }
    }

    /**
     * Binds a video row where the item view itself is the player, and sizes the thumb and surface
     * to the video's aspect ratio.
     */
    private fun bindCommunityVideo(holder: BaseViewHolder, item: ReviewDto) {
        holder as CommunityVideoHolder // 使用 CommunityVideoHolder 的能力
        val player = holder.itemView as CommonItemVideoPlayer
        // 无网络时不绑定
        if (!AppUtil.isNetworkAvailable(player.context)) {
            player.setTag(R.id.eventTag, null)
            player.getThumbLayout().setOnClickListener(null)
            player.setVideoAllCallBack(null)
            return
        }

        player.setTag(R.id.eventTag, ReportUtils.createCommunityRecommendContentEvent(
            pids = item.videoId.toString(),
            pos = "${holder.absoluteAdapterPosition}",
            key = "${item.videoId}|${holder.absoluteAdapterPosition}",
            groupType = "product_video|1:",
        ))

        // Playback state, listeners and callbacks are bound only when the video has a URL. The
        // sizing below still runs without one.
        item.video?.url?.let { url ->
            // 绑定默认状态
            holder.onBind(url, holder.absoluteAdapterPosition)
            player.bindData(item)

            // 视频封面容器点击事件
            player.getThumbLayout().setOnClickListener { onVideoThumbClick(holder, item, player, it) }

            // 视频播放进度监听
            player.setGSYVideoProgressListener(CommunityListenerAdapter(player))

            // 视频播放全部回调
            player.setVideoAllCallBack(object : GSYSampleCallBack() {
                // A tap on the blank area of the player reports a CLICK and opens the video detail
                // screen, passing the whole item as the "params" extra.
                override fun onClickBlank(url: String?, vararg objects: Any?) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCommunityRecommendContentEvent(
                            pids = "",
                            pos = "${holder.absoluteAdapterPosition}",
                            cpid = item.videoId.toString(),
                            key = "product_video|1:${item.videoId}|${holder.absoluteAdapterPosition}"
                        ),
                        ECtrLogAction.CLICK
                    )
                    val context = player.context
                    val intent = Intent(context, CommunityVideoDetailActivity::class.java)
                    intent.putExtra("params", item)
                    context.startActivity(intent)
                    TrackHooker.traceRootParam(player)
                }

                // Muting goes through the global GSYVideoManager instance once the video is
                // prepared, so feed videos start silent.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // 准备完成后静音
                    GSYVideoManager.instance().setNeedMute(true)
                }

            })
        }

        item.video?.run {
            if (h == 0 || w == 0) return@run
            // 比例值大于1，使用长方型封面图
            var videoHeight = productItemWidth
            // Float division is needed here, because integer division would turn a ratio such as
            // 1.4 into 1. Portrait videos use a 250:171 height, for example 490 * 250 / 171 =
            // 716px. Square and landscape videos use the square height of 490.
            if ((h / w.toFloat()) > 1) {
                videoHeight = productItemWidth * 250 / 171
            }
            // The thumb and the surface container get the same height so the cover and the playing
            // video line up.
            val thumb = holder.getView<View>(R.id.thumb)
            val params = thumb.layoutParams as ConstraintLayout.LayoutParams
            thumb.layoutParams = params.apply {
                height = videoHeight
            }

            val surfaceContainer = holder.getView<View>(R.id.surface_container)
            val playerParams = surfaceContainer.layoutParams as ConstraintLayout.LayoutParams
            surfaceContainer.layoutParams = playerParams.apply {
                height = videoHeight
            }
        }

        val ivBottomLabel = holder.getViewOrNull<ImageView>(MiniR.id.ivBottomLabel)
        ProductTagsHelper.handleProductTags(
            viewMap = mapOf(
                8 to ivBottomLabel,
            ),
            item.productRetrenchedInfoDto?.productTagsV2,
        )

    }

    /**
     * Binds a plain recommended product. It repeats the cover, flash and fast-cart logic of the
     * review card, but has no rating or user badge and shows the product title instead of review
     * text.
     */
    private fun bindRecommendProduct(holder: BaseViewHolder, item: ReviewDto) {
        // The exposure tag uses the designer-recommend event with the product id as pids.
        holder.itemView.setTag(R.id.eventTag, ReportUtils.createDesingerRecommendEvent(
            entity = "product",
            pids = "${item.productId}",
        ))
        holder.getView<RelativeLayout>(R.id.rlProductItem)?.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                ReportUtils.sendReportEvent(
                    ReportUtils.createDesingerRecommendEvent("product", item.productId.toString()),
                    ECtrLogAction.CLICK
                )
                val refer = ProductReferenceManager.getInstance()
                    .getPagePrmCode("-3.800.810.", holder.absoluteAdapterPosition)
                ProductActivity.openActivity(
                    context, item.productId.toString(), "",
                    refer, holder.absoluteAdapterPosition,
                )
                TrackHooker.traceRootParam(v)
            }
        })

        val ivProductCover = holder.getView<ImageView>(R.id.ivProductCover)
        val atmosphereBox = item.atmosphereBox ?: item.productRetrenchedInfoDto?.atmosphereBox
        var frameUrl = atmosphereBox?.square
        var shape = ProductPhotoHelper.PictureShapeEnum.SQUARE

        item.imageDto?.run {
            if (h == 0 || w == 0) return@run

            // h!=w时使用长方型底图
            if (h != w) {
                frameUrl = atmosphereBox?.rectangle
                shape = ProductPhotoHelper.PictureShapeEnum.RECTANGLE
            }
            val coverHeight = productItemWidth * h / w
            // 调整图片容器的高度
            val clProductCover = holder.getView<View>(R.id.clProductCover)
            val params = clProductCover.layoutParams as RelativeLayout.LayoutParams
            clProductCover.layoutParams = params.apply {
                height = coverHeight
            }
        }
        ProductPhotoHelper.loadCombineBitmap(
            view = ivProductCover,
            imgUrl = item.imageDto?.url,
            frameUrl = frameUrl,
            holderType = EImagePlaceholder.SMALL_LOGO_PH,
            shapeType = shape,
            scaleType = ImageView.ScaleType.CENTER_CROP
        )

        //闪购逻辑
        val llDiscount = holder.getView<RelativeLayout>(MiniR.id.llDiscount)
        val hasFlash = (item.productRetrenchedInfoDto?.newFlashSaleInfoRef?.countdownToEnd ?: 0) > 0
        setDiscount(item.productRetrenchedInfoDto?.newFlashSaleInfoRef?.offNum ?: 0, llDiscount, hasFlash)
        val tvProductPrice = holder.getView<TextView>(MiniR.id.tvProductPrice)
        val ivFlash = holder.getView<ImageView>(R.id.ivFlash)
        val salePrice = item.productRetrenchedInfoDto?.salePrice?.textSymbolLeftPrice(
            item.productRetrenchedInfoDto?.currency
        )
        tvProductPrice.text = salePrice
        if (hasFlash) {
            ivFlash.visibility = View.VISIBLE
            tvProductPrice.setTextColor(ContextCompat.getColor(context, R.color.color_E33124))
        } else {
            ivFlash.visibility = View.GONE
            tvProductPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        }

        val fastCartBackground = context.createRectShape(
            R.color.white,
            radiusWithDp = 12,
            strokePixel = 1.dp,
            strokeColor = R.color.color_999999
        )
        val ivFastCart = holder.getView<LitbIconView>(R.id.ivFastCart)
        ivFastCart.run {
            bringToFront()
            visibility = View.VISIBLE
            background = fastCartBackground
            setIcon(R.string.icon_new_fast_cart)
            setIconSize(18f)
            setIconColor(ContextCompat.getColor(context, R.color.color_333333))
            gravity = Gravity.CENTER
            setOnClickListener { onProductFastCartClick(this@CommunityRecommendAdapter, item, it) }
        }

        holder.setGone(R.id.tvProductTitle, item.productRetrenchedInfoDto?.itemName.isNullOrEmpty())
        holder.setText(R.id.tvProductTitle, item.productRetrenchedInfoDto?.itemName)

    }

    /**
     * Same reporting and navigation as the player's blank-area tap, but it traces from the tapped
     * view instead of the player.
     */
    private fun onVideoThumbClick(holder: BaseViewHolder, item: ReviewDto, player: CommonItemVideoPlayer, v: View) {
        ReportUtils.sendReportEvent(
            ReportUtils.createCommunityRecommendContentEvent(
                pids = "",
                pos = "${holder.absoluteAdapterPosition}",
                cpid = item.videoId.toString(),
                key = "product_video|1:${item.videoId}|${holder.absoluteAdapterPosition}"
            ),
            ECtrLogAction.CLICK
        )
        val context = player.context
        val intent = Intent(context, CommunityVideoDetailActivity::class.java)
        intent.putExtra("params", item)
        context.startActivity(intent)
        TrackHooker.traceRootParam(v)
    }

    /**
     * The host callback runs before the analytics event. The event records the row position at the
     * moment of the tap.
     */
    private fun onRecommendFastCartClick(adapter: CommunityRecommendAdapter, item: ReviewDto, holder: BaseViewHolder, v: View) {
        adapter.onFastCart.invoke(item.productId.toString())
        ReportUtils.sendReportEvent(
            ReportUtils.createDiscoverRecommendEvent(
                entity = "product_addtocart",
                pos = holder.absoluteAdapterPosition.toString(),
                cpid = item.productId.toString(),
            ),
            ECtrLogAction.CLICK
        )
    }

    companion object {
        /**
         * handle event
         */
        @JvmStatic
        fun onVideoPlayProgress(player: CommonItemVideoPlayer, progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
            // 3秒自动重新播放
            if (currentPosition / 1000 == 3) {
                // currentPosition is in milliseconds, so the check matches anywhere from 3000 to
                // 3999ms. Seeking back to 0 restarts the preview, which loops the first three
                // seconds.
                player.setSeekOnStart(0)
                player.startPlayLogic()
            }
        }

        @JvmStatic
        fun onGoldBadgeClick(v: View) {
            // Opens the gold membership page in the web container, then reports a CLICK with the
            // same labels as the badge's SHOW event.
            LitbRouter.openWebContainer(WebUrlManager.getGoldPageUrl())
            ReportUtils.sendReportEvent(ReportUtils.createGoldMeberEvent("community","Gold","discover"), ECtrLogAction.CLICK)
        }
    }

    private fun onProductFastCartClick(adapter: CommunityRecommendAdapter, item: ReviewDto, v: View) {
        // Uses the product-card callback, which is separate from onFastCart, and reports under the
        // recommend_product area.
        adapter.onProductFastCart.invoke(item.productId.toString())
        ReportUtils.sendReportEvent(
            ReportUtils.createFastAddCartEvent(
                mp = "community_recommend",
                area = "recommend_product",
                entity = "product_addtocart",
                cpid = item.productId.toString()
            ),
            ECtrLogAction.CLICK
        )
    }

    /**
     * index is an adapter position that includes header rows. For example, with one header, index
     * 5 maps to data item 4. notifyItemChanged still uses the original index.
     */
    fun updateFavorite(index: Int, isFavorite: Boolean) {
        val itemIndex = index.minus(headerLayoutCount)
        (getItemOrNull(itemIndex) as? ReviewDto)?.run {
            this.isFavourite = isFavorite
            // true passes takeIf and increments the count. false turns into null, so the elvis
            // branch decrements it. A null favoriteTimes stays null in both cases, and an index
            // with no ReviewDto changes no data.
            isFavorite.takeIf { it }?.apply {
                productRetrenchedInfoDto?.favoriteTimes =
                    productRetrenchedInfoDto?.favoriteTimes?.plus(1)
            } ?: run {
                productRetrenchedInfoDto?.favoriteTimes =
                    productRetrenchedInfoDto?.favoriteTimes?.minus(1)
            }
        }
        notifyItemChanged(index)
    }

    /**
     * Clearing list lets the gold badge SHOW event fire again for products already reported.
     */
    fun clearCache() {
        headerRvTrack = null
        list.clear()
    }
}
