/*
 * Binds one order row in an order list: the order number, the total item quantity, the amount, and
 * one inflated child per package showing status, ETA, product thumbnails and action buttons.
 * onBind walks the packages and hands each action either to createUnpaidView, for pay and
 * offline-pay actions with a countdown, or to addActionButton, which styles the button, wires its
 * click to the top-level helpers or the constructor callbacks, and then re-aligns any points tip.
 * Several steps are posted to the view queue because they read or change sizes that only exist
 * after layout. Each bind clears the package container and re-inflates everything, so no
 * per-package view survives from the previous bind.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.api.LitbApi
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.order.bean.countDownTime
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.review.ReviewParams
import com.zalleren.android.business.review.WriteReviewActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.ui.view.timer.EzCountdownTimerView
import kotlin.math.abs
import kotlin.random.Random

/**
 * The list owner supplies behaviour through callbacks. refresh runs before the review and payment
 * screens open and when a countdown ends. customerService receives the order status id and the
 * order id. confirmPackageClick receives the package's first product with confirmHide set to true.
 * payWebClick receives the action's link.
 */
class ListItemViewHolder(view: View,
        val refresh: () -> Unit,
        val customerService: (Int, Long) -> Unit,
        val confirmPackageClick: (orderId: Long, item: PackageItem, product: ProductItem, confirmHide: Boolean) -> Unit,
        private var payWebClick: (orderId: Long, action: ActionContent, url: String) -> Unit)
    : BaseViewHolder(view) {
    /**
     * Inflates item_order against the parent without attaching it, so the parent's layout params
     * apply and the RecyclerView can attach the view itself.
     */
    constructor(
            viewGroup: ViewGroup, refresh: () -> Unit,
            customerService: (Int, Long) -> Unit,
            confirmPackageClick: (orderId: Long, item: PackageItem, product: ProductItem, confirmHide: Boolean) -> Unit,
            payWebClick: (orderId: Long, action: ActionContent, url: String) -> Unit
    )
            : this(LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_order, viewGroup, false), refresh, customerService, confirmPackageClick, payWebClick
    )

    /**
     * Set by the owner after construction; while it is null, a buy-again tap still sends its
     * report event but invokes nothing.
     */
    var buyAgainClick: ((packageItem: PackageItem, isCustomers: Boolean) -> Unit)? = null

    /**
     * Rebuilds the whole row from itemInfo on every call; nothing from an earlier bind is reused
     * except the holder's views.
     */
    fun onBind(itemInfo: OrderItemInfo) {
        itemView.findViewById<TextView>(R.id.tv_order_title).text =
                itemView.context.getString(R.string.Order) + " #"
        itemView.findViewById<TextView>(R.id.tv_order_no).text = itemInfo.orderNo
        // Sums qty over every product of every package; for example, packages with quantities 2
        // and 1, and 3, give 6. A null package list or a null pItem adds nothing, so an order
        // without packages shows 0.
        var count = 0
        itemInfo.packages?.forEach {
            it.pItem?.forEach { itemCount ->
                count += itemCount.qty
            }
        }

        itemView.findViewById<TextView>(R.id.tv_item_count).text =
                String.format(itemView.context.getString(R.string.items_in_total), count.toString())

        itemView.findViewById<TextView>(R.id.tv_amount).text = itemInfo.amount
        itemView.findViewById<TextView>(R.id.tv_reply).apply {
            visibility = if (itemInfo.hasReply) View.VISIBLE else View.GONE
            setOnClickListener {
                toTickets()
            }
        }

        itemView.findViewById<LinearLayout>(R.id.linearLayout1).setOnClickListener {
            clickItem(itemInfo)
        }

        // When the system font scale is above 1 (enlarged text), the detail label is left empty;
        // at 1 or below it shows the view-detail string.
        if (itemView.resources.configuration.fontScale > 1) {
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderDetail).text = ""
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderDetail).text = itemView.context.resources.getString(R.string.order_action_view_detail)
        }

        // Clearing first keeps a recycled holder from stacking the previous order's packages under
        // the new ones.
        itemView.findViewById<LinearLayout>(R.id.ll_packages).removeAllViews()
        // Counts packages whose resolved status passes showPackageNum. Statuses match
        // case-insensitively against the enum constants, searched in reverse declaration order, so
        // if two constants share a status string the later-declared one wins; no match falls back
        // to UNKNOWN.
        val notUnknownCount = itemInfo.packages?.filter { packageItem ->
            OrderStatusEnum.values().reversed().toList().firstOrNull { orderStatusEnum ->
                orderStatusEnum.status.equals(packageItem.status, true)
            }.run {
                this ?: OrderStatusEnum.UNKNOWN
            }.showPackageNum()
        }?.size ?: 0
        itemInfo.packages?.forEachIndexed { index, item ->
            val child = LayoutInflater.from(itemView.context).inflate(R.layout.item_order_item, null, false)
            // Same status resolution as in the count above, repeated here for the current package.
            val orderStatus = OrderStatusEnum.values().reversed().toList().firstOrNull { orderStatusEnum ->
                orderStatusEnum.status.equals(item.status, true)
            }.run {
                this ?: OrderStatusEnum.UNKNOWN
            }
            var packageDesStr = item.statusDesc
            // The prefix is added only when this package qualifies and more than one package
            // qualifies. Numbering uses the position in the full list; for example, with three
            // packages where only the first and third qualify, they read "Package 1: …" and
            // "Package 3: …".
            if (orderStatus.showPackageNum() && notUnknownCount > 1) {
                packageDesStr = itemView.context.getString(R.string.Package) + " ${index + 1}: " + packageDesStr
            }
            child.findViewById<AppCompatTextView>(R.id.tv_status).apply {
                text = packageDesStr
                setDrawableLeft(orderStatus.icon)
            }
            child.findViewById<AppCompatTextView>(R.id.tvEtaTime).apply {
                text = item.etaTime
                // TextUtils.isEmpty treats null and "" alike, so a missing ETA hides the line
                // entirely.
                visibility = if (TextUtils.isEmpty(item.etaTime)) {
                    View.GONE
                } else View.VISIBLE
            }

            // Canceled packages get grey status text; every other status uses the darker colour.
            if (equalsStatus(OrderStatusEnum.CANCELED, item.statusCode)) {
                child.findViewById<AppCompatTextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_666666))
            } else {
                child.findViewById<AppCompatTextView>(R.id.tv_status).setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
            }

            child.findViewById<RecyclerView>(R.id.rvProduct).apply {
                val adapter = OrderItemProductAdapter()
                // Each package's list captures its own moveStartX, so touches on different
                // packages do not interfere.
                var moveStartX = 0f
                // a tap on the product list (no horizontal drag) opens the order detail
                setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            moveStartX = event.x
                        }
                        MotionEvent.ACTION_UP -> {
                            // A movement under 6 pixels between down and up counts as a tap. For
                            // example, down at x=100 and up at x=104 opens the detail, but up at
                            // x=110 does not. Returning false leaves the event unconsumed, so the
                            // RecyclerView still scrolls.
                            if (abs(moveStartX - event.x) < 6f) {
                                clickItem(itemInfo)
                            }
                        }
                    }
                    false
                }
                adapter.setNewInstance(item.pItem)
                this.adapter = adapter
            }
            child.findViewById<LinearLayout>(R.id.ll_buttons).removeAllViews()
            // Pay and offline-pay actions get a button with a countdown pop; every other action
            // code goes through addActionButton.
            item.actionList?.forEach { action ->
                if (action.actionCode == PackageStatusType.TO_PAY.type || action.actionCode == PackageStatusType.OfflinePayments.type) {
                    val cutDown = item.cutDown
                    this.createUnpaidView(cutDown, itemInfo, child, action)
                } else {
                    addActionButton(pView = child, itemInfo = itemInfo, action = action, item = item)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_packages).addView(child)
        }
    }

    /**
     * Inflates a button frame and a points tip, applies the normal style, then overrides the style
     * by package status and action code. A button is only added to ll_buttons for the codes
     * matched in the when below; any other code leaves no view. refreshLinearLayoutWithPoint runs
     * at the end in every case.
     */
    private fun addActionButton(pView: View, itemInfo: OrderItemInfo, action: ActionContent, item: PackageItem) {
        val child = LayoutInflater.from(itemView.context).inflate(R.layout.btn_with_cutdown, null, false) as FrameLayout
        val lpFloatingButton = (LayoutInflater.from(itemView.context).inflate(R.layout.item_order_package_points, null, false) as LinearLayout)
        child.findViewById<TextView>(R.id.tv_btn)?.let {
            it.text = action.actionDesc
        }
        val tvPoints = lpFloatingButton.findViewById<TextView>(R.id.tvPoints)
        val ivClosePoints = lpFloatingButton.findViewById<ImageView>(R.id.ivClosePoints)
        // The {{x}} placeholder in the string is replaced with the package's maxPoints; for
        // example, 50 gives the string with "50" in its place.
        val description = tvPoints.context.resources.getString(R.string.get_points).replace("{{x}}", item.maxPoints.toString())
        tvPoints.text = description
        // Closing hides the tip only until the next bind, which inflates a fresh one.
        ivClosePoints.setOnClickListener {
            lpFloatingButton.visibility = View.GONE
        }
        val normalStyle = Pair(ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg), ContextCompat.getColor(itemView.context, R.color.color_333333))
        val positiveStyle = Pair(ContextCompat.getDrawable(itemView.context, R.drawable.shape_active_btn_bg), ContextCompat.getColor(itemView.context, R.color.colorPrimary))

        showStyle(child.findViewById(R.id.tv_btn), normalStyle)
        if (action.actionCode.equals(PackageStatusType.ViewTrack.type, true)
                || (action.actionCode.equals(PackageStatusType.ViewDetailWithPackage.type, true) && (equalsStatus(OrderStatusEnum.PAYMENT_COMFIRMED, item.statusCode)
                        || equalsStatus(OrderStatusEnum.TRANSFERRING, item.statusCode)
                        || equalsStatus(OrderStatusEnum.RECEIVED, item.statusCode)
                        || equalsStatus(OrderStatusEnum.WH_RECEIVED, item.statusCode)))
        ) {
            showStyle(child.findViewById(R.id.tv_btn), normalStyle)
        }
        // For shipped packages, the review button keeps the normal style and gets the points tip
        // when points exist, while the track button becomes the highlighted one.
        if (equalsStatus(OrderStatusEnum.SHIPPED, item.statusCode)) {
            if (action.actionCode.equals(PackageStatusType.Review.type, true)) {
                showStyle(child.findViewById(R.id.tv_btn), normalStyle)
                if (item.maxPoints > 0) {
                    // The tip is added after the button's text view, so the FrameLayout draws it
                    // on top. FrameLayout gives it FrameLayout.LayoutParams on addView, which
                    // makes the cast safe; it is then placed 36dp from the top and centred
                    // horizontally.
                    child.addView(lpFloatingButton)
                    val layoutParams = lpFloatingButton.layoutParams as FrameLayout.LayoutParams
                    val margin = getDp(36)
                    layoutParams.setMargins(0, margin, 0, 0)
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    lpFloatingButton.layoutParams = layoutParams
                }
            } else if (action.actionCode.equals(PackageStatusType.ViewTrack.type, true)) {
                showStyle(child.findViewById(R.id.tv_btn), positiveStyle)
            }
        }
        // For delivered packages, confirm delivery is highlighted and tracking stays normal.
        if (equalsStatus(OrderStatusEnum.DELIVERED, item.statusCode)) {
            if (action.actionCode.equals(PackageStatusType.ViewTrack.type, true)) {
                showStyle(child.findViewById(R.id.tv_btn), normalStyle)
            } else if (action.actionCode.equals(PackageStatusType.ConfirmDelivery.type, true)) {
                showStyle(child.findViewById(R.id.tv_btn), positiveStyle)
            }
        }
        // For received packages, review is highlighted and gets the points tip when maxPoints is
        // above 0.
        if (equalsStatus(OrderStatusEnum.RECEIVED, item.statusCode)) {
            if (action.actionCode.equals(PackageStatusType.Review.type, true)) {
                showStyle(child.findViewById(R.id.tv_btn), positiveStyle)
                if (item.maxPoints > 0) {
                    child.addView(lpFloatingButton)
                    val layoutParams = lpFloatingButton.layoutParams as FrameLayout.LayoutParams
                    val margin = getDp(36)
                    layoutParams.setMargins(0, margin, 0, 0)
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    lpFloatingButton.layoutParams = layoutParams
                }
            }

        }

        // This match is exact, unlike the case-insensitive checks above, so only a code equal in
        // case to one of these types gets a button.
        when (action.actionCode) {
            PackageStatusType.ViewDetailWithPackage.type -> {
                child.findViewById<TextView>(R.id.tv_btn)?.let {
                    it.setOnClickListener {
                        onViewTrackClick(itemInfo, item, it)
                    }
                }
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
            PackageStatusType.ViewTrack.type -> {// view track
                child.findViewById<TextView>(R.id.tv_btn)?.let {
                    it.setOnClickListener {
                        onLogisticsClick(itemInfo, item, this@ListItemViewHolder, it)
                    }
                }
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
            PackageStatusType.Review.type -> {// add review
                child.findViewById<TextView>(R.id.tv_btn)?.let {
                    // A throttled listener guards against repeated taps. The owner's refresh runs
                    // before the review screen opens, and a null pItem becomes an empty list.
                    it.setOnThrottleClickListener {
                        val review = ReviewParams(pItem = item.pItem ?: arrayListOf())
                        review.orderNo = itemInfo.orderNo
                        this@ListItemViewHolder.refresh()
                        WriteReviewActivity.gotoCreateReview(it.context, review)
                    }
                }
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
            PackageStatusType.CustomerService.type -> {// customer service
                child.findViewById<TextView>(R.id.tv_btn)?.let {
                    it.setOnClickListener {
                        this@ListItemViewHolder.customerService(itemInfo.orderStatusId, itemInfo.orderID)
                    }
                }
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
            PackageStatusType.ConfirmDelivery.type -> {// confirm delivery
                child.findViewById<TextView>(R.id.tv_btn)?.let {
                    it.setOnClickListener {
                        val product = item.pItem
                        // Confirming needs at least one product: the first product is passed, and
                        // a package without products ignores the tap, including its tracking call.
                        if (!product.isNullOrEmpty()) {
                            OrderTrackHelper.orderList.clickListConfirmDelivery()
                            this@ListItemViewHolder.confirmPackageClick(itemInfo.orderID, item, product[0], true)
                        }

                    }
                }
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
            PackageStatusType.BUY_AGAIN.type -> {
                // Joins the product ids of every package in the order, not just this one, using
                // joinToString's ", " separator. For example, pids 11 and 12 in order 900 give
                // "11, 12" and the key "11, 12,900". A null package list gives null.
                val str = itemInfo.packages?.flatMap {
                    it.pItem?.map {
                        it.pid
                    } ?: arrayListOf()
                }?.joinToString()
                val ctr = ReportUtils.createRepurchase("order_list", "repurchase", str)
                ctr.key = "$str,${itemInfo.orderID}"
                child.findViewById<TextView>(R.id.tv_btn)?.setOnClickListener {
                    buyAgainClick?.invoke(item, false)
                    ReportUtils.sendReportEvent(ctr, ECtrLogAction.CLICK)
                }
                // True only when pItem is non-null and every product is reviewed; an empty list
                // also counts as true, because all on no items is true.
                val isOrderItemReviewed = item.pItem?.all {
                    it.isReviewed
                } == true
                // Buy again is highlighted for canceled packages or fully reviewed ones, and shown
                // normal otherwise.
                if (equalsStatus(OrderStatusEnum.CANCELED, item.statusCode) || isOrderItemReviewed) {
                    showStyle(child.findViewById(R.id.tv_btn), positiveStyle)
                } else {
                    showStyle(child.findViewById(R.id.tv_btn), normalStyle)
                }
                // Registers the same report object for the button's show event, so show and click
                // share one key.
                child.setCtrShowEvent(ctr)
                pView.findViewById<LinearLayout>(R.id.ll_buttons).addButton(child)
                showButtonLayout(pView)
            }
        }
        // Runs after every button is handled, so the row is re-examined each time a button may
        // have been added.
        val linearLayout = pView.findViewById<LinearLayout>(R.id.ll_buttons)
        refreshLinearLayoutWithPoint(linearLayout)
    }

    /**
     * 更新按钮列表
     * @param linearLayout LinearLayout 指定控件
     */
    private fun refreshLinearLayoutWithPoint(linearLayout: LinearLayout) {
        // 点的布局
        var pointView: View? = null
        // 点的按钮
        var pointButtonView: View? = null
        var pointButtonIndex = -1
        if (linearLayout.childCount > 0) {
            // pointView is overwritten on every pass, so after the loop it holds the last child's
            // lookup, while pointButtonIndex keeps the last index that had a tip. The posted work
            // therefore runs only when the last button carries the tip.
            for (i in 0 until linearLayout.childCount) {
                val childView = linearLayout.getChildAt(i)
                pointView = childView.findViewById<View>(R.id.llPointsRootView)
                if (pointView != null) {
                    pointButtonView = childView.findViewById<View>(R.id.tv_btn)
                    pointButtonIndex = i
                }
            }
        }
        // ViewGroup.getChildAt returns null for an out-of-range index, so with no tip (index -2)
        // or a tip on the first button (index -1), childView is null and the inner post is
        // skipped.
        val childView = linearLayout.getChildAt(pointButtonIndex - 1)
        (pointView as LinearLayout?)?.post {
            childView?.post {
                // when the points tip is wider than its button, pull the previous button over by the difference
                val pointWidth = (pointView as LinearLayout?)?.width ?: 0
                // For example, a 200px tip over a 120px button gives an offset of 80, so the
                // previous button's marginEnd becomes -80.
                val offset = pointWidth - (pointButtonView?.width ?: 0)
                if (offset > 0) {
                    val params = childView.layoutParams as LinearLayout.LayoutParams
                    params.marginEnd = -offset
                    childView.layoutParams = params
                }
            }
        }
    }

    /**
     * Shows each product's image in a small circular cell, with the box-logo placeholder while it
     * loads or when it fails.
     */
    class OrderItemProductAdapter : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_circle_image) {
        override fun convert(holder: BaseViewHolder, item: ProductItem) {
            holder.getView<ImageView>(R.id.imageView).loadBitmap(item.img, EImagePlaceholder.BOX_LOGO_PH)
        }
    }

    /**
     * Builds the pay button with a countdown pop above it. The gap and the two times are passed to
     * countDownTime, which returns display text and a remaining value. The pop and timer appear
     * only when that value is above 0, and when the timer finishes it hides the pop and calls the
     * owner's refresh.
     */
    fun createUnpaidView(cutDown: Long, itemInfo: OrderItemInfo, pView: View, action: ActionContent) {
        val child = LayoutInflater.from(itemView.context).inflate(R.layout.btn_with_cutdown, null, false) as FrameLayout
        val mTvOneButton = child.findViewById<TextView>(R.id.tv_btn)
        mTvOneButton.text = action.actionDesc

        val layoutCutdown = LayoutInflater.from(itemView.context).inflate(R.layout.view_cutdown_pop, null, false) as LinearLayout
        // The pop is added after the button inside the same FrameLayout, so it is drawn over the
        // button.
        child.addView(layoutCutdown)

        val canUseGap = itemInfo.startTime - itemInfo.tempEndToTime
        val useTime = Pair(cutDown, itemInfo.flashInfo.timeToCancel)

        val cutDownData = Pair(canUseGap, useTime).countDownTime(itemView.context, false)

        // Zero or a negative remaining value hides the pop, and the timer is never started.
        layoutCutdown.visibility = if (cutDownData.second > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //文本格式化
        if (cutDownData.second > 0) {
            layoutCutdown.findViewById<TextView>(R.id.tvLeftTime).apply {
                this.setDrawableRight(R.drawable.list_ic_time)
                this.text = cutDownData.first
            }
            layoutCutdown.findViewById<EzCountdownTimerView>(R.id.itemCountDownView).apply {
                this.visibility = View.VISIBLE
                this.start(cutDownData.second, object : EzCountdownTimerView.OnCountDownFinishListener {
                    override fun onCountDownFinished(viewCountdown: EzCountdownTimerView?) {
                        layoutCutdown.visibility = View.GONE
                        this@ListItemViewHolder.refresh()
                    }
                })
            }
        }
        // TO_PAY opens the payment screen directly; the only other code routed here, offline
        // payments, is dispatched by its redirect type.
        if (action.actionCode == PackageStatusType.TO_PAY.type) {
            mTvOneButton.setOnClickListener {
                onPayClick(this@ListItemViewHolder, itemInfo, it)
            }
        } else {//线下支付
            mTvOneButton.setOnClickListener {
                onPayActionClick(action, this@ListItemViewHolder, itemInfo, it)
            }
        }
        // Added with plain addView, so it skips addButton's 9dp margin, the scroll to the right
        // and the points re-check; layoutCutDownView sets its margin instead.
        pView.findViewById<LinearLayout>(R.id.ll_buttons).addView(child)

        pView.findViewById<HorizontalScrollView>(R.id.horizontalScrollView).visibility = View.VISIBLE
        pView.findViewById<RelativeLayout>(R.id.relativeLayout1).visibility = View.VISIBLE
        pView.findViewById<LinearLayout>(R.id.ll_buttons).visibility = View.VISIBLE

        // Posted so it runs after the button frame has been attached and laid out in ll_buttons.
        pView.post {
            layoutCutDownView(mTvOneButton, child)
        }
    }

    /**
     * Opens the tickets web page with its path and the localized title as the url and title
     * extras.
     */
    fun toTickets() {
        val intent = Intent(itemView.context, TicketsWebViewActivity::class.java)
        intent.putExtra("url", LitbApi.TICKETS_DETAIL_PATH)
        intent.putExtra("title", itemView.context.getString(R.string.MyTickets))
        itemView.context.startActivity(intent)
    }

    /**
     * Records the detail click, opens the order detail for this order, then calls
     * TrackHooker.traceRootParam on the row's view.
     */
    fun clickItem(orderItem: OrderItemInfo) {
        OrderTrackHelper.orderList.clickViewDetail()
        OrderDetailActivityV2.openActivity(
                itemView.context,
                OrderDetailActivityV2.OrderDetailParams(
                        orderId = orderItem.orderID,
                        orderLocationValue = if (orderItem.isHistory) {
                            // orderLocationValue is 2 (history) for historical orders and 1 (realtime) otherwise.
                            2
                        } else {
                            1
                        }
                )
        )
        TrackHooker.traceRootParam(itemView)
    }

    /**
     * Makes the whole button area visible, then scrolls to the right edge after layout, once the
     * scroll view knows its content width.
     */
    private fun showButtonLayout(pView: View) {
        pView.findViewById<HorizontalScrollView>(R.id.horizontalScrollView).visibility = View.VISIBLE
        pView.findViewById<RelativeLayout>(R.id.relativeLayout1).visibility = View.VISIBLE
        pView.findViewById<LinearLayout>(R.id.ll_buttons).visibility = View.VISIBLE

        pView.findViewById<HorizontalScrollView>(R.id.horizontalScrollView).post {
            pView.findViewById<HorizontalScrollView>(R.id.horizontalScrollView).fullScroll(View.FOCUS_RIGHT)
        }
    }

    /**
     * The view is added before its params are read, because LinearLayout only supplies
     * LinearLayout.LayoutParams on addView; each button then gets a 9dp start margin.
     */
    private fun LinearLayout.addButton(parentView: View) {
        addView(parentView)
        (parentView.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = getDp(9)
            parentView.layoutParams = this
        }
        visibility = View.VISIBLE
    }

    /**
     * Dispatches by redirect type. PAYMENT refreshes the list, then opens payment. PAY_RESULT
     * opens the result screen with an empty string and a random number from 1000 to 9998
     * (nextInt's upper bound is exclusive). PAY_WEB hands the action's link to payWebClick. Any
     * other type opens nothing, but the list tracking call at the end still runs.
     */
    private fun onPayActionClick(action: ActionContent, holder: ListItemViewHolder, itemInfo: OrderItemInfo, view: View) {
        when (action.redirectType) {
            OrderActionRedirectType.PAYMENT.redirectType -> {
                holder.refresh()
                PaymentActivity.openPaymentActivity(holder.itemView.context, itemInfo.orderID)
                OrderTrackHelper.orderDetail.clickToPay()
            }
            OrderActionRedirectType.PAY_RESULT.redirectType ->
                PayResultActivity.openActivity(holder.itemView.context, itemInfo.orderID, "", Random.nextInt(1000, 9999))
            OrderActionRedirectType.PAY_WEB.redirectType -> {
                val payUrl = action.link
                holder.payWebClick(itemInfo.orderID, action, payUrl)
                OrderTrackHelper.orderDetail.clickOfflineInfo()
            }
        }
        OrderTrackHelper.orderList.clickOfflineInfo()
    }

}

/**
 * A null view is ignored; the pair carries the background drawable and the text colour.
 */
private fun showStyle(view: TextView?, pair: Pair<Drawable?, Int>) {
    view?.background = pair.first
    view?.setTextColor(pair.second)
}

/**
 * 更改倒计时的布局
 * @param buttonView TextView 按钮布局
 * @param pView FrameLayout 整体布局
 */
private fun layoutCutDownView(buttonView: TextView, pView: FrameLayout) {
    val cutDownWidth = buttonView.width
    val cutDownPopWidth = pView.findViewById<LinearLayout>(R.id.ll_down_pop).width
    // dp转px
    val space = getDp(40)

    val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            space
    )
    params.marginStart = getDp(14)
    val height = getDp(36)
    params.topMargin = height
    pView.findViewById<LinearLayout>(R.id.ll_down_pop).layoutParams = params

    val lp = pView.layoutParams as LinearLayout.LayoutParams
    lp.marginStart = getDp(12)
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
    pView.layoutParams = lp

}

/**
 * Opens payment for the order and records the list's pay click; the view argument is not read.
 */
private fun onPayClick(holder: ListItemViewHolder, itemInfo: OrderItemInfo, view: View) {
    PaymentActivity.openPaymentActivity(holder.itemView.context, itemInfo.orderID)
    OrderTrackHelper.orderList.clickToPay()
}

/**
 * Opens the logistics screen in detail mode (isTrack false) for this package, carrying its pay
 * amount.
 */
private fun onViewTrackClick(itemInfo: OrderItemInfo, item: PackageItem, view: View) {
    LogisticsActivity.openActivity(view.context, LogisticsParams(
            orderStatuId = itemInfo.orderStatusId,
            orderId = itemInfo.orderID,
            packageNo = item.packageNo,
            isTrack = false,
            packagePayAmount = item.packagePayAmount
    ))
    OrderTrackHelper.orderList.clickViewTrackDetail()
}

/**
 * New-style tracking opens the in-app logistics screen in track mode. Otherwise an OrderPackage is
 * built with the order id as a string, the package number and the tracking number, and handed to
 * TrackUrlManager. The track click is recorded in both cases.
 */
private fun onLogisticsClick(itemInfo: OrderItemInfo, item: PackageItem, holder: ListItemViewHolder, view: View) {
    if (itemInfo.isNewTrack) {
        LogisticsActivity.openActivity(view.context, LogisticsParams(
                orderStatuId = itemInfo.orderStatusId,
                orderId = itemInfo.orderID,
                packageNo = item.packageNo,
                isTrack = true,
                packagePayAmount = item.packagePayAmount
        ))
    } else {
        TrackUrlManager().startTrackActivity(holder.itemView.context, OrderPackage().apply {
            order_id = itemInfo.orderID.toString()
            package_id = item.packageNo
            shipped_package_info = ShippedPackageInfo().apply {
                tracking_number = item.trackNo
            }
        })
    }
    OrderTrackHelper.orderList.clickTrack()
}
