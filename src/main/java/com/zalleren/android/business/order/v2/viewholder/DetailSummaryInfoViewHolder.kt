/*
 * Renders an order's summary card from a SummaryInfo in onBind: payment method text, billing
 * address, a rebuilt list of bill lines, the total and action buttons. onBind looks up views by id
 * on every call and clears the bill and button containers first, so a recycled holder does not
 * keep rows from an earlier order. Button taps leave the holder through two callbacks:
 * customerService, given at construction, and cancelOrderCallback, which the owner assigns
 * afterwards and which runs only after the user confirms in a dialog. A checkbox toggles a
 * collapsible details section through showViewLess, and pay actions open that section.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.setDrawableLeft
import com.telnedor.litbcore.utils.setDrawableRight
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.PackageStatusType
import com.zalleren.android.business.order.bean.SummaryInfo
import com.velsatia.protoapi.order.DisplayText

class DetailSummaryInfoViewHolder(val view: View,
                                  val customerService: (Int, Long) -> Unit)
    : RecyclerView.ViewHolder(view) {

    constructor(parent: ViewGroup, customerService: (Int, Long) -> Unit)
            : this(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_summary_info, parent, false), customerService)

    /**
     * Defaults to a no-op, so a confirmed cancel does nothing until the owner assigns it. It
     * receives the order id of the bound SummaryInfo.
     */
    var cancelOrderCallback: (orderId: Long) -> Unit = {}

    private fun addBillView(it: View) {
        itemView.findViewById<LinearLayout>(R.id.ll_bills)
                .addView(it)
    }

    private fun ignoreDialogClick(di: DialogInterface, i: Int) {
        // do nothing
    }

    /**
     * Asks for confirmation first. Only the continue-cancellation button calls
     * cancelOrderCallback; the think-again button is given no handler here.
     */
    private fun onCancelOrderClick(info: SummaryInfo, v: View) {
        val context = v.context
        EzDialog(context).apply {
            title(R.string.cancel_order)
            message(R.string.are_you_sure_you_want_to_cancel_this_order)
            positiveButton(R.string.think_again)
            otherButton(R.string.continue_cancellation, click = { cancelOrderCallback(info.orderId) })
        }.show()
    }

    /**
     * Forwards the order status id, narrowed to Int, and the order id to the constructor callback.
     */
    private fun onCustomerServiceClick(info: SummaryInfo, view: View) {
        customerService(info.orderStatusId.toInt(), info.orderId)
    }

    /**
     * Called from the checkbox click listener, so isChecked already holds the toggled state and
     * the section follows it.
     */
    private fun onViewLessClick(view: View) {
        showViewLess(itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked)
    }

    /**
     * text is the billing line whose tip is shown. The dialog's OK button routes to
     * ignoreDialogClick and adds no action of its own.
     */
    private fun onTipIconClick(v: View, text: DisplayText, view: View) {
        AlertDialog.Builder(v.context)
                .setMessage(text.tip)
                .setPositiveButton(v.context.getString(R.string.group_buy_ok)) { di, i -> ignoreDialogClick(di, i) }
                .create()
                .show()
    }

    /**
     * true shows the details section and labels the checkbox View Less; false hides the section
     * and labels it Details. Callers set the checkbox's checked state to match.
     */
    private fun showViewLess(isShow: Boolean) {
        if (!isShow) {
            itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).text = itemView.context.getString(R.string.details)
            itemView.findViewById<LinearLayout>(R.id.llViewLess).visibility = View.GONE
        } else {
            itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).text = itemView.context.getString(R.string.View_Less)
            itemView.findViewById<LinearLayout>(R.id.llViewLess).visibility = View.VISIBLE
        }
    }

    /**
     * Builds a full-width bordered button with 12dp horizontal and 9dp vertical padding and an 8dp
     * top margin, so buttons stacked in ll_btn are spaced apart.
     */
    fun createBtn(txt: String) = TextView(itemView.context).apply {
        val dp12 = 12.getDp()
        val dp9 = 9.getDp()
        setPadding(dp12, dp9, dp12, dp9)
        gravity = Gravity.CENTER
        textSize = 14f
        text = txt
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = 8.getDp()
        setLayoutParams(layoutParams)
        background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_normal_btn_bg)
        setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
    }

    /**
     * A null summary returns at once and leaves the views as an earlier bind set them.
     */
    fun onBind(info: SummaryInfo?) {
        if (info == null) {
            return
        }
        // If neither payment field is set, the card is titled Order Summary; otherwise the two
        // fields are joined into the payment method text.
        if (TextUtils.isEmpty(info.paymentMethodName) && TextUtils.isEmpty(info.scPaymentDesc)) {
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.OrderSummary)
        } else {
            // Example: name "Card" and description " Pay on delivery " give "Card", a blank line,
            // then "Pay on delivery". With an empty name, only the trimmed description remains.
            val builder = StringBuilder(info.paymentMethodName)
            if (!TextUtils.isEmpty(info.scPaymentDesc)) {
                if (!TextUtils.isEmpty(info.paymentMethodName)) {
                    builder.append("\n\n")
                }
                builder.append(info.scPaymentDesc.trim())
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvPaymentMethod).text = builder.toString()
            itemView.findViewById<LinearLayout>(R.id.ll_payment_method).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.payment_info)
        }

        // A non-empty billing address also switches the title to payment info, even when no
        // payment method text was set.
        val showBillingAddress = info.showBillingAddress()
        if (!TextUtils.isEmpty(showBillingAddress)) {
            itemView.findViewById<TextView>(R.id.tvBillAddress).text = showBillingAddress.formatAsHtml()
            itemView.findViewById<LinearLayout>(R.id.ll_billing_address).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_title).text = itemView.context.getString(R.string.payment_info)
        }
        // The container is cleared before rebuilding. Each new row is added through post, so it
        // joins the container on a later turn of the UI thread's message loop, after onBind has
        // returned.
        itemView.findViewById<LinearLayout>(R.id.ll_bills).removeAllViews()
        for (it in info.billingList) {
            val viewItem = LayoutInflater.from(itemView.context).inflate(R.layout.item_billing_item, null, false)

            viewItem.findViewById<AppCompatTextView>(R.id.tv_name).text = it.name
            viewItem.findViewById<AppCompatTextView>(R.id.tv_value).text = it.value


            // Only lines with a tip get the question icon and a click handler that shows the tip.
            if (!TextUtils.isEmpty(it.tip)) {
                viewItem.findViewById<AppCompatTextView>(R.id.tv_name).setDrawableRight(R.drawable.placeorder_ic_question)
                viewItem.findViewById<AppCompatTextView>(R.id.tv_name).setOnClickListener { v ->
                    onTipIconClick(viewItem, it, v)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_bills).post {
                addBillView(viewItem)
            }
        }

        // The checkbox is reset to unchecked and the section collapsed here, before the action
        // loop, so a pay action below can reopen it.
        itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).setOnClickListener {
            onViewLessClick(it)
        }
        itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked = false
        showViewLess(false)
        itemView.findViewById<TextView>(R.id.tv_total).text = info.total

        itemView.findViewById<LinearLayout>(R.id.ll_btn).removeAllViews()
        var isHasBtn = false
        // Collects the actions of the four handled kinds, matched ignoring case. Its size later
        // picks the style of the customer service button.
        var cancelStatusList: ArrayList<ActionContent>? = null
        if (info.actions != null) {
            cancelStatusList = ArrayList<ActionContent>()
            for (it in info.actions) {
                if (it.actionCode.equals(PackageStatusType.Cancel.type, ignoreCase = true)
                        || it.actionCode.equals(PackageStatusType.CustomerService.type, ignoreCase = true)
                        || it.actionCode.equals(PackageStatusType.OfflinePayments.type, ignoreCase = true)
                        || it.actionCode.equals(PackageStatusType.TO_PAY.type, ignoreCase = true)
                ) {
                    cancelStatusList.add(it)
                }
            }
        }

        if (info.actions != null) {
            for (item in info.actions) {
                // Codes are matched exactly here, unlike the case-insensitive filter above.
                // Actions with any other code add nothing.
                when (item.actionCode) {

                    PackageStatusType.Cancel.type -> {
                        val btn = createBtn(item.actionDesc).apply {
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(this)
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                            setOnClickListener { onCancelOrderClick(info, it) }
                        }
                        isHasBtn = true
                    }

                    PackageStatusType.CustomerService.type -> {
                        // Example: actions Cancel and CustomerService give a count of 2, so
                        // customer service gets a full-width button after a 10dp spacer.
                        // CustomerService alone gives 1 and a compact, centred text link with an
                        // icon.
                        if ((cancelStatusList?.size ?: 0) > 1) {
                            val btn = createBtn(item.actionDesc)
                            isHasBtn = true
                            val tvSpace = View(itemView.context)
                            tvSpace.layoutParams = LinearLayout.LayoutParams(10.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(tvSpace)
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(btn)
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                            btn.setOnClickListener { onCustomerServiceClick(info, it) }
                        } else {
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).gravity = Gravity.CENTER
                            val btn = TextView(itemView.context).apply {
                                setPadding(12.getDp(), 0, 12.getDp(), 0)
                                gravity = Gravity.CENTER
                                textSize = 14f
                                text = "  ${item.actionDesc}"
                                setDrawableLeft(R.drawable.vector_drawable_orderdetail_cs)
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
                            }
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).addView(btn)
                            itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                            isHasBtn = true
                            btn.setOnClickListener { onCustomerServiceClick(info, it) }
                        }
                    }

                    // Pay actions expand the details section but add no button, so they leave
                    // isHasBtn unchanged.
                    PackageStatusType.OfflinePayments.type, PackageStatusType.TO_PAY.type -> {
                        itemView.findViewById<AppCompatCheckBox>(R.id.checkboxViewLess).isChecked = true
                        showViewLess(true)
                    }
                }
            }
        }

        // If no button was added, both the divider and the button row are hidden.
        if (isHasBtn) {
            itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.line).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
        }
    }
}
