/*
 * Renders the payment result page's rows in one adapter. Each PayResultType ordinal is registered
 * with its layout, and convert picks a bind method by the row's model class. The screen pushes
 * state in through notifyPayInfo and notifyPaypalInfo: the first replaces the first payment-state
 * row or inserts one at the top, and the second adds one PayPal account row right after that state
 * row. Recommended products are ordinary rows, and LoadMoreModule lets the screen page more of
 * them in. Taps go out through the two callbacks the screen sets, the static openTicketUrl, or
 * straight to other activities.
 */
package com.zalleren.android.business.pay.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.viewholder.DispatchClickListener
import com.zalleren.android.business.pay.PayResultAlsoLikeModel
import com.zalleren.android.business.pay.PayResultInfoModel
import com.zalleren.android.business.pay.PayResultMultiModel
import com.zalleren.android.business.pay.PayResultPaypalInfoModel
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.business.product.ProductActivity
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.entity.pay.PayResultType
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.PaymentStatusEnum

/** What the payment result rows ask of their screen. */
interface PaymentResultCallback {
    /** A PayPal Express customer wants to replace the password made for them. */
    fun changePassword(pwd: String)
}

/**
 * The payment result page: the payment's state with its ticket details, the PayPal Express account
 * note, and the recommended products below, loaded page by page.
 */
class PaymentResultAdapter : BaseMultiItemQuickAdapter<PayResultMultiModel, BaseViewHolder>(), LoadMoreModule {

    companion object {
        /** The ticket button: the payment's ticket opens in the web page. */
        @JvmStatic
        fun openTicketUrl(item: PayResultInfoModel, view: View) {
            // The ticket button shows only when ticketUrl is not empty, so the page opened from
            // that button gets an address.
            view.context.startActivity(Intent(view.context, WebViewCookiesBaseActivity::class.java).putExtra("url", item.ticketUrl))
        }
    }

    /**
     * Null until the screen sets it, so until then a change-password tap does nothing.
     */
    private var paymentResultCallback: PaymentResultCallback? = null
    /**
     * A no-op by default, so quick-cart taps made before setOnAddFastCartClick are ignored.
     */
    private var onAddFastCartClick: (String) -> Unit = {}

    init {
        addItemType(PayResultType.PAYMENT_INFO.ordinal, R.layout.item_payment_result_info)
        addItemType(PayResultType.PAYPAL_INFO.ordinal, R.layout.item_payment_result_paypal_text_info)
        addItemType(PayResultType.ALSO_LIKE.ordinal, R.layout.pay_you_may_like)
        addItemType(PayResultType.RECOMMEND_PRODUCT.ordinal, R.layout.item_single_product)
    }

    fun setPaymentResultCallback(callback: PaymentResultCallback) {
        paymentResultCallback = callback
    }

    fun setOnAddFastCartClick(click: (String) -> Unit) {
        onAddFastCartClick = click
    }

    /** Puts a newer state of the payment in place of the shown one. */
    fun notifyPayInfo(model: PayResultInfoModel) {
        // Only the first PayResultInfoModel is replaced. With none, the new one goes to position
        // 0, above every other row.
        val index = data.indexOfFirst { it is PayResultInfoModel }
        if (index < 0) {
            addData(0, model)
        } else {
            setData(index, model)
        }
    }

    /** Shows, once, under the payment's state, the account that PayPal Express signed the customer up with. */
    fun notifyPaypalInfo() {
        // Once an account row exists, later calls do nothing, so the account is never shown twice.
        if (data.any { it is PayResultPaypalInfoModel }) return
        // With no payment-state row, indexOfFirst gives -1, so the account row goes to position 0.
        // With the state row at 0, it goes to 1.
        val at = data.indexOfFirst { it is PayResultInfoModel } + 1
        addData(at, PayResultPaypalInfoModel(FileUtil.loadString("pref_email"), FileUtil.loadString("pref_passwd")))
    }

    override fun convert(holder: BaseViewHolder, item: PayResultMultiModel) {
        when (item) {
            is PayResultInfoModel -> bindPayInfo(holder, item)
            is PayResultPaypalInfoModel -> bindPaypalInfo(holder, item)
            is PayResultAlsoLikeModel -> holder.setText(R.id.tvProductTitleLabel, R.string.you_may_also_like)
            is PayResultProductModel -> bindProduct(holder, item)
        }
    }

    private fun bindPayInfo(holder: BaseViewHolder, item: PayResultInfoModel) {
        // SUCCESSED and FAILED get their own labels; a null or any other status reads as
        // Processing.
        holder.setText(
            R.id.tvLabel,
            when (item.paymentStatus) {
                PaymentStatusEnum.SUCCESSED -> R.string.payment_successful
                PaymentStatusEnum.FAILED -> R.string.sorry_payment_fail
                else -> R.string.Processing
            }
        )
        holder.setText(R.id.tvSubLabel, item.paymentStatusDesc)
        val llOrderInfo = holder.getView<LinearLayout>(R.id.llOrderInfo)
        // Row views are recycled, so lines from an earlier bind are removed before this item's
        // payInfos are added.
        llOrderInfo.removeAllViews()
        val inflater = LayoutInflater.from(context)
        item.payInfos.forEach { info ->
            val row = inflater.inflate(R.layout.item_payment_result_qrcode_info, llOrderInfo, false)
            // Title and content are parsed as HTML, so tags in them style the line, and a null
            // content leaves only the title.
            val text = HtmlCompat.fromHtml("${info.title} ${info.content.orEmpty()}", HtmlCompat.FROM_HTML_MODE_LEGACY)
            row.findViewById<TextView>(R.id.tvQR).text = text
            // A hint line shows disabled, and the barcode icon appears only for barcode lines.
            row.findViewById<TextView>(R.id.tvQR).isEnabled = !info.isHint
            row.findViewById<android.view.View>(R.id.ivQR).isVisible = info.isBarcode
            // A ticket line is copied whole with a tap, to be pasted in the bank's or agency's form.
            row.setOnClickListener { copy(info.content.orEmpty()) }
            llOrderInfo.addView(row)
        }
        if (item.tips.isNotEmpty()) {
            val tips = inflater.inflate(R.layout.item_payment_result_tips, llOrderInfo, false)
            tips.findViewById<TextView>(R.id.tvInfoTips).text = item.tips
            llOrderInfo.addView(tips)
        }
        // The block hides when it has neither info lines nor tips.
        llOrderInfo.isVisible = llOrderInfo.childCount > 0
        holder.getView<TextView>(R.id.btnTicket).apply {
            isVisible = item.ticketUrl.isNotEmpty()
            text = item.ticketText
            // The item and the code 1 go to DispatchClickListener, which decides what the tap
            // does.
            setOnClickListener(DispatchClickListener(item, 1))
        }
        holder.getView<TextView>(R.id.btnOrderDetail).apply {
            setText(R.string.Order_Details)
            setOnClickListener {
                ReportUtils.sendReportEvent(ReportUtils.createPayResultEvent("order_detail", "1"), ECtrLogAction.CLICK)
                OrderDetailActivityV2.openActivity(context, OrderDetailActivityV2.OrderDetailParams(item.orderId))
            }
        }
        holder.getView<TextView>(R.id.btnContinue).setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createPayResultEvent("continue_shopping", "1"), ECtrLogAction.CLICK)
            // CLEAR_TOP with SINGLE_TOP clears the activities above an existing RootActivity and
            // hands it this intent through onNewIntent, instead of stacking a new home screen.
            context.startActivity(
                Intent(context, RootActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("on_new_intent", "go_home")
            )
        }
    }

    private fun bindPaypalInfo(holder: BaseViewHolder, item: PayResultPaypalInfoModel) {
        holder.setText(R.id.tvInfoTop, context.getString(R.string.email_address) + ": " + item.email)
        holder.setText(R.id.tvInfoPwd, context.getString(R.string.password_tips) + ": " + item.password)
        holder.getView<TextView>(R.id.btnCopy).apply {
            setText(R.string.litb_share_copy_link)
            // Only the password is copied, not the email.
            setOnClickListener { copy(item.password) }
        }
        holder.getView<TextView>(R.id.btnChangePwd).apply {
            setText(R.string.change_password)
            setOnClickListener { paymentResultCallback?.changePassword(item.password) }
        }
    }

    private fun bindProduct(holder: BaseViewHolder, item: PayResultProductModel) {
        val itemView = holder.itemView
        // A row with no product, or whose view is not a ProductItemView, is left unbound.
        val product = item.product ?: return
        if (itemView !is ProductItemView) return
        // A quick-cart tap forwards only the product id to the screen's handler.
        itemView.bindProductWithQuickCart(product, 1.0f) { productId, _ -> onAddFastCartClick(productId) }
        itemView.setOnClickListener {
            // The reported position is adapterPosition minus 1, so a product at position 3 is
            // reported as 2.
            ReportUtils.sendReportEvent(
                ReportUtils.createPayResultEvent("product", (holder.adapterPosition - 1).toString(), product.productId),
                ECtrLogAction.CLICK
            )
            ProductActivity.openActivity(context = context, productId = product.productId.orEmpty())
        }
    }

    private fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("payment", text))
        // Every copy is confirmed with a toast.
        ToastUtil.showToast(context.getString(R.string.copy_successfully))
    }
}
