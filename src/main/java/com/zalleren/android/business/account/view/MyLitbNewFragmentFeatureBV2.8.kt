package com.zalleren.android.business.account.view

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class MyLitbNewFragmentFeatureBV2 : BaseFragment(), MineContract.MineView {

    companion object

    override fun showUserName(userName: String?) {
        // Showing a name hides the sign-up prompt and its separator symbol, which showUnLoginView
        // makes visible again. A null name is shown as the text "null".
        requireView().findViewById<TextView>(R.id.tvSymbol)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSignUp)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSignInUserName)?.text = "Hi, $userName"
    }

    override fun showUnLoginView() {
        requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
        // Badge counts are zeroed so counts from a previous login are not left on screen after
        // sign-out.
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flPendingOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flProcessingOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flShippedOrders).setBadgeNumber(0)
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flReviewOrders).setPoints(0)
        requireView().findViewById<TextView>(R.id.tvSignInUserName)?.text = getString(R.string.SignIn)
        requireView().findViewById<TextView>(R.id.tvSymbol)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvSignUp)?.text = getString(R.string.Register)
        requireView().findViewById<TextView>(R.id.tvSignUp)?.visibility = View.VISIBLE
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llFavorite)?.setImageResource(R.drawable.vector_personal_center_favorite)
        requireView().findViewById<WidgetPersonalTopLayout>(R.id.llCoupon)?.setImageResource(R.drawable.vector_personal_center_coupon)
    }

    override fun showPendingOrderInfo(order: OrderItemInfo?) {
            // A null order hides the card. An order with no packages keeps the card visible but
            // returns before it is filled.
            requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = if (order == null) View.GONE else View.VISIBLE
            if (order == null || order.packages.isNullOrEmpty()) return
            // Only the first package supplies the actions, countdown and cover image.
            val info = order.packages[0]
            val actionList = info.actionList
            // Without actions there is nothing to pay, so the card is hidden even though an order
            // exists.
            if (actionList.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
                return
            }
            // A negative timeToCancel selects the plain countdown icon; zero or more selects the
            // flash-sale background.
            val iconRes = if (order.flashInfo.timeToCancel < 0) R.drawable.vector_personal_center_count_down else R.drawable.vector_flash_sale_bg
            requireView().findViewById<ImageView>(R.id.ivFlashSale).setImageResource(iconRes)

            // The pair handed to countDownTime holds the start time minus tempEndToTime, followed
            // by the package cutDown and the flash timeToCancel. Only its second value is used
            // below, as the countdown seconds.
            val timePair =
                ((order.startTime - order.tempEndToTime) to (info.cutDown to order.flashInfo.timeToCancel)).countDownTime(requireContext(), false)
            requireView().findViewById<TextView>(R.id.tvPendingOrderPrice).text = order.amount
            requireView().findViewById<TextView>(R.id.tvPendingOrderStatus).text = getString(R.string.waiting_for_payment)
            // Each action rewrites the same views, so with several actions the last one decides
            // what is shown. An unknown action that comes after TO_PAY or OfflinePayments hides
            // the whole card again.
            for (action in info.actionList) {
                if (action.actionCode == PackageStatusType.TO_PAY.type) {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.text = action.actionDesc
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.setOnThrottleClickListener { view ->
                        // pay for now
                        PaymentActivity.openPaymentActivity(requireContext(), order.orderID)
                        ReportUtils.sendReportEvent(ReportUtils.createTopayEvent(), ECtrLogAction.CLICK)
                        TrackHooker.traceRootParam(view)
                    }
                    // The show event is reported each time a TO_PAY action is bound. The click
                    // event is reported separately, inside the listener.
                    ReportUtils.sendReportEvent(ReportUtils.createTopayEvent(), ECtrLogAction.SHOW)
                } else if (action.actionCode == PackageStatusType.OfflinePayments.type) {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.text = action.actionDesc
                    requireView().findViewById<TextView>(R.id.tvPendingOrderPayLocal)?.setOnThrottleClickListener(
                        block = OfflinePayClickAction(action, this, order)
                    )
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.clShowPendingOrder)?.visibility = View.GONE
                }
            }
            // The pay button is anchored by its bottom to clCountDownTime and its top constraint
            // is cleared, which lifts it above the countdown row. The layoutParams are assigned
            // back so the changed constraints take effect.
            requireView().findViewById<TextView>(R.id.tvPendingOrderToPay)?.apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).let {
                    it.bottomToBottom = R.id.clCountDownTime
                    it.topToTop = ConstraintLayout.LayoutParams.UNSET
                    this.layoutParams = it
                }
            }
            var itemCount = 0
            order.packages.forEach {
                var count = 0
                it.pItem?.forEach {
                    count += it.qty
                }
                itemCount += count
            }
            requireView().findViewById<TextView>(R.id.tvPendingOrderItems)?.visibility =
                if (itemCount >= 2) View.VISIBLE else View.GONE
            // The count sums qty across every package, not only the first, so two packages with
            // one unit each give "2 items". The label is shown only at 2 or more; a single item
            // relies on the cover image alone.
            requireView().findViewById<TextView>(R.id.tvPendingOrderItems)?.text = "$itemCount ${getString(R.string.items)}"
            requireView().findViewById<ShapeableImageView>(R.id.ivPendingOrderCover)?.loadBitmap(
                info.pItem?.firstOrNull()?.img,
                EImagePlaceholder.BOX_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )
            // The callback flag says whether the countdown is still running. When it ends, the
            // flash-sale row is hidden and a visible pay button is re-centred by pinning both its
            // top and bottom to clCountDownTime.
            requireView().findViewById<LightningCountingView>(R.id.tvPendingOrderCountDownTime)
                ?.setCountingSeconds("0", timePair.second.toString()) {
                    requireView().findViewById<LinearLayout>(R.id.llFlashSale)?.visibility = if (it) View.VISIBLE else View.GONE
                    if (requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).visibility == View.VISIBLE && !it) {
                        (requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).layoutParams as ConstraintLayout.LayoutParams).let {
                            it.topToTop = R.id.clCountDownTime
                            it.bottomToBottom = R.id.clCountDownTime
                            requireView().findViewById<TextView>(R.id.tvPendingOrderToPay).layoutParams = it
                        }
                    }
                }
    }

    override fun showPost(isShowPost: Boolean) {
        // INVISIBLE rather than GONE, so the entry keeps its space and the neighbouring icons do
        // not shift.
        requireView().findViewById<ImageWithAlertBadgeView>(R.id.flMyPost).visibility = if (isShowPost) View.VISIBLE else View.INVISIBLE
    }
    override fun showFavoriteCount(favoriteCount: Int?) {
    }
    override fun showViewedCount(count: Int) {
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // The slide-in transition is applied to every activity this fragment starts. It is skipped
        // when the fragment is no longer attached to an activity.
        activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun loading(isShow: Boolean) {
    }
}
