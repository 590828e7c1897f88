package com.zalleren.android.business.account.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.banner.with
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.AdvertiseBannerAdapter
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListenerWithReportGa
import com.zalleren.android.model.Advertisement
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.view.CustomAppBarLayout
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.MessageCarouselLayout
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout
import com.zalleren.android.util.ToastUtil

// This file shows part 7 of 8 of the class MyLitbNewFragmentFeatureBV2. The part holds
// the order and service click handling, the scroll and vip label updates, and the
// display of banner, order counts, coupon, message and notification views.
// Members used here, declared in other parts:
//   val presenter: MinePresenterImpl
//   private val showFloatImageHandler: Handler
//   private fun hideFloatImage(view: View)
//   private fun openOrderListActivity(fromWhere: String, type: Int?)
class MyLitbNewFragmentFeatureBV2: BaseFragment(),
    MineContract.MineView {
 
    private var adapter: FragmentPagerAdapter? = null
    private var vipType = 0

    fun scrollToRecentlyViewed() {
        requireView().findViewById<CustomAppBarLayout>(R.id.appBarLayout)?.let { appBarLayout ->
            appBarLayout.setExpanded(false, false)
        }
        // Tab index 1 is selected after the app bar collapses without animation, so the tab row is
        // in view when it changes.
        requireView().findViewById<TabLayout>(R.id.tabLayoutRecommendViewed)?.getTabAt(1)?.select()
    }

    fun orderOnClick(view: View, entity: String, from: String, orderType: Int?, pos: String) {
        // 我的订单
        view.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity(from, orderType)

            val path =
                ReportUtils.createMineCenterEvent(
                    entryCode = entity,
                    modelCode = "myorder",
                    floor = pos
                )
            ReportUtils.sendReportEvent(path, ECtrLogAction.CLICK)
            TrackHooker.traceRootParam(it)
        }

        // SHOW is sent each time this method binds the view, not when the user sees it.
        ReportUtils.sendReportEvent(
            ReportUtils.createMineCenterEvent(
                entryCode = entity,
                modelCode = "myorder",
                floor = pos
            ), ECtrLogAction.SHOW
        )
    }

    fun serviceOnClickListern(
        view: View,
        entityCode: String,
        onClickAction: () -> Unit
    ) {
        view.setOnThrottleClickListenerWithReportGa(
            onClickListener = ServiceClickListener(onClickAction, entityCode))
        // The SHOW event is sent when the listener is bound, not on click.
        ReportUtils.sendReportEvent(
            ReportUtils.createMyAccount2Event(
                floor = entityCode
            ), ECtrLogAction.SHOW
        )
    }
    private var mRating = 0

    fun setMRating(mRating:Int) {
        this.mRating = mRating
    }

    fun setNotVipLabel() {
        requireView().findViewById<LinearLayout>(R.id.ll_vip_icon)?.visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_member)?.setBackgroundResource(R.drawable.not_vip_account_bg)
        // context is null once the fragment is detached; the colours and arrow drawable are then
        // skipped, while the shader reset below still runs.
        context?.apply {
            requireView().findViewById<TextView>(R.id.tv_total_saving)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            requireView().findViewById<TextView>(R.id.tv_price)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1D))
            val drawable: Drawable? =
                AppCompatResources.getDrawable(this, R.drawable.not_vip_arrow)
            requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
        }
        // Any gradient shader left on the paint from the vip style is cleared, and invalidate
        // redraws the text without it.
        requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.paint?.shader = null
        requireView().findViewById<TextView>(R.id.tv_vip_arrow)?.invalidate()

        requireView().findViewById<TextView>(R.id.tv_price)?.paint?.shader = null
        requireView().findViewById<TextView>(R.id.tv_price)?.invalidate()

        requireView().findViewById<TextView>(R.id.tv_total_saving)?.paint?.shader =  null
        requireView().findViewById<TextView>(R.id.tv_total_saving)?.invalidate()
    }

    private var isScrolling = false
    fun setScrolling(scrolling: Boolean) {
        isScrolling = scrolling
        // While scrolling the float image is hidden at once; once scrolling stops it is posted
        // back after 1000 ms through the handler.
        if (scrolling) {
             hideFloatImage(requireView().findViewById<LinearLayout>(R.id.llEntity))
        } else {
            showFloatImageHandler.postDelayed(FragmentRunnable(this, 0), 1000)
        }
    }

    fun setVipType(vipType: Int) {
        this.vipType = vipType
    }


    /**
     * 轮播广告
     */
    override fun showAdvertiseBanner(advertisement: Advertisement?) {
        // Visibility is set before the null check so that a null advertisement still hides a
        // banner left from an earlier call.
        requireView().findViewById<EzBannerView>(R.id.notificationBanner)?.visibility = if (advertisement == null) View.GONE else View.VISIBLE
        if (advertisement==null)return
        requireView().findViewById<EzBannerView>(R.id.notificationBanner)?.with {
            val advertiseBannerAdapter = AdvertiseBannerAdapter()
            advertiseBannerAdapter.data = advertisement.main_carouselList
            advertiseBannerAdapter.setOnItemClickListener(AdvertisementItemClickListener(advertisement,this@MyLitbNewFragmentFeatureBV2))
            adapter = advertiseBannerAdapter
            itemMargin = getDp(0).toInt()
            // The banner page changes every 3000 ms.
            interval = 3000
            indicator = LineDotBannerIndicator(this@MyLitbNewFragmentFeatureBV2.context).apply {
                dotSize = 4f.toFloat()
                selectedDrawable = R.drawable.shape_home_banner_select
                unselectedDrawable = R.drawable.shape_home_banner_unselect
                space = 4f.toFloat()
            }
            onPageSelect = AdvertisementPageSelectListener(this@MyLitbNewFragmentFeatureBV2,advertisement)
            // listCount has to match the adapter data, which is the same main_carouselList, so the
            // indicator and paging stay in step.
            listCount = advertisement.main_carouselList.size
            onOnlyImageClick = AdvertisementOnlyImageClickListener(advertisement,this@MyLitbNewFragmentFeatureBV2)
            onlyImage = AdvertisementOnlyImageListener(advertisement)
        }
    }

    /**
     * 各种状态订单数量
     */
    override fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, reviewPoints: Int) {
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders)?.setBadgeNumber(unpaid)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders)?.setBadgeNumber(preparing)
        //已发货
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders)?.setBadgeNumber(shipped)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders)?.setPoints(reviewPoints)
    }

    /**
     * 优惠卷数量显示
     */
    override fun showCouponCount(couponCount: Int) {
        // Unlike the other views here, llCoupon is looked up without a null check, so the layout
        // must contain it.
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon).setCouponCount(couponCount)
    }

    override fun showErrorToast() {
        // mContext must be set when an error is shown.
        ToastUtil.showToast(mContext.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
    }

    /**
     * PUSH消息显示
     */
    override fun showHasNewMessage(hasNewMsg: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.ivMessageDot)?.visibility = if (hasNewMsg) View.VISIBLE else View.GONE
    }

    override fun showLoginView() {
        // Without a safe call, this throws if llNewUserCoupon is missing from the layout.
        requireView().findViewById<LinearLayout>(R.id.llNewUserCoupon).visibility =
            View.GONE
    }

    /**
     * 获取优惠券
     */
    override fun showNewUserCoupon(coupon: String?) {
        // The row shows only for a non-null, non-empty coupon; the text below is still set, so a
        // null coupon becomes "null   " in a hidden view.
        requireView().findViewById<LinearLayout>(R.id.llNewUserCoupon)?.visibility = if (coupon?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // The trailing spaces pad the text, and requestFocus is called on the same view, as a
        // focused TextView is what some marquee scrolling needs.
        requireView().findViewById<TextView>(R.id.tvCoupon)?.text = coupon + "   "
        requireView().findViewById<TextView>(R.id.tvCoupon)?.requestFocus()
    }

    /**
     * 推送 push
     */
    override fun showNotification(info: PersonalNotification?) {
        // When info is null, nothing is bound and the carousel is hidden below.
        if (info != null) {
            val contentList: MutableList<String> =
                ArrayList()
            for (item in info.contentList) {
                contentList.add(item.content)
            }
            val llNotification = requireView().findViewById<MessageCarouselLayout>(R.id.llNotification)
                llNotification.setOnViewFlipped { _, position ->
                    if (!presenter.notificationReportRecord.contains(position)) {
                        // getOrNull keeps an out-of-range position from throwing; the item is then
                        // null and the event carries the string "null" as its id.
                        val item = info.contentList.getOrNull(position)
                        ReportUtils.sendReportEvent(
                            ReportUtils.createPersonalNotificationEvent(item?.id.toString()),
                            ECtrLogAction.SHOW
                        )
                        presenter.notificationReportRecord.add(position)
                    }
                }
            llNotification.bindText(contentList
                ,NotificationBindTextListener(info,llNotification)
            )
        }
        // Visibility is set after binding, so a null info only hides the carousel and leaves
        // earlier text and listeners in place.
        requireView().findViewById<MessageCarouselLayout>(R.id.llNotification)?.visibility = if (info == null) View.GONE else View.VISIBLE
    }
}
