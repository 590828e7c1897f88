/*
 * A home-page floor card that inflates a flash-deal layout and covers it with a shimmer skeleton.
 * It then asks the inner HomeFlashDealLayout to fetch deals for the floor's category. The first
 * bind, while flashData is null, waits for that fetch; later binds draw the cached flashData at
 * once and then fetch again. On success the card loads the floor's background image or falls back
 * to white, stores the result and hides the skeleton; on failure it collapses the layout. Click
 * and show callbacks send report events.
 */
package com.zalleren.android.business.home.main.floor

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.flash.HomeFlashDealData
import com.zalleren.android.business.flash.HomeFlashDealLayout
import com.zalleren.android.entity.home.HomeFloorEntity
import com.velsatia.uimodel.skeleton.SkeletonView

class HomeFlashDealCard @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Assigned only inside fetch success callbacks; once it is non-null, every later bind on this
     * instance takes the cached branch.
     */
    var flashData: HomeFlashDealData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_flash_deal, this, true)
    }

    /**
     * Builds a skeleton from layout_flash_skeleton over the given container, shimmers
     * shimmer_layout and shows it at once; a new one is created on every bind.
     */
    private fun initSkeletonView(skeletonView: View): SkeletonView {
        return SkeletonView.Builder(context)
            .loadView(R.layout.layout_flash_skeleton)
            .onBindView(skeletonView)
            .addShimmerViews(R.id.shimmer_layout)
            .show()
    }

    /**
     * Hides by shrinking the height to 1 pixel instead of changing visibility, and restores it
     * with WRAP_CONTENT. It needs the view to already have layout params, or the height assignment
     * fails.
     */
    internal fun showLayoutHeight(view: View, show: Boolean) {
        val layoutParams = view.layoutParams
        if (show) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = 1
        }
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    /**
     * The fetch callbacks are passed by position: refresh, success, click, failure, then show,
     * followed by the report fields. A null flashCategoryId becomes an empty string.
     */
    fun bindFlashDealData(
        screenName: String,
        item: HomeFloorEntity,
        categoryName: String,
        tabPosition: Int,
        refreshListCallback: () -> Unit = {}
    ) {
        val homeFlashDealLayout = findViewById<HomeFlashDealLayout>(R.id.homeFlashDeal)
        val flContainer: FrameLayout = findViewById(R.id.flContainer)
        val llFlash: LinearLayout = findViewById(R.id.llFlash)
        val skeletonView = initSkeletonView(flContainer)
        if (flashData == null) {
            homeFlashDealLayout.fetchFlashData(
                screenName,
                item.flashCategoryId.orEmpty(),
                { refreshListCallback() }, {
                    // isEmpty is true for both null and an empty bgUrl, so either one gives a
                    // plain white background.
                    if (!TextUtils.isEmpty(item.bgUrl)) {
                        Glide.with(llFlash).load(item.bgUrl).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                llFlash.background = resource
                            }

                            // Left empty, so clearing the image request keeps whatever background
                            // was last set.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    }else{
                        llFlash.setBackgroundColor(ContextCompat.getColor(llFlash.context,R.color.white))
                    }
                    flashData = it
                    // The layout is expanded before the skeleton is hidden, so the fetched content
                    // becomes visible in the same callback.
                    showLayoutHeight(homeFlashDealLayout, true)
                    skeletonView.hide()
                }, {
                    // Positions are reported 1-based: a tap on position 0 of floor 2 is sent as
                    // floor "2", position "1".
                    floorIndex, position -> ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName,tabPosition, item.templateSort, item.templateId,floorIndex.toString(),(position+1).toString()), ECtrLogAction.CLICK)
                }, {
                    // On failure the skeleton is removed and the layout collapses to 1 pixel,
                    // leaving the card nearly empty.
                    skeletonView.hide()
                    showLayoutHeight(homeFlashDealLayout, false)
                },{
                    floorIndex, position -> ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName,tabPosition, item.templateSort, item.templateId,floorIndex.toString(),(position+1).toString()), ECtrLogAction.SHOW)
                },categoryName,tabPosition, item.templateSort, item.templateId
            )
        } else {
            // Expands first so the cached data is visible right away; only a show reporter is
            // passed here because onBindData takes no click callback.
            showLayoutHeight(homeFlashDealLayout, true)
            flashData?.let {
                homeFlashDealLayout.onBindData(
                    screenName,
                    it, {floorIndex, position -> ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName,tabPosition, item.templateSort, item.templateId,floorIndex.toString(),(position+1).toString()), ECtrLogAction.SHOW)},
                    item.flashCategoryId.orEmpty(),categoryName,tabPosition, item.templateSort, item.templateId
                )
                skeletonView.hide()
            }
            homeFlashDealLayout.fetchFlashData(screenName, item.flashCategoryId.orEmpty(),
                {refreshListCallback()}, {
                    // This success path does not resize the layout; it relies on the expansion at
                    // the start of this branch.
                    flashData = it
                    if (!TextUtils.isEmpty(item.bgUrl)) {
                        Glide.with(llFlash).load(item.bgUrl).into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                llFlash.background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                        })
                    }else{
                        llFlash.setBackgroundColor(ContextCompat.getColor(llFlash.context,R.color.white))
                    }
                    skeletonView.hide()
                }, { floorIndex, position ->
                    ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName,tabPosition, item.templateSort, item.templateId,floorIndex.toString(),(position+1).toString()), ECtrLogAction.CLICK)}, {
                    // A failed refetch still collapses the layout, hiding the cached data drawn
                    // just before.
                    skeletonView.hide()
                    showLayoutHeight(homeFlashDealLayout, false)
                },{  floorIndex, position ->
                    ReportUtils.sendReportEvent(ReportUtils.createFlashSaleEvent(categoryName,tabPosition, item.templateSort, item.templateId,floorIndex.toString(),(position+1).toString()), ECtrLogAction.SHOW)
                },categoryName,tabPosition, item.templateSort, item.templateId
            )
        }
    }
}
