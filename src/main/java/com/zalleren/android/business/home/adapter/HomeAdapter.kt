/*
 * Shows a home tab as one staggered list of two kinds of rows. View types from Product up to
 * BannerOne are recommendation rows, whose holders and binding go to a HomeJustForYouAdapter built
 * when the list is attached. All other types are floors, each bound by putting the card
 * HomeMainTabFragment.createFloorCard builds into a FrameLayout spanning both columns. The refresh
 * and fast add-to-cart callbacks are kept here and handed to the cards or to the inner adapter.
 */
package com.zalleren.android.business.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.business.home.main.HomeMainTabFragment
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.entity.home.HomeLayoutType
import com.zalleren.android.entity.home.LayoutModule

/**
 * The list of a home tab: its floors (banners, categories, collections, flash deals...), each shown
 * by its floor card across both columns, then the recommended products and aggregation rows, which
 * the just-for-you adapter binds.
 */
class HomeAdapter(
    val screenName: String,
    val storeType: String,
    val tabPosition: Int,
    val categoryIds: String?,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * Null until onAttachedToRecyclerView; before then a recommendation row gets a plain floor
     * container and convert binds nothing into it.
     */
    private var recommendAdapter: HomeJustForYouAdapter? = null
    private var fastAddToCart: ((pId: String, view: View, position: String) -> Unit)? = null
    private var refreshListCallback: () -> Unit = {}
    private var scrollTop: () -> Unit = {}
    private var flashData: HomeFlashDealData? = null

    fun setRefreshListCallback(callback: () -> Unit) {
        refreshListCallback = callback
    }

    fun setScrollTop(callback: () -> Unit) {
        scrollTop = callback
    }

    fun setFastAddToCart(callback: (pId: String, view: View, position: String) -> Unit) {
        fastAddToCart = callback
        // The callback goes to the inner adapter at once if it exists, and is also kept for the
        // one built on attach, so setting it before or after attaching both work.
        recommendAdapter?.fastAddToCart = callback
    }

    /** The flash deal data the tab showed last; a refresh clears it. */
    fun setFlashData(data: HomeFlashDealData?) {
        flashData = data
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new inner adapter is built on each attach with the callback set so far; its third
        // argument is true when categoryIds is null or empty.
        recommendAdapter = HomeJustForYouAdapter(tabPosition, storeType, categoryIds.isNullOrEmpty(), storeType,
            recyclerView.context).also {
            it.fastAddToCart = fastAddToCart
            // The inner adapter is told of the same RecyclerView, since it serves this list
            // without being set as its adapter.
            it.onAttachedToRecyclerView(recyclerView)
        }
    }

    /** The recommendation rows (products, aggregations and their header) are the kinds before the floors. */
    private fun isRecommendType(viewType: Int) =
        viewType in HomeLayoutType.Product.layoutType until HomeLayoutType.BannerOne.layoutType

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val recommend = recommendAdapter
        // A Product row thus gets the inner adapter's own holder, while a BannerOne floor gets an
        // empty full-span FrameLayout that convert fills.
        if (isRecommendType(viewType) && recommend != null) {
            return recommend.onCreateViewHolder(parent, viewType)
        }
        val container = FrameLayout(parent.context)
        container.layoutParams = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { isFullSpan = true }
        return createBaseViewHolder(container)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (isRecommendType(item.itemType)) {
            recommendAdapter?.convert(holder, item)
            return
        }
        val container = holder.itemView as FrameLayout
        // Holders are reused across floors, so the old card is removed first; a non-floor item or
        // a floor with no card then leaves an empty row rather than a stale card.
        container.removeAllViews()
        val floor = item as? HomeFloorEntity ?: return
        // A fresh card is built on every bind.
        val card = HomeMainTabFragment.createFloorCard(context, floor, storeType, tabPosition, screenName, refreshListCallback)
            ?: return
        container.addView(card)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        // A position with no data item keeps its layout params.
        val entity = data.getOrNull(holder.layoutPosition) ?: return
        // Floors span both columns; among recommendation rows only MostPopular does, and the
        // others take a single column.
        layoutParams.isFullSpan = entity.itemType == HomeLayoutType.MostPopular.layoutType || !isRecommendType(entity.itemType)
    }

    companion object {
        /** A floor's "more" pull opens the floor's link. */
        @JvmStatic
        fun onFloorMoreClick(layout: LayoutModule, adapter: HomeAdapter, floor: HomeFloorEntity, view: View) {
            // The header's link wins over the module's url; with neither, empty text is opened.
            ParseDeepLinkActivity.openDeepLinkActivity(view.context, floor.header?.link ?: layout.url ?: "")
            TrackHooker.traceRootParam(view)
        }

        /** Takes a tap so that it reaches nothing beneath, and does nothing with it. */
        @JvmStatic
        fun onViewClicked(view: View) {}
    }
}
