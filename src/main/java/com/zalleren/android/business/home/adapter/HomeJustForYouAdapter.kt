/*
 * Binds the mixed rows of a two-column staggered home feed: plain product cards, a popular header,
 * and aggregate blocks of products, categories, a paged top list and flash-sale carousels. convert
 * checks each entity's runtime type and itemType and hands it to one bind method. That method
 * fills text, sizes images after layout through View.post, sets click navigation and attaches CTR
 * events. Reported positions count from the first plain product row, and report area strings
 * depend on tabId and tabKey. onViewAttachedToWindow then gives each attached row either the full
 * span or margins for its column.
 */
package com.zalleren.android.business.home.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.widget.banner.ToplistViewPager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.flash.jumpToFlashHome
import com.zalleren.android.business.home.agglist.AggListActivity
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.toplist.ToplistViewPagerAdapter
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

/**
 * Multi-type adapter with load-more support. When tabId is present and not 1, rows report with
 * tab-scoped area strings that include tabId and tabKey; when tabId is null or 1, they use the
 * default home strings. The constructor's context is not a property, so only the lazy size fields
 * below use it; member functions resolve context through the inherited member.
 */
class HomeJustForYouAdapter(
    val tabId: Int?,
    val tabKey: String?,
    var isJustForYou: Boolean,
    val categoryName: String,
    context: Context
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * The host sets this to handle the quick-add button on product cards. bindProduct calls it
     * with the product id, the tapped view and the row's 1-based product position as a string. If
     * it is left null, taps on that button do nothing here.
     */
    var fastAddToCart: ((pId: String, view: View, position: String) -> Unit)? = null

    /**
     * Full screen width in pixels, read once on first use. Only bindTopListData uses it;
     * bindFlash1B2S computes its own local width instead.
     */
    private val screeWidth by lazy { (context.getScreenWidth()) }
    /**
     * Outer column margin: 12dp rounded to the nearest pixel. At density 3.0 this gives 12*3+0.5 =
     * 36.5, truncated to 36 px.
     */
    private val productItemSpace by lazy { ((12f * context.resources.displayMetrics.density + 0.5f).toInt()) }
    /**
     * Inner margin between the two columns, 6dp rounded the same way. At density 3.0 that is 18
     * px, so two neighbouring cards end up 36 px apart, matching the outer margin.
     */
    private val productItemMiddleSpace by lazy { ((6f * context.resources.displayMetrics.density + 0.5f).toInt()) }

    /**
     * Maps each itemType to its layout. convert and onViewAttachedToWindow branch on the same
     * HomeLayoutType values. A new row kind therefore needs an entry here, a branch in convert and
     * a span decision in onViewAttachedToWindow.
     */
    init {
        addItemType(HomeLayoutType.MostPopular.layoutType, R.layout.home_most_popular)
        addItemType(HomeLayoutType.TopList.layoutType, R.layout.item_top3)
        addItemType(HomeLayoutType.Product4.layoutType, R.layout.item_4_product)
        addItemType(HomeLayoutType.Category4.layoutType, R.layout.item_4_category)
        addItemType(HomeLayoutType.Product1And3.layoutType, R.layout.item_1_3)
        addItemType(HomeLayoutType.Product1And2.layoutType, R.layout.item_1_2)
        addItemType(HomeLayoutType.FlashP3.layoutType, R.layout.item_agg_flash_top)
        addItemType(HomeLayoutType.FlashP1And2.layoutType, R.layout.item_agg_flash)
        addItemType(HomeLayoutType.Product.layoutType, R.layout.item_single_product)
    }


    /**
     * Header row: picks the just-for-you or most-popular title from the entity's flag. When
     * trackCall is given, it is told the row was shown before any text is set; convert passes
     * null.
     */
    private fun bindMostPopular(holder: BaseViewHolder, item: HomeFloorEntity, trackCall: ((isShow: Boolean) -> Unit)?) {
        trackCall?.invoke(true)
        val strTitle = if (item.isJustForYou) context.getString(R.string.home_just_for_you) else context.getString(R.string.most_popular)
        holder.setText(R.id.tvProductTitleLabel, strTitle)
        // Copies the entity's flag into the adapter's public isJustForYou, so the header bound
        // most recently decides the value that other code reads.
        this.isJustForYou = item.isJustForYou
    }


    /**
     * Returns the index in data of the first plain product row, which is the base of every
     * reported position: position = adapterPosition - firstIndex + 1. With the first product at
     * index 3, a row at index 5 reports 3 and a row at index 2 reports 0.
     */
    private fun getFirstProductPosition(): Int {
        data.forEachIndexed { index, d ->
            if (d.itemType == HomeLayoutType.Product.layoutType) {
                return index
            }
        }
        // With no product row yet, this returns 0, so positions become adapterPosition + 1, the
        // same as if the first product sat at index 0.
        return 0
    }


    /**
     * Click handler for one tile inside an aggregate block. It carries every value needed to open
     * the aggregate list screen, so no adapter state is read at click time.
     */
    class OnAggItemClickListener(
        val title: String?,
        val pid: String?,
        val ctrEntity: String?,
        val objId: String?,
        val categoryId: String?,
        val ctrArea:String?,
        val aggType:String?
    ) : ReportOnClickListener() {
        override fun onClick(v: View?) {
            // Runs the base listener's handling before navigating.
            super.onClick(v)
            val param = AggListActivity.Companion.Params()
            param.pId = pid
            param.ctrArea = ctrArea
            param.objId = objId
            param.ctrEntity = ctrEntity

            // The object id is sent twice, once as objId and once as cid.
            param.cid = objId
            param.categoryId = categoryId
            param.aggType = aggType

            // v may be null, so the context passed on may be null as well.
            AggListActivity.openActivity(param,v?.context)
            // traceRootParam is called with the clicked view after the screen has been opened.
            TrackHooker.traceRootParam(v)
        }
    }


    /**
     * Sizes one tile image to pwidth by height, loads the product's main image with the
     * placeholder phType, and wires the tile's click listener and CTR click event. A null product
     * leaves the view untouched, which is how the 1+3 and 1+2 binders cope with lists shorter than
     * their slots. The reported position is the block's position, shared by all of its tiles.
     */
    private fun initItemView(view: ImageView, height: Int, item: AggEntity, product: ProductItemEntity?, position: Int, index: Int, title: String?, pwidth:Int,phType: EImagePlaceholder= EImagePlaceholder.BOX_LOGO_PH) {
        if (product != null) {
            // The image's parent must be a ConstraintLayout; any other parent makes this cast
            // throw.
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = height
            layoutParams.width = pwidth
            view.layoutParams = layoutParams
            val url = product.mainImageInfo?.imgUrl
            view.loadBitmap(url,phType)
            // Tab pages use an area built from tabId, tabKey and the block type, such as
            // HomeRecommendGroup3_key_type; otherwise the area is HomeRecommendGroup_type. The
            // click event here comes from the same factory the show events use, with its two
            // id-list arguments passed as null.
            if (tabId != null && tabId != 1) {
                view.setOnClickListener(OnAggItemClickListener(title, product.productId, item.dtype, product.objId, product.categoryId,
                    "HomeRecommendGroup${tabId}_${tabKey}_${item.type}",item.type))
                view.setCtrClickEvent(ReportUtils.createTabListAggsShowEvent( "HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, null,
                    null, position.toString(), product.categoryId ?: "", product.productId.toString()))
            } else {
                view.setOnClickListener(OnAggItemClickListener(title, product.productId, item.dtype, product.objId, product.categoryId,
                    "HomeRecommendGroup_${item.type}",item.type))

                view.setCtrClickEvent(ReportUtils.createAggsClickEvent("HomeRecommendGroup_${item.type}",
                    item.dtype, position.toString(), product.productId.toString(), product.categoryId ?: ""))
            }
        }
    }

    /**
     * Four-category block: labels each tile with its item's title text, sizes the images once the
     * cells are laid out, and attaches one show event for the whole block. It does nothing unless
     * exactly four items are present; convert makes no size check of its own before calling it.
     */
    fun bindC4Data(holder: BaseViewHolder, item: AggEntity) {
        val items = item.items
        if (items != null && items.size == 4) {
            holder.itemView.setRadius(4)
            holder.getView<TextView>(R.id.tv_title).text = item.aggTitle1
            holder.getView<TextView>(R.id.tv_price1).text = items[0].title?.textInfo?.content
            holder.getView<TextView>(R.id.tv_price2).text = items[1].title?.textInfo?.content
            holder.getView<TextView>(R.id.tv_price3).text = items[2].title?.textInfo?.content
            holder.getView<TextView>(R.id.tv_price4).text = items[3].title?.textInfo?.content
            val ivProduct1 = holder.getView<AppCompatImageView>(R.id.ivProduct1)
            val ivProduct2 = holder.getView<AppCompatImageView>(R.id.ivProduct2)
            val ivProduct3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
            val ivProduct4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)
            ivProduct1.setRadius(4)
            // sizes depend on the laid-out cell widths, so wait for layout
            holder.getView<ConstraintLayout>(R.id.c4_cl1).post {
                val width = holder.getView<ConstraintLayout>(R.id.c4_cl1).width
                Log.d("pwidth", "bindC4Data $width")
                // All four images use the first cell's width as their height, while each keeps its
                // own cell's width. With cells of 300, 300, 280 and 300 px, every image is 300 px
                // tall. Each tile's title joins the block title and the item's title text.
                initItemView(ivProduct1, width, item, items[0], holder.adapterPosition - getFirstProductPosition() + 1, 1,
                    "${item.aggTitle1} ${items[0].title?.textInfo?.content}", width)
                initItemView(ivProduct2, width, item, items[1], holder.adapterPosition - getFirstProductPosition() + 1, 2,
                    "${item.aggTitle1} ${items[1].title?.textInfo?.content}", holder.getView<ConstraintLayout>(R.id.c4_cl2).width)
                initItemView(ivProduct3, width, item, items[2], holder.adapterPosition - getFirstProductPosition() + 1, 3,
                    "${item.aggTitle1} ${items[2].title?.textInfo?.content}", holder.getView<ConstraintLayout>(R.id.c4_cl3).width)
                initItemView(ivProduct4, width, item, items[3], holder.adapterPosition - getFirstProductPosition() + 1, 4,
                    "${item.aggTitle1} ${items[3].title?.textInfo?.content}", holder.getView<ConstraintLayout>(R.id.c4_cl4).width)
            }
            ivProduct2.setRadius(4)
            ivProduct3.setRadius(4)
            ivProduct4.setRadius(4)
            // Both joined lists keep a trailing comma, so ids 11, 12, 13 and 14 become
            // "11,12,13,14,". A null id appends the text null.
            val sbProductIds = StringBuilder()
            val sbCategoryIds = StringBuilder()
            for (itemData in items) {
                sbProductIds.append(itemData.productId).append(",")
                sbCategoryIds.append(itemData.categoryId).append(",")
            }
            // The show event is registered on the block's root view with the joined ids and the
            // block's 1-based position.
            if (tabId != null && tabId != 1) {
                holder.itemView.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent( "HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            } else {
                holder.itemView.setCtrShowEvent(ReportUtils.createAggsShowEvent( "HomeRecommendGroup_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            }
        }
    }

    /**
     * 首页的普通上轮播
     */
    fun bindTopListData(holder: BaseViewHolder, item: AggEntity) {
        // Tile width for the pager pages: half the screen, minus 16.5dp, halved again. With a 1080
        // px screen and dip2px(16.5f) returning 50 px, this gives (540 - 50) / 2 = 245 px.
        val pwidth = (screeWidth / 2 - context.dip2px(16.5f)) / 2
        // An empty or null second title leaves only the first; otherwise the two titles are joined
        // by a space.
        val title = if (TextUtils.isEmpty(item.aggTitle2)) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(R.id.tv_title).text = title

        val mViewPager2 = holder.getView<ToplistViewPager>(R.id.viewPager).mViewPager2

        // The item view must be laid out by a StaggeredGridLayoutManager, or this cast throws. The
        // fixed start and end margins place the block inside a grid column.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.marginStart = getDp(12)
        layoutParams.marginEnd = getDp(6)
        holder.itemView.layoutParams = layoutParams
        val dataList = ArrayList<ProductItemEntity>()
        val dataList2 = ArrayList<ProductItemEntity>()
        val sbProductIds = StringBuilder()
        val sbCategoryIds = StringBuilder()
        val items = item.items
        if (items != null) {
            // The first three items form the first page and the rest form the second: 7 items give
            // pages of 3 and 4, while 3 or fewer items leave dataList2 empty. Ids are joined over
            // all items, not only those on the first page.
            if (items.size > 3) {
                dataList.addAll(items.subList(0, 3))
                dataList2.addAll(items.subList(3, items.size))
            } else {
                dataList.addAll(items)
            }
            for (itemData in items) {
                sbProductIds.append(itemData.productId).append(",")
                sbCategoryIds.append(itemData.categoryId).append(",")
            }
        }
        if (tabId != null && tabId != 1) {
            mViewPager2.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent( "HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
        } else {
            mViewPager2.setCtrShowEvent(ReportUtils.createAggsShowEvent( "HomeRecommendGroup_${item.type}",
                item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
        }
        // A new pager adapter is built on every bind and given the tile width and the block
        // position it needs for its own reporting.
        val adapter = ToplistViewPagerAdapter(item, pwidth, dataList, dataList2, holder.adapterPosition - getFirstProductPosition() + 1)
        mViewPager2.adapter = adapter

        // Auto-scrolling starts only when a second page exists.
        if (dataList2.isNotEmpty()) {
            holder.getView<ToplistViewPager>(R.id.viewPager).autoScroll()
        }
    }

    /**
     * Four-product block. Like bindC4Data, it needs exactly four items, but its image height comes
     * from the first item's image ratio and each tile shows a sale price instead of a title.
     */
    fun bindP4Data(holder: BaseViewHolder, item: AggEntity) {

        val items = item.items
        if (items != null && items.size == 4) {
            holder.itemView.setRadius(4)
            //title
            val title = if (TextUtils.isEmpty(item.aggTitle2)) {
                item.aggTitle1
            } else {
                item.aggTitle1 + " " + item.aggTitle2
            }
            holder.getView<TextView>(R.id.tv_title).text = title
            val ivProduct1 = holder.getView<AppCompatImageView>(R.id.ivProduct1)
            val ivProduct2 = holder.getView<AppCompatImageView>(R.id.ivProduct2)
            val ivProduct3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
            val ivProduct4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)

            // Rounded corners are set on the four cells here, not on the images inside them.
            holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl1).setRadius(4)
            holder.getView<ConstraintLayout>(R.id.p4_cl1).post {
                val width = holder.getView<ConstraintLayout>(R.id.p4_cl1).width
                Log.d("pwidth", "bindP4Data $width")
                val mainImageInfo = items[0].mainImageInfo
                // keep the first image's aspect ratio when it is not square
                val height = if (mainImageInfo != null && mainImageInfo.w != mainImageInfo.h) {
                    (mainImageInfo.h.toFloat() / mainImageInfo.w * width).toInt()
                } else {
                    width
                }
                // Example of the height above: a first image 600 wide and 800 high in a 300 px
                // cell gives 800/600*300 = 400 px, and all four tiles use that height. A missing
                // or square image gives 300 px.
                initItemView(ivProduct1, height, item, items[0], holder.adapterPosition - getFirstProductPosition() + 1, 1, title, width)
                initItemView(ivProduct2, height, item, items[1], holder.adapterPosition - getFirstProductPosition() + 1, 2, title,
                    holder.getView<ConstraintLayout>(R.id.p4_cl2).width)
                initItemView(ivProduct3, height, item, items[2], holder.adapterPosition - getFirstProductPosition() + 1, 3, title,
                    holder.getView<ConstraintLayout>(R.id.p4_cl3).width)
                initItemView(ivProduct4, height, item, items[3], holder.adapterPosition - getFirstProductPosition() + 1, 4, title,
                    holder.getView<ConstraintLayout>(R.id.p4_cl4).width)
            }
            holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl2).setRadius(4)

            holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl3).setRadius(4)
            holder.itemView.findViewById<ConstraintLayout>(R.id.p4_cl4).setRadius(4)
            //报表
            val sbProductIds = StringBuilder()
            val sbCategoryIds = StringBuilder()
            for (itemData in items) {
                sbProductIds.append(itemData.productId).append(",")
                sbCategoryIds.append(itemData.categoryId).append(",")
            }
            if (tabId != null && tabId != 1) {
                holder.itemView.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            } else {
                holder.itemView.setCtrShowEvent(ReportUtils.createAggsShowEvent( "HomeRecommendGroup_${item.type}",
                    item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            }
            // Prices are set immediately, before the posted sizing code runs.
            holder.getView<TextView>(R.id.tv_price1).text = items[0].salePriceDesc
            holder.getView<TextView>(R.id.tv_price2).text = items[1].salePriceDesc
            holder.getView<TextView>(R.id.tv_price3).text = items[2].salePriceDesc
            holder.getView<TextView>(R.id.tv_price4).text = items[3].salePriceDesc
        }
    }

    /**
     * One big image plus three small ones. convert calls this only when there are at least four
     * items; items beyond the fourth still appear in the reported id lists.
     */
    fun bindP1And3Data(holder: BaseViewHolder, item: AggEntity) {
        val title = if (TextUtils.isEmpty(item.aggTitle2)) item.aggTitle1 else item.aggTitle1 + " " + item.aggTitle2
        holder.getView<TextView>(R.id.tv_title).text = title
        val items = item.items
        if (items != null) {
            holder.itemView.setRadius(4)
            // getOrNull returns null for a missing slot instead of throwing.
            holder.getView<TextView>(R.id.tv_price).text = items.getOrNull(0)?.salePriceDesc

            val ivProduct1 = holder.getView<AppCompatImageView>(R.id.ivProduct)
            val ivProduct2 = holder.getView<AppCompatImageView>(R.id.ivProduct1)
            val ivProduct3 = holder.getView<AppCompatImageView>(R.id.ivProduct2)
            val ivProduct4 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
            // Sizing waits for the big image's own width, so it runs after the next layout pass.
            ivProduct1.post {
                val width = holder.getView<AppCompatImageView>(R.id.ivProduct).width
                Log.d("pwidth", "bindP1And3Data $width")
                val mainImageInfo = items.getOrNull(0)?.mainImageInfo
                val height: Int
                // With image info, the height follows the image's ratio and the big image gets
                // rounded corners. Without it, the image is square and its corners are not set
                // here.
                if (mainImageInfo != null) {
                    height = if (mainImageInfo.w != mainImageInfo.h) (mainImageInfo.h.toFloat() / mainImageInfo.w * width).toInt() else width
                    ivProduct1.setRadius(4)
                } else {
                    height = width
                }
                // The big image uses the small-logo placeholder rather than the default one.
                initItemView(ivProduct1, height, item, items.getOrNull(0), holder.adapterPosition - getFirstProductPosition() + 1, 1, title, width,
                    EImagePlaceholder.SMALL_LOGO_PH)
                // the three small images share the big image's height
                val smallHeight = height / 3
                // Example: a 400 px big image gives small images 400 / 3 = 133 px tall, since
                // integer division drops the remainder.
                initItemView(ivProduct2, smallHeight, item, items.getOrNull(1), holder.adapterPosition - getFirstProductPosition() + 1, 2, title,
                    holder.getView<ConstraintLayout>(R.id.p_1_3_cl1).width)
                initItemView(ivProduct3, smallHeight, item, items.getOrNull(2), holder.adapterPosition - getFirstProductPosition() + 1, 3, title,
                    holder.getView<ConstraintLayout>(R.id.p_1_3_cl2).width)
                initItemView(ivProduct4, smallHeight, item, items.getOrNull(3), holder.adapterPosition - getFirstProductPosition() + 1, 4, title,
                    holder.getView<ConstraintLayout>(R.id.p_1_3_cl3).width)
            }
            ivProduct2.setRadius(4)
            ivProduct3.setRadius(4)
            ivProduct4.setRadius(4)

            val sbProductIds = StringBuilder()
            val sbCategoryIds = StringBuilder()

            // The ids are joined with a trailing comma, the same way as in the four-tile blocks.
            for (itemData in items) {
                sbProductIds.append(itemData.productId).append(",")
                sbCategoryIds.append(itemData.categoryId).append(",")
            }
            if (tabId != null && tabId != 1) {
                holder.itemView.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            } else {
                holder.itemView.setCtrShowEvent(ReportUtils.createAggsShowEvent( "HomeRecommendGroup_${item.type}",
                    item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            }
        }
    }

    /**
     * One big image plus two small ones; convert calls this only when there are at least three
     * items. It follows bindP1And3Data, except that all three images get rounded corners before
     * sizing.
     */
    fun bindP1And2Data(holder: BaseViewHolder, item: AggEntity) {
        val title = if (TextUtils.isEmpty(item.aggTitle2)) {
            item.aggTitle1
        } else {
            item.aggTitle1 + " " + item.aggTitle2
        }
        holder.getView<TextView>(R.id.tv_title).text = title

        val items = item.items
        if (items != null) {
            holder.itemView.setRadius(4)
            holder.getView<TextView>(R.id.tv_price).text = items.getOrNull(0)?.salePriceDesc

            val ivProduct1 = holder.getView<AppCompatImageView>(R.id.ivProduct)
            val ivProduct2 = holder.getView<AppCompatImageView>(R.id.ivProduct1)
            val ivProduct3 = holder.getView<AppCompatImageView>(R.id.ivProduct2)
            ivProduct1.setRadius(4)
            ivProduct2.setRadius(4)
            ivProduct3.setRadius(4)
            // The posted block reads the big image's width after layout, then sizes all three
            // images from it.
            ivProduct1.post {
                val width = holder.getView<AppCompatImageView>(R.id.ivProduct).width
                val mainImageInfo = items.getOrNull(0)?.mainImageInfo
                val height = if (mainImageInfo != null) {
                    if (mainImageInfo.w != mainImageInfo.h) (mainImageInfo.h.toFloat() / mainImageInfo.w * width).toInt() else width
                } else {
                    width
                }
                initItemView(ivProduct1, height, item, items.getOrNull(0), holder.adapterPosition - getFirstProductPosition() + 1, 1, title, width,
                    EImagePlaceholder.SMALL_LOGO_PH)
                // the two small images share the big image's height
                val smallHeight = height / 2
                // Example: a big image 401 px tall gives small images 401 / 2 = 200 px tall.
                initItemView(ivProduct2, smallHeight, item, items.getOrNull(1), holder.adapterPosition - getFirstProductPosition() + 1, 2, title,
                    holder.getView<ConstraintLayout>(R.id.p1_2_cl1).width)
                initItemView(ivProduct3, smallHeight, item, items.getOrNull(2), holder.adapterPosition - getFirstProductPosition() + 1, 3, title,
                    holder.getView<ConstraintLayout>(R.id.p1_2_cl2).width)
            }

            val sbProductIds = StringBuilder()
            val sbCategoryIds = StringBuilder()
            for (itemData in items) {
                sbProductIds.append(itemData.productId).append(",")
                sbCategoryIds.append(itemData.categoryId).append(",")
            }
            if (tabId != null && tabId != 1) {
                holder.itemView.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            } else {
                holder.itemView.setCtrShowEvent(ReportUtils.createAggsShowEvent( "HomeRecommendGroup_${item.type}",
                    item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
            }
        }
    }


    /**
     * Plain product card. Only a ProductItemView root is bound; any other root is left unchanged.
     * Report events go into view tags, and tapping the card opens the product page.
     */
    fun bindProduct(holder: BaseViewHolder, product: HomeProductEntity) {
        val rootView = holder.itemView
        if (rootView is ProductItemView) {
            if (tabId != null && tabId != 1) {
                // clickTag and eventTag hold the report events. Tab pages build them with the
                // tab-list factory; other pages use the just-for-you factory, whose second event
                // gets an extra fourth argument.
                rootView.setTag(R.id.clickTag, ReportUtils.createHomeTabListEvent(tabId, tabKey, null, (holder.adapterPosition - getFirstProductPosition() + 1).toString(),product.productId.toString()))
                rootView.setTag(R.id.eventTag, ReportUtils.createHomeTabListEvent(tabId, tabKey, null, (holder.adapterPosition - getFirstProductPosition() + 1).toString(),null, product.productId.toString()))
            } else {
                rootView.setTag(R.id.clickTag, ReportUtils.createJust4You((holder.adapterPosition - getFirstProductPosition() + 1).toString(),"",product.productId.toString()))
                rootView.setTag(R.id.eventTag, ReportUtils.createJust4You((holder.adapterPosition - getFirstProductPosition() + 1).toString(),product.productId.toString(),"", "favorite"))
            }

            // The position inside this lambda is computed when the quick-add button is used, so it
            // reflects the row's place at that moment rather than at bind time.
            rootView.bindProductWithQuickCart(product) { pId, view ->
                fastAddToCart?.invoke(pId,view,(holder.adapterPosition - getFirstProductPosition() + 1).toString())
            }

            // Marks the card with the plain product area param for the tracking hooks.
            TrackHooker.setTraceAreaParam(rootView, HomeLayoutType.Product.param)
            // A new listener on every bind replaces the previous one. The base listener's handling
            // runs before the product page opens.
            rootView.setOnClickListener(object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    ProductActivity.openActivity(context, product.productId.toString())
                    TrackHooker.traceRootParam(v)
                }
            })
        }
    }

    /**
     * Flash-sale carousel with three tiles per page. It sets the second title and the countdown,
     * builds a FlashP3Adapter for the pager, starts auto-scroll, and attaches show and click
     * reporting. Tapping the second title opens the flash-sale home with the activity and the
     * joined product ids.
     */
    fun bindFlashP3(holder: BaseViewHolder, item: AggEntity) {
        holder.itemView.setRadius(6)
        //开始设置数据
        val toplistViewPager = holder.itemView.findViewById<ToplistViewPager>(R.id.viewPager)
        val countupTimerView = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val textViewTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)
        textViewTitle2.text = item.aggTitle2
        (item.activityInfo?.endTime?:0).toLong().let {
            // endTime arrives in seconds and is converted to milliseconds. A missing activity or
            // end time becomes 0, which is never in the future, so no countdown is started.
            val endTime = it * 1000L
            if (endTime > System.currentTimeMillis()) {
                // The lambda passed here hides the timer view when the counter invokes it.
                countupTimerView.setCountingSeconds(endTime, "", false, { countupTimerView.visibility = View.GONE }, true)
            }
        }
        val mViewPager2 = toplistViewPager.mViewPager2
        // Swiping is disabled; pages change only through the autoScroll call below.
        mViewPager2.isUserInputEnabled = false

        // Same column margins as in bindTopListData; the item view must use
        // StaggeredGridLayoutManager params.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.marginStart = getDp(12)
        layoutParams.marginEnd = getDp(6)
        holder.itemView.layoutParams = layoutParams

        // The pager adapter is given the block position, report area, entity and activity before
        // its data. A fresh adapter is created on every bind.
        val adapter = FlashP3Adapter()
        adapter.pos = (holder.adapterPosition - getFirstProductPosition() + 1)
        if (tabId != null && tabId != 1) {
            adapter.ctrArea = "HomeRecommendGroup${tabId}_${tabKey}_${item.type}"
        } else {
            adapter.ctrArea = "HomeRecommendGroup_${item.type}"
        }
        adapter.ctrEntity = item.dtype
        adapter.dataList.clear()
        adapter.activityInfo = item.activityInfo
        val sbProductIds = StringBuilder()
        val sbCategoryIds = StringBuilder()
        item.items?.let { dataList ->
            adapter.dataList.addAll(dataList)
            // Unlike the other blocks, ids here are joined without a trailing comma, so 11, 12 and
            // 13 become "11,12,13". A null items list leaves both strings empty and the pager
            // without data.
            dataList.forEachIndexed { index, itemData ->
                sbProductIds.append(itemData.productId.toString())
                sbCategoryIds.append(itemData.categoryId.toString())
                if (index != dataList.size - 1) {
                    sbProductIds.append(",")
                    sbCategoryIds.append(",")
                }
            }
        }
        mViewPager2.adapter = adapter
        // Auto-scroll starts regardless of the item count.
        holder.getView<ToplistViewPager>(R.id.viewPager).autoScroll()
        if (tabId != null && tabId != 1) {
            mViewPager2.setCtrShowEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(), sbCategoryIds.toString(),(holder.adapterPosition - getFirstProductPosition() + 1).toString()))
        } else {
            mViewPager2.setCtrShowEvent(ReportUtils.createAggFlash( "HomeRecommendGroup_${item.type}",
                item.dtype, (holder.adapterPosition - getFirstProductPosition() + 1).toString(), sbProductIds.toString(), sbCategoryIds.toString()))
        }
        // The click report uses the id strings captured at bind time, while the position is
        // computed when the title is tapped.
        textViewTitle2.setOnClickListener {
            val activityId = item.activityInfo?.activityId

            if (tabId != null && tabId != 1) {
                ReportUtils.sendReportEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype,
                    null, null,
                    (holder.adapterPosition - getFirstProductPosition() + 1).toString(), sbCategoryIds.toString(), sbProductIds.toString()),ECtrLogAction.CLICK)
            } else {
                ReportUtils.sendReportEvent(ReportUtils.createAggFlash( "HomeRecommendGroup_${item.type}",
                    item.dtype, (holder.adapterPosition - getFirstProductPosition() + 1).toString()),ECtrLogAction.CLICK)
            }
            TrackHooker.traceRootParam(it)
            // jumpToFlashHome receives the activity id, the flash-sale category id and the
            // comma-joined product ids; its second argument is null.
            jumpToFlashHome(it.context, null, activityId, item.activityInfo?.flashSaleCateId, sbProductIds.toString())
        }
    }

    /**
     * Flash-sale carousel with one big and two small tiles per page. It follows bindFlashP3, but
     * also sets the pager height from the screen width.
     */
    fun bindFlash1B2S(holder: BaseViewHolder, item: AggEntity) {
        holder.itemView.setRadius(4)
        //开始设置数据
        val countupTimerView = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val textViewTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)

        textViewTitle2.text = item.aggTitle2
        (item.activityInfo?.endTime?:0).toLong().let {
            val endTime = it * 1000L
            if (endTime > System.currentTimeMillis()) {
                countupTimerView.setCountingSeconds(endTime, "", false, { countupTimerView.visibility = View.GONE }, true)
            }
        }
        val toplistViewPager = holder.getView<ToplistViewPager>(R.id.viewPager)

        val mViewPager2 = toplistViewPager.mViewPager2
        mViewPager2.isUserInputEnabled = false

        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.marginStart = getDp(12)
        layoutParams.marginEnd = getDp(6)
        holder.itemView.layoutParams = layoutParams
        // This local screeWidth hides the field. It holds half the screen minus 30dp, the width
        // budget of one column.
        val screeWidth = (holder.itemView.context.getScreenWidth()) / 2 - getDp(30)

        val paginationParam = mViewPager2.layoutParams as FrameLayout.LayoutParams
        // The pager height is that width plus half of it plus 3dp. With a 1080 px screen,
        // getDp(30) = 90 and getDp(3) = 9, the width is 540 - 90 = 450 px and the height is 450 +
        // 225 + 9 = 684 px. The pager's parent must use FrameLayout params.
        paginationParam.height = screeWidth + screeWidth / 2 + getDp(3)
        mViewPager2.layoutParams = paginationParam

        val adapter = FlashP1And2Adapter()
        adapter.pos = (holder.adapterPosition - getFirstProductPosition() + 1)
        if (tabId != null && tabId != 1) {
            adapter.ctrArea = "HomeRecommendGroup${tabId}_${tabKey}_${item.type}"
        } else {
            adapter.ctrArea = "HomeRecommendGroup_${item.type}"
        }
        adapter.ctrEntity = item.dtype
        adapter.dataList.clear()
        adapter.activityInfo = item.activityInfo
        val sbProductIds = StringBuilder()
        val sbCategoryIds = StringBuilder()
        item.items?.let { dataList ->
            adapter.dataList.addAll(dataList)
            dataList.forEachIndexed { index, itemData ->
                sbProductIds.append(itemData.productId.toString())
                sbCategoryIds.append(itemData.categoryId.toString())
                if (index != dataList.size - 1) {
                    sbProductIds.append(",")
                    sbCategoryIds.append(",")
                }
            }
        }
        mViewPager2.adapter = adapter
        holder.getView<ToplistViewPager>(R.id.viewPager).autoScroll()

        // With a tab, the show event is stored on the pager under R.id.eventTag; without one, it
        // is registered through setCtrShowEvent.
        if (tabId != null && tabId != 1) {
            mViewPager2.setTag(R.id.eventTag, ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}", item.dtype, sbProductIds.toString(),
                sbCategoryIds.toString(), (holder.adapterPosition - getFirstProductPosition() + 1).toString()))
        } else {
            mViewPager2.setCtrShowEvent( ReportUtils.createAggFlash( "HomeRecommendGroup_${item.type}",
                    item.dtype, (holder.adapterPosition - getFirstProductPosition() + 1).toString(), sbProductIds.toString(), sbCategoryIds.toString()))
        }
        textViewTitle2.setOnClickListener {
            val activityId = item.activityInfo?.activityId

            if (tabId != null && tabId != 1) {
                ReportUtils.sendReportEvent(ReportUtils.createTabListAggsShowEvent("HomeRecommendGroup${tabId}_${tabKey}_${item.type}",
                    item.dtype, null, null,
                    (holder.adapterPosition - getFirstProductPosition() + 1).toString(), sbCategoryIds.toString(), sbProductIds.toString()),ECtrLogAction.CLICK)
            } else {
                ReportUtils.sendReportEvent(ReportUtils.createAggFlash( "HomeRecommendGroup_${item.type}",
                    item.dtype, (holder.adapterPosition - getFirstProductPosition() + 1).toString()),ECtrLogAction.CLICK)
            }
            TrackHooker.traceRootParam(it)
            jumpToFlashHome(it.context, null, activityId, item.activityInfo?.flashSaleCateId, sbProductIds.toString())
        }
    }

    /**
     * Dispatches on the entity's runtime type first, then on itemType for aggregates. An AggEntity
     * whose itemType matches none of the branches is left unbound.
     */
    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is HomeProductEntity -> bindProduct(holder, item)
            is HomeFloorEntity -> bindMostPopular(holder, item, null)
            is AggEntity -> {
                val items = item.items
                val itemType = item.itemType
                if (itemType == HomeLayoutType.TopList.layoutType) {//普通Top轮播
                    bindTopListData(holder, item)
                } else if (itemType == HomeLayoutType.Product4.layoutType) {
                    bindP4Data(holder, item)
                } else if (itemType == HomeLayoutType.Category4.layoutType) {
                    bindC4Data(holder, item)
                } else if (itemType == HomeLayoutType.Product1And3.layoutType) {
                    // Four items are needed because the layout has four image slots.
                    if (items != null && items.size >= 4) {
                        bindP1And3Data(holder, item)
                    }
                } else if (itemType == HomeLayoutType.Product1And2.layoutType) {
                    // Three items are needed for the big slot and the two small slots.
                    if (items != null && items.size >= 3) {
                        bindP1And2Data(holder, item)
                    }
                } else if (itemType == HomeLayoutType.FlashP1And2.layoutType) {
                    bindFlash1B2S(holder, item)
                } else if (itemType == HomeLayoutType.FlashP3.layoutType) {
                    bindFlashP3(holder, item)
                }
            }
        }
    }


    /**
     * Refreshes every row whose itemType is the new-coupon type by calling notifyItemChanged at
     * its index. Any exception thrown while notifying is logged, and the loop stops at that point.
     */
    fun notifyNewCoupon() {
        try {
            data.forEachIndexed { index, d ->
                if (d.itemType == HomeLayoutType.NewCoupon.layoutType) {
                    notifyItemChanged(index)

                }
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
        }
    }

    /**
     * Runs each time a row is attached. Rows whose itemType is not one of the eight grid types
     * span both columns, while grid rows get margins chosen by their column.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        val position = holder.layoutPosition
        // The entity is looked up by layoutPosition. getOrNull gives null for a position outside
        // data, and the method then does nothing.
        val entity = data.getOrNull(position)
        if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams && entity != null) {
            if (entity.itemType != HomeLayoutType.Product.layoutType
                && entity.itemType != HomeLayoutType.TopList.layoutType
                && entity.itemType != HomeLayoutType.Product4.layoutType
                && entity.itemType != HomeLayoutType.Product1And2.layoutType
                && entity.itemType != HomeLayoutType.Product1And3.layoutType
                && entity.itemType != HomeLayoutType.Category4.layoutType
                && entity.itemType != HomeLayoutType.FlashP3.layoutType
                && entity.itemType != HomeLayoutType.FlashP1And2.layoutType) {
                // Any other type, such as the MostPopular header, takes the full width of the
                // grid.
                layoutParams.isFullSpan = true
                LogUtils.d("hello1-->", layoutParams.spanIndex.toString())
            } else if (entity.itemType == HomeLayoutType.Product.layoutType
                || entity.itemType != HomeLayoutType.TopList.layoutType
                || entity.itemType != HomeLayoutType.Product4.layoutType
                || entity.itemType != HomeLayoutType.Product1And2.layoutType
                || entity.itemType != HomeLayoutType.Product1And3.layoutType
                || entity.itemType != HomeLayoutType.Category4.layoutType
                || entity.itemType != HomeLayoutType.FlashP3.layoutType
                || entity.itemType != HomeLayoutType.FlashP1And2.layoutType) {
                // Grid-type rows reach this branch; spanIndex 0 is the left column.
                val spanIndex = layoutParams.spanIndex
                LogUtils.d("hello-->", layoutParams.spanIndex.toString())
                try {

                    // StaggeredGridLayoutManager.LayoutParams extends RecyclerView.LayoutParams,
                    // so this cast succeeds for the params checked above.
                    val temp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                    // the outer side gets the full space, the side facing the other column the middle space
                    if (spanIndex == 0) {
                        // Left column at density 3.0: 36 px on the left and 18 px on the right.
                        // The right column mirrors this, so the gap between the two cards is 36
                        // px.
                        temp?.rightMargin = productItemMiddleSpace
                        temp?.leftMargin = productItemSpace
                    } else {
                        temp?.rightMargin = productItemSpace
                        temp?.leftMargin = productItemMiddleSpace
                    }
                    // Reassigning the params makes the view request a new layout with the changed
                    // margins.
                    if (temp != null) {
                        holder.itemView.layoutParams = temp
                    }
                } catch (e: Exception) {
                    LogUtils.printException(e)
                }
            }
        }
    }

}
