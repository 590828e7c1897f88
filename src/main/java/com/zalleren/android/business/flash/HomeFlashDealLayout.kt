/*
 * Shows a horizontal strip of flash-sale products with a countdown, a "see all" button and a
 * "more" pull at the end. fetchFlashData stores the item-click handler and requests the nearest
 * flash product list, and FetchFlashDataCallback parses the reply and calls back into onBindData.
 * onBindData rebuilds the list view and adapter on every bind, resets the once-per-bind drag
 * report and starts or hides the countdown. The companion functions handle taps and the "more"
 * pull. They read itemClick, so a tap goes to the caller's handler only after fetchFlashData has
 * stored one.
 */
package com.zalleren.android.business.flash

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.pulllayout.RightMoreListView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.api.LitbService
import com.zalleren.android.business.product.common.ProductPhotoHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.databinding.FlashDealAreaBinding
import com.zalleren.android.entity.flash.FlashDealProductInfoItem
import com.zalleren.android.extensions.height
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.request.HttpManager
import com.zalleren.android.ui.view.timer.EzCountdownTimerView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.GlideImageLoader

class HomeFlashDealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is attached to this layout, so the inflated flash area becomes its child.
     */
    internal val containerView = FlashDealAreaBinding.inflate(LayoutInflater.from(context), this, true)
    private var flashCategoryId: String = ""
    /**
     * Stays a no-op until fetchFlashData replaces it; navigateToFlashProduct calls it with the
     * product id and the tapped position.
     */
    private var itemClick: ((Int, Int) -> Unit) = { _, _ ->

    }
    private var dragEndReported = false
    /** Reports, once a bind, that the strip was dragged to its end. */
    private var onItemDragEnd: () -> Unit = {}

    /** The last card's height sizes the list's "more" pull. */
    private fun convertHeightCallback(height: Int, view: RightMoreListView) = view.setRippleHeight(height)

    /**
     * Sends a GET with isRecommendRelated=true and the category id. The same id is passed on as
     * modelName and is later used for every navigation from the strip.
     */
    fun fetchFlashData(
        screenName: String,
        flashCategoryId: String,
        countDownEnd: () -> Unit,
        loadFinish: (HomeFlashDealData) -> Unit,
        click: (Int, Int) -> Unit = { _, _ -> },
        onError: () -> Unit,
        onConvertItem: (Int, Int) -> Unit = { _, _ -> },
        categoryName: String,
        tabPosition: Int,
        templateSort: Int,
        templateId: Int
    ) {

        itemClick = click
        this.flashCategoryId = flashCategoryId
        val lpr = LitbService.with()
            .path("/flashChannel/nearestFlashProductList")
            .parameters(mutableListOf("isRecommendRelated" to true, "flashCategoryId" to flashCategoryId))
            .apply {
                // Inside apply, this is the request wrapper, so the callback can check isDestroy
                // and report failures through it; the first listener is a no-op.
                setRequestResultListener(
                    { _, _ -> },
                    FetchFlashDataCallback(
                        wrapper = this,
                        onError = onError,
                        host = this@HomeFlashDealLayout,
                        countDownEnd = countDownEnd,
                        screenName = screenName,
                        onConvertItem = onConvertItem,
                        modelName = flashCategoryId,
                        categoryName = categoryName,
                        tabPositionIndex = tabPosition,
                        templateSort = templateSort,
                        templateId = templateId,
                        loadFinish = loadFinish
                    )
                )
                // Transport failures also end in onError; the throwable is ignored.
                onFailure { t -> onError() }
            }
        HttpManager.getInstance().get(lpr)
    }

    /**
     * Called by FetchFlashDataCallback only when at least one deal came back.
     */
    fun onBindData(
        screenName: String,
        entity: HomeFlashDealData,
        onConvertItem: (Int, Int) -> Unit,
        flashCategoryId: String,
        categoryName: String,
        tabPosition: Int,
        templateSort: Int,
        templateId: Int
    ) {

        // Cleared here so that each new bind can send the drag-end report once.
        dragEndReported = false
        onItemDragEnd = {
            if (!dragEndReported) {
                dragEndReported = true
                ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName, tabPosition, templateSort, templateId), ECtrLogAction.SHOW)
            }
        }
        val adapter = HomeFlashDealAdapter(categoryName, tabPosition, templateSort, templateId)
        adapter.setNewInstance(entity.flashDeals)
        // Taps are routed through the companion function, which indexes entity.flashDeals by the
        // tapped position.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            navigateToFlashProduct(entity, this, flashCategoryId, baseQuickAdapter, view, position)
        }
        val lp = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Old children are removed first, so repeated binds replace the strip instead of stacking
        // lists.
        containerView.flashRecyclerview?.removeAllViews()
        val mListView = RightMoreListView(context).apply {
            layoutParams = lp
            setAdapter(adapter)
            // The adapter calls this with the last card's measured height.
            adapter.imageCallback = {
                convertHeightCallback(it, this)
            }
            setRightMoreListener { view -> navigateToFlashHomeFromMore(this, flashCategoryId, entity, view) }
            // onScrolled fires repeatedly past the threshold, and the dragEndReported flag keeps
            // the report to one per bind.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This is the horizontal offset scrolled so far, not the scroll range of the
                    // whole content. Once the strip has been dragged at least 327dp, the scroll
                    // event calls onItemDragEnd.
                    val totalScrollDistance = recyclerView.computeHorizontalScrollOffset()
                    val totalDragDistance = getDp(327)
                    if (totalScrollDistance >= totalDragDistance) {
                        onItemDragEnd()
                    }
                }
            })
        }
        containerView.flashRecyclerview?.addView(mListView)

        // The timer is hidden up front, so binding data with countTime 0 clears a countdown left
        // over from an earlier bind.
        containerView.countDownView?.visibility = View.GONE
        if (entity.countTime != 0L) {
            containerView.countDownView?.visibility = View.VISIBLE
            // The value passed to start is countTime × 1000, so 90 becomes 90000; when the timer
            // finishes, the data's countDownEnd callback supplied by the fetch caller runs.
            containerView.countDownView?.start(
                entity.countTime * 1000,
                object : EzCountdownTimerView.CountDownListener<HomeFlashDealData>(entity) {
                    override fun onFinish(data: HomeFlashDealData) {
                        super.onFinish(data)
                        data.countDownEnd.invoke()
                    }
                })
        }
        // The timer and the "see all" button both open the flash page for this category; only the
        // button also records the trace parameter.
        containerView.countDownView?.setOnClickListener { context.jumpToFlashHome(modelName = flashCategoryId) }
        containerView.btnSeeAll?.setOnClickListener {
            context.jumpToFlashHome(modelName = flashCategoryId)
            TrackHooker.traceRootParam(it)
        }
        containerView.tvFlashLabel?.text = resources.getString(R.string.flash_sale)
    }

    /**
     * Binds one 121dp-wide card per deal and carries the tracking values that every card's show
     * event needs.
     */
    inner class HomeFlashDealAdapter(val categoryName: String, val tabPosition: Int, val templateSort: Int,val templateId: Int) : BaseQuickAdapter<FlashDealProductInfoItem, BaseViewHolder>(R.layout.item_home_flash_deal) {
        private var mImageLoader = GlideImageLoader(AppUtil.getAppContext(), R.drawable.cateloading)

        var imageCallback: ((Int) -> Unit) = {

        }
        override fun convert(holder: BaseViewHolder, item: FlashDealProductInfoItem) {
            // Positions in the show event are 1-based, so the third card, with adapterPosition 2,
            // reports "3".
            holder.itemView.setCtrShowEvent(
                ReportUtils.createFlashSaleEvent(
                    categoryName,
                    tabPosition,
                    templateSort,
                    templateId,
                    item.productId.toString(),
                    (holder.adapterPosition + 1).toString()
                )
            )
            val llMore = holder.getView<LinearLayout>(R.id.llMore)
            val cardView = holder.getView<CardView>(R.id.cardView)
            val tvMoreAll = holder.getView<AppCompatTextView>(R.id.tvMoreAll)
            val homeFlash = holder.getView<ConstraintLayout>(R.id.homeFlash)
            //强行设置item 宽度
            holder.itemView.layoutParams =
                MATCH_PARENT.let { LinearLayout.LayoutParams(getDp(121), it) }
            // Only isMore == true shows the "more" panel; false or null hides it.
            llMore.visibility = if (item.isMore == true) View.VISIBLE else View.GONE
            tvMoreAll.text = context.getString(R.string.flash_view_more)
            // The price text is set first, then auto-sized between 10sp and 14sp in 1sp steps,
            // then rebuilt with the flash icon in front of the current text.
            holder.getView<LitbIconView>(R.id.tvPrice).apply {
                textSymbolLeftPrice(item.currency, item.salePrice ?: "")
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                setAutoSizeTextTypeUniformWithConfiguration(10, 14, 1, TypedValue.COMPLEX_UNIT_SP)
                addLeftIconWithTypeface(R.string.icon_flash_sale, text.toString(), 1)
            }
            ProductPhotoHelper.loadCombineBitmap(holder.getView(R.id.ivFlash), item.imageUrlDto?.smallImageUrl, item.atmosphereBox?.square, EImagePlaceholder.BOX_LOGO_PH)
            val soldOut = holder.getView<LinearLayout>(R.id.soldOut)
            // The sold-out cover needs both stock exactly 0 and isMore explicitly false; a null
            // isMore never shows it.
            if (item.remainStock == 0 && item.isMore == false) {
                soldOut.visibility = View.VISIBLE
            } else {
                soldOut.visibility = View.GONE
            }
            //最后一个item回调高度
            if (holder.adapterPosition == data.size - 1) {
                // With five deals only position 4 runs this; the card height reaches
                // setRippleHeight through imageCallback.
                cardView.height { imageCallback(it) }
            }

            // Trace indexes are 1-based, matching the show event's positions.
            TrackHooker.setTraceAreaChildIndexParam(holder.itemView, holder.bindingAdapterPosition + 1)
        }

    }

    companion object {
        /** A product's tap opens the flash page at that product and tells the fetch's caller. */
        @JvmStatic
        fun navigateToFlashProduct(entity: HomeFlashDealData, layout: HomeFlashDealLayout, flashCategoryId: String,
                                   adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the same list that the adapter was given, so it lines up with the
            // tapped card.
            val flashSaleInfo = entity.flashDeals[position]
            layout.context.jumpToFlashHome(null, modelName = flashCategoryId,
            flashId = flashSaleInfo.flashId,productId = flashSaleInfo.productId.toString())
            layout.itemClick(flashSaleInfo.productId, position)
            TrackHooker.traceRootParam(view)
        }

        /** The list's "more" pull opens the flash page. */
        @JvmStatic
        fun navigateToFlashHomeFromMore(listView: RightMoreListView, flashCategoryId: String, entity: HomeFlashDealData, view: View) {
            listView.context.jumpToFlashHome(modelName = flashCategoryId)
            // The "more" entry is traced as the slot after the last card; with 6 deals it gets 7.
            TrackHooker.setTraceAreaChildIndexParam(view, entity.flashDeals.size + 1)
            TrackHooker.traceRootParam(view)
        }
    }
}
