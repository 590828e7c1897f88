/*
 * Renders one order package as a row in a RecyclerView: a status header, time and arrival date,
 * the cash-on-delivery amount, one row per product, and a wrap-around strip of action buttons.
 * onBind drives everything. It fills the header views, inflates product rows, then builds a new
 * FlexboxLayout where package-level actions are styled and wired by addActionButtonV2. At most one
 * product-level review button is appended after those actions. Clicks either navigate directly or
 * hand the package and product to the callbacks passed to the constructor. Containers are cleared
 * on every bind, so a recycled holder never stacks views from an earlier package.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.OrderStatusEnum
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.equalsStatus
import com.zalleren.android.business.order.bean.showPackageNum
import com.zalleren.android.business.order.utils.TrackUrlManager
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.LogisticsParams
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.model.Order.OrderPackage
import com.zalleren.android.model.Order.ShippedPackageInfo
import com.zalleren.android.util.ProductReferenceManager
import com.velsatia.protoapi.order.OrderItem

/**
 * reviewClickPackageId is compared case-insensitively with each bound package's packageNo to
 * auto-open a review dialog. confirmPackageClick receives true for confirm-delivery clicks and
 * false for review clicks.
 */
class DetailProductInfoViewHolder(
    val view: View,
    private val reviewClickPackageId: String,
    private val shoNextReviewDialog: (context: Context, productInfo: ProductInfo, item: OrderItem) -> Unit,
    private val confirmPackageClick: (productInfo: ProductInfo, item: OrderItem, confirm: Boolean) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates against the parent with attachToRoot false, because RecyclerView attaches the item
     * itself; the parent still supplies layout params, which onBind later casts to
     * RecyclerView.LayoutParams.
     */
    constructor(
        parent: ViewGroup,
        reviewClickPackageId: String,
        shoNextReviewDialog: (context: Context, productInfo: ProductInfo, item: OrderItem) -> Unit,
        confirmPackageClick: (productInfo: ProductInfo, item: OrderItem, confirm: Boolean) -> Unit
    ) : this(
        LayoutInflater.from(parent.context).inflate(R.layout.viewholder_product_info, parent, false),
        reviewClickPackageId,
        shoNextReviewDialog,
        confirmPackageClick,
    )

    /**
     * Read when the click happens, not at bind time, so it may be set after onBind; while it is
     * null, a repurchase click only sends its report event.
     */
    var buyAgainClick: ((OrderItem) -> Unit)? = null

    /**
     * Shared by every package action: it fixes size, text and colour, then adds the view to
     * actionFlexWarp only when the action code matches a branch of the final when.
     */
    @SuppressLint("SetTextI18n")
    private fun addActionButtonV2(
        textView: AppCompatTextView,
        action: ActionContent,
        info: ProductInfo,
        actionFlexWarp: FlexboxLayout
    ) {
        textView.minWidth = getDp(96)
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        textView.text = action.actionDesc

        val btnActiveBG = ContextCompat.getDrawable(itemView.context, R.drawable.shape_active_btn_bg)
        val btnNormalBG = ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg)
        val btnActiveText = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
        val btnNormalText = ContextCompat.getColor(itemView.context, R.color.color_333333)

        val activeConfig = Pair(btnActiveBG, btnActiveText)
        val normalConfig = Pair(btnNormalBG, btnNormalText)

        // Every button starts in the normal style; the status blocks below only ever switch a
        // specific action to the active style, and a later block wins over an earlier one.
        showStyle(textView, normalConfig)

        // && binds tighter than ||, so this reads as ViewTrack OR (ViewDetailWithPackage AND one
        // of the four statuses).
        if (action.actionCode.equals(PackageStatusType.ViewTrack.type, ignoreCase = true) || action.actionCode.equals(
                PackageStatusType.ViewDetailWithPackage.type, ignoreCase = true
            )
            && (OrderStatusEnum.PAYMENT_COMFIRMED.equalsStatus(info.packageStatus) ||
                    OrderStatusEnum.TRANSFERRING.equalsStatus(info.packageStatus) ||
                    OrderStatusEnum.RECEIVED.equalsStatus(info.packageStatus) ||
                    OrderStatusEnum.WH_RECEIVED.equalsStatus(info.packageStatus))
        ) {
            showStyle(textView, normalConfig)
        }

        // Example: status SHIPPED with action ViewTrack is normal at 88, then active here; Review
        // stays normal.
        if (OrderStatusEnum.SHIPPED.equalsStatus(info.packageStatus)) {
            if (action.actionCode.equals(PackageStatusType.Review.type, ignoreCase = true)) {
                showStyle(textView, normalConfig)
            } else if (action.actionCode.equals(PackageStatusType.ViewTrack.type, ignoreCase = true)) {
                showStyle(textView, activeConfig)
            }
        }

        // In DELIVERED the confirm-delivery button is the highlighted one, while tracking drops
        // back to normal.
        if (OrderStatusEnum.DELIVERED.equalsStatus(info.packageStatus)) {
            if (action.actionCode.equals(PackageStatusType.ViewTrack.type, ignoreCase = true)) {
                showStyle(textView, normalConfig)
            } else if (action.actionCode.equals(PackageStatusType.ConfirmDelivery.type, ignoreCase = true)) {
                showStyle(textView, activeConfig)
            }
        }
        // In RECEIVED only the package-level Review action is highlighted; onBind applies the same
        // rule separately to the product review button.
        if (OrderStatusEnum.RECEIVED.equalsStatus(info.packageStatus)) {
            if (action.actionCode.equals(PackageStatusType.Review.type, ignoreCase = true)) {
                showStyle(textView, activeConfig)
            }
        }

        // Unlike the ignoreCase checks above, these matches are exact. An action whose code
        // differs only in case gets styled but is never added, so it does not appear.
        when (action.actionCode) {
            PackageStatusType.ViewDetailWithPackage.type -> {// 查看物流详情
                textView.setOnClickListener {
                    LogisticsActivity.openActivity(
                        itemView.context,
                        LogisticsParams(
                            info.orderStatusId,
                            info.orderId,
                            info.packageNo,
                            packagePayAmount = info.packagePayAmount,
                            isTrack = false,
                            fromType = "fromOrderDetail"
                        )
                    )
                    OrderTrackHelper.orderDetail.clickViewDetail()
                }
                actionFlexWarp.addView(textView)
            }
            // Opens the in-app LogisticsActivity when isNewTrack is true (with isTrack true).
            // Otherwise it builds an OrderPackage from order id, package number and tracking
            // number and hands it to TrackUrlManager.
            PackageStatusType.ViewTrack.type -> {// 查看运输轨迹
                textView.setOnClickListener {
                    if (info.isNewTrack) {
                        val params = LogisticsParams(
                            info.orderStatusId,
                            info.orderId,
                            info.packageNo,
                            packagePayAmount = info.packagePayAmount,
                            fromType = "fromOrderDetail",
                            isTrack = true
                        )
                        LogisticsActivity.openActivity(itemView.context, params)
                    } else {
                        val op = OrderPackage().apply {
                            order_id = info.orderId.toString()
                            package_id = info.packageNo
                            shipped_package_info = ShippedPackageInfo().apply {
                                tracking_number = info.trackNo
                            }
                        }
                        TrackUrlManager().startTrackActivity(itemView.context, op)
                    }
                    OrderTrackHelper.orderDetail.clickTrack()
                }
                actionFlexWarp.addView(textView)
            }
            PackageStatusType.ConfirmDelivery.type -> {// 确认收货
                textView.setOnThrottleClickListener {
                    // Needs at least one product: productList[0] throws on an empty list. The
                    // throttled listener limits repeated confirm taps.
                    confirmPackageClick.invoke(info, info.productList[0], true)
                    OrderTrackHelper.orderDetail.clickConfirmPackage()
                }
                actionFlexWarp.addView(textView)
            }

            // The package-level review always targets the first product; the per-product review
            // buttons built in onBind pass their own product instead.
            PackageStatusType.Review.type -> { // 评论第一个商品
                textView.setOnThrottleClickListener {
                    confirmPackageClick.invoke(info, info.productList[0], false)
                    OrderTrackHelper.orderDetail.clickReview()
                }
                actionFlexWarp.addView(textView)
            }
        }
    }


    private fun showStyle(view: AppCompatTextView, pair: Pair<Drawable?, Int>) {
        view.background = pair.first
        view.setTextColor(pair.second)
    }

    /**
     * A null info returns before any view is touched, so the row keeps whatever it showed before.
     */
    fun onBind(info: ProductInfo?) {
        info ?: return
        // lastOrNull picks the last enum entry whose status matches case-insensitively; with no
        // match it falls back to UNKNOWN, whose icon is still applied below.
        val status = OrderStatusEnum.values().lastOrNull { it.status.equals(info.packageStatus, true) }
            ?: OrderStatusEnum.UNKNOWN
        if (TextUtils.isEmpty(info.status)) {
            itemView.findViewById<TextView>(R.id.tv_status).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_status).text =
                if (status.showPackageNum() && info.packageCount > 1) {
                    itemView.context.getString(R.string.Package) + " ${info.index + 1}: " + info.status //订单状态的描述
                } else {
                    info.status
                }
        }
        // The icon is set even when tv_status has just been hidden.
        itemView.findViewById<TextView>(R.id.tv_status).setDrawableLeft(status.icon)
        if (TextUtils.isEmpty(info.timeDesc)) {//时间描述
            itemView.findViewById<TextView>(R.id.tv_time_desc).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_time_desc).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_time_desc).text = "${info.timeDesc}:"
        }

        // The safe call skips this block when the layout has no tvCodAmount view. The text is
        // built as HTML with the amount in bold #333333, and is still set while the view is
        // hidden.
        itemView.findViewById<AppCompatTextView>(R.id.tvCodAmount)?.apply {
            visibility = if (TextUtils.isEmpty(info.packagePayAmount)) View.GONE else View.VISIBLE
            text = (itemView.context.getString(R.string.cod_amount) + ": <strong><font color= '#333333' >${info.packagePayAmount}</font></strong>").formatAsHtml()
        }

        // The date appears only when both arrivalTime and timeDesc are non-empty, so a date never
        // shows without its label.
        if (!TextUtils.isEmpty(info.arrivalTime) && !TextUtils.isEmpty(info.timeDesc)) { //arrivalTime : 时间
            itemView.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_date).text = info.arrivalTime
        } else {
            itemView.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
        }

        // Depends on the visibilities set just above: the ETA container hides only when both
        // tv_date and tv_time_desc are GONE.
        itemView.findViewById<FlexboxLayout>(R.id.flexEta)?.run {
            visibility =
                if (itemView.findViewById<TextView>(R.id.tv_date).visibility == View.GONE && itemView.findViewById<TextView>(
                        R.id.tv_time_desc
                    ).visibility == View.GONE
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // Clearing first is what keeps a recycled holder from accumulating product rows from
        // earlier binds.
        itemView.findViewById<LinearLayout>(R.id.ll_items).removeAllViews()

        // 自动弹出第一个未评论商品的评论弹窗
        if (reviewClickPackageId.equals(info.packageNo, true)) {
            // Picks the first product whose reviewed flag is false; when every product is reviewed
            // no dialog is requested.
            info.productList.firstOrNull { !it.reviewed }?.let {
                shoNextReviewDialog.invoke(itemView.context, info, it)
            }
        }

        // A new FlexboxLayout is created on each bind and only attached at the end if the package
        // has actions.
        itemView.findViewById<LinearLayout>(R.id.ll_actions).removeAllViews()
        val actionFlexWarp = FlexboxLayout(itemView.findViewById<LinearLayout>(R.id.ll_actions).context)
        actionFlexWarp.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        actionFlexWarp.justifyContent = JustifyContent.FLEX_START
        actionFlexWarp.alignItems = AlignItems.CENTER

        // Reassigned for each product carrying a Review action, so only the last such product
        // keeps a button. Example: products A and B both reviewable gives one button, and its
        // click passes B.
        var reviewButton: TextView? = null
        info.productList.forEach {
            // Inflated with no parent, so the row takes LinearLayout default params when added to
            // ll_items. Because every bind inflates a new row, views such as tv_repurchase start
            // from their layout defaults.
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.item_product2, null, false)
            //image
            view.findViewById<ImageView>(R.id.iv_image).loadBitmap(it.productImage, placeholder = EImagePlaceholder.BOX_LOGO_PH, scaleType = ImageView.ScaleType.CENTER_CROP)
            view.findViewById<AppCompatTextView>(R.id.tv_product_name).text = it.productName
            // Multi-level SKU values are joined with "; ", e.g. "Red; XL".
            view.findViewById<AppCompatTextView>(R.id.tv_sku).text = it.displaySkuListList.joinToString("; ") { sku -> sku.toString() }
            //end 多级sku
            view.findViewById<AppCompatTextView>(R.id.tv_price).text = it.price
            // Renders the quantity as "×3" for qty 3.
            view.findViewById<AppCompatTextView>(R.id.tv_qty).text = StringBuilder().append('×').append(it.qty).toString()
            //商品预售
            view.findViewById<AppCompatTextView>(R.id.tvPreSaleLabel)?.apply {
                visibility = if (!it.preSale) View.GONE else View.VISIBLE
            }
            var hasReviewAction = false
            it.actionListList.forEach { action ->

                if (action.actionCode == PackageStatusType.Review.type) {
                    hasReviewAction = true
                }
                // A BUY_AGAIN action reveals the repurchase link with the server's label. A SHOW
                // event is reported on every bind that displays it, and a CLICK event on each tap.
                if (action.actionCode == PackageStatusType.BUY_AGAIN.type) {
                    view.findViewById<AppCompatTextView>(R.id.tv_repurchase).text = action.actionDesc
                    view.findViewById<AppCompatTextView>(R.id.tv_repurchase).visibility = View.VISIBLE
                    view.findViewById<AppCompatTextView>(R.id.tv_repurchase).setOnClickListener { _ ->
                        ReportUtils.sendReportEvent(ReportUtils.createRepurchase("order_detail", "repurchase", it.productId), ECtrLogAction.CLICK)
                        buyAgainClick?.invoke(it)
                    }
                    ReportUtils.sendReportEvent(ReportUtils.createRepurchase("order_detail", "repurchase", it.productId), ECtrLogAction.SHOW)
                }
            }
            // Built here but added only later, after the package actions, and only if the package
            // has any actions.
            if (hasReviewAction) {
                reviewButton = AppCompatTextView(actionFlexWarp.context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, getDp(36)).apply {
                        marginStart = getDp(9)
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                    textSize = 14f
                    setPadding(getDp(12), getDp(0), getDp(12), getDp(0))
                    minWidth = getDp(80)
                    gravity = Gravity.CENTER
                    text = itemView.context.getString(R.string.review)
                    background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg)
                    // it here is the current product, so the review callback receives this product
                    // rather than productList[0].
                    setOnThrottleClickListener { _ ->
                        confirmPackageClick.invoke(info, it, false)
                        OrderTrackHelper.orderDetail.clickReview()
                    }
                }
            }


            itemView.findViewById<LinearLayout>(R.id.ll_items).addView(view)
            // Tapping anywhere on a product row opens that product's page, with a reference code
            // taken from ProductReferenceManager.
            view.setOnClickListener { e ->
                val prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.18.760.", 0)
                ProductActivity.openActivity(e.context, it.productId, "", prmCode, 0)
                TrackHooker.tracePageId(e.context, "0")
            }
        }

        // With no package actions the whole strip is hidden, and any product review button built
        // above is dropped with it.
        if (info.actionList.isEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.ll_actions).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_actions).visibility = View.VISIBLE
            var index = 0
            info.actionList.forEach {
                val actionView = AppCompatTextView(actionFlexWarp.context)
                actionView.layoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, getDp(36))
                actionView.setTextColor(ContextCompat.getColor(actionView.context, R.color.color_333333))
                actionView.textSize = 14f
                actionView.setPadding(getDp(12), getDp(0), getDp(12), getDp(0))
                actionView.minWidth = getDp(96)
                actionView.gravity = Gravity.CENTER
                // 商品不超过2个或不是第一个按钮时设置margin
                if (info.productList.size <= 2 || index != 0) {
                    actionView.layoutParams = (actionView.layoutParams as FlexboxLayout.LayoutParams).apply { marginStart = getDp(9) }
                }
                // addActionButtonV2 sets minWidth again and decides whether this view is actually
                // added.
                addActionButtonV2(actionView, it, info, actionFlexWarp)
                index++
            }

            // The product review button always sits after every package action, and is highlighted
            // only in RECEIVED.
            reviewButton?.run {
                // received 状态下评论按钮高亮
                if (OrderStatusEnum.RECEIVED.equalsStatus(info.packageStatus)) {
                    this.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_active_btn_bg)
                    this.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                }
                actionFlexWarp.addView(this)
            }
            itemView.findViewById<LinearLayout>(R.id.ll_actions).addView(actionFlexWarp)
        }

        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // The last package hides its divider and takes a 10dp bottom margin. Other packages
            // reset both, because a recycled holder may have been last before.
            if (info.isLastPos) {
                itemView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
                setMargins(0, 0, 0, getDp(10))
            } else {
                itemView.findViewById<View>(R.id.bottom_line).visibility = View.VISIBLE
                setMargins(0, 0, 0, 0)
            }
        }
    }

}
