/*
 * A full-screen dialog that explains shipping-fee tiers and a gold-member shipping offer for a
 * product. initView fills the fixed texts and keeps the views that later data updates need.
 * initData takes the ProductDetailViewModel shared with the host activity and observes three
 * sources: VIP info (logged, then bound by bindVipInfo), shipping-fee tiers (bound by
 * bindShippingFeeInfo) and a free-VIP request whose status switches between the buy text and a
 * spinner. The dialog closes after a successful request, or when the outer area or the close
 * button is tapped.
 */
package com.zalleren.android.business.product.dialog

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.toast
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.product.beans.VipRuleBean
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.common.router.config.RouterPathEnum
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.util.VerticalImageSpan
import com.zalleren.android.viewmodel.InjectorUtil
import java.text.MessageFormat

class ShippingRuleWithVipDialog : BaseFullScreenDialog() {

    /**
     * Starts with the generic discount sentence from initView; bindShippingFeeInfo adds the
     * supported shipping methods to it once they arrive.
     */
    private var tvShippingFeeIntro: TextView? = null
    /**
     * Obtained in initData from the activity's ViewModelProvider, so it is the same instance the
     * product page uses.
     */
    private var hostViewModel: ProductDetailViewModel? = null
    /**
     * Receives the price-and-arrow text from bindVipInfo. It is hidden while a free-VIP request is
     * loading and shown again when the request ends.
     */
    private var tvBuyVip: TextView? = null
    /**
     * The spinner shown in place of tvBuyVip while the free-VIP request is LOADING.
     */
    private var progressBar: ProgressBar? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_shipping_rule_with_vip_layout
    }

    @SuppressLint("SetTextI18n")
    override fun initView(contentView: View) {
        // A tap on the area around the content closes the dialog, just as the close button does.
        contentView.findViewById<View?>(R.id.view_outer)?.setOnClickListener {
            dismissOnOuterClick(this, it)
        }

        contentView.findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            dismissOnCloseClick(this, it)
        }

        tvShippingFeeIntro = contentView.findViewById(R.id.tv_ship_fee_intro)
        // Default text with no shipping-method list; it is replaced only when data with a
        // non-blank description arrives.
        tvShippingFeeIntro?.text =
            "${getString(R.string.shipping_discount)}：${getString(R.string.the_shipping_fee_of_products_with_this_icon)}"

        contentView.findViewById<TextView?>(R.id.tv_vip_intro)?.apply {
            text = getString(R.string.join_gold_member_intro).formatAsHtml()
        }

        contentView.findViewById<TextView?>(R.id.tv_label_1)?.apply {
            text = buildString {
                append("1 ")
                append(getString(R.string.Order))
            }
        }

        // The duty and shipping insurance rows show masked values ("***") rather than real
        // amounts.
        contentView.findViewById<TextView?>(R.id.tv_fake_duty_insurance)?.apply {
            text = getString(R.string.duty_insurance) + "：***"
        }
        contentView.findViewById<TextView?>(R.id.tv_fake_ship_insurance)?.apply {
            text = getString(R.string.shipping_insurance) + "：***"
        }
        tvBuyVip = contentView.findViewById(R.id.tv_buy_vip)


        progressBar = contentView.findViewById(R.id.progressBar)
        // Hides the cl_a block. It also makes the content container wrap its height, so the sheet
        // shrinks to fit the rows that remain.
        contentView.findViewById<ConstraintLayout>(R.id.cl_a)?.visibility = View.GONE
        contentView.findViewById<View>(com.miniinthebox.android.R.id.ll_content).updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    companion object {
        /**
         * Both dismiss helpers ignore the clicked view and close the dialog the same way.
         */
        private fun dismissOnCloseClick(
            shippingRuleWithVipDialog: ShippingRuleWithVipDialog,
            view: View
        ) {
            shippingRuleWithVipDialog.dismissAllowingStateLoss()
        }

        private fun dismissOnOuterClick(
            shippingRuleWithVipDialog: ShippingRuleWithVipDialog,
            view: View
        ) {
            shippingRuleWithVipDialog.dismissAllowingStateLoss()
        }

        /**
         * Static, so it can be called without a dialog reference. It logs a CLICK event with the
         * same labels as the SHOW event sent from initData, then routes to the cashier. It does
         * not close the dialog.
         */
        @JvmStatic
        fun onVipBuyClick(view: View) {
            ReportUtils.sendReportEvent(
                CTRLogBean(
                    "product_info",
                    "charge",
                    "Goldmember_join"
                ),
                ECtrLogAction.CLICK
            )
            LitbRouter.navigation(buildString {
                append("mini://")
                append(RouterPathEnum.CASHIER.path)
                append("?type=")
                append(CashierType.VIP.type)
            })
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindShippingFeeInfo(shipTipInfo: ProductItemEntity.ShipTipInfo?) {
        if (shipTipInfo == null) return

        if (isAdded && !shipTipInfo.supportedShipMethodsDesc.isNullOrBlank()) {
            tvShippingFeeIntro?.text =
                getString(R.string.shipping_discount) + "：" + getString(R.string.the_shipping_fee_of_products_with_this_icon) + " ${shipTipInfo.supportedShipMethodsDesc}"
        }

        val list = shipTipInfo.list
        if (list.isNullOrEmpty()) return
        // Tiers map by index to rows 1 to 5, and entries past index 4 are ignored. Because
        // getOrNull returns null for missing entries, a 3-entry list sets rows 4 and 5 to null,
        // which clears them. Nothing is bound if the view is not created yet.
        view?.apply {
            findViewById<TextView?>(R.id.tv_ship_price_1)?.text =
                list.getOrNull(0)?.totalShippingFeeText
            findViewById<TextView?>(R.id.tv_item_price_1)?.text =
                list.getOrNull(0)?.let { it.perItemShippingFeeText + "/" + getString(R.string.item) }

            findViewById<TextView?>(R.id.tv_ship_price_2)?.text =
                list.getOrNull(1)?.totalShippingFeeText
            findViewById<TextView?>(R.id.tv_item_price_2)?.text =
                list.getOrNull(1)?.let { it.perItemShippingFeeText + "/" + getString(R.string.item) }

            findViewById<TextView?>(R.id.tv_ship_price_3)?.text =
                list.getOrNull(2)?.totalShippingFeeText
            findViewById<TextView?>(R.id.tv_item_price_3)?.text =
                list.getOrNull(2)?.let { it.perItemShippingFeeText + "/" + getString(R.string.item) }

            findViewById<TextView?>(R.id.tv_ship_price_4)?.text =
                list.getOrNull(3)?.totalShippingFeeText
            findViewById<TextView?>(R.id.tv_item_price_4)?.text =
                list.getOrNull(3)?.let { it.perItemShippingFeeText + "/" + getString(R.string.item) }

            findViewById<TextView?>(R.id.tv_ship_price_5)?.text =
                list.getOrNull(4)?.totalShippingFeeText
            findViewById<TextView?>(R.id.tv_item_price_5)?.text =
                list.getOrNull(4)?.let { it.perItemShippingFeeText + "/" + getString(R.string.item) }
        }

    }

    private fun bindVipInfo(vipRuleBean: VipRuleBean?) {
        if (vipRuleBean == null) return
        val vipShippingFee = vipRuleBean.ruleInfo?.vipShippingFeeStr ?: ""
        var vipTip = vipRuleBean.ruleInfo?.vipTipLite ?: ""
        if (vipTip.contains(vipShippingFee)) {
            vipTip = vipTip.replace(
                vipShippingFee,
                buildString {
                    append("<strong>")
                    append(vipShippingFee)
                    append("</strong>")
                },
                false
            )
        }
        // openVipTip is rendered as HTML, so its markup shows as styled text.
        view?.findViewById<TextView?>(R.id.tv_intro)?.apply {
            text = vipRuleBean.ruleInfo?.openVipTip?.formatAsHtml()
        }

        view?.findViewById<TextView?>(R.id.tv_fake_ship)?.apply {
            text = vipRuleBean.ruleInfo?.shippingMethodName
        }
        view?.findViewById<TextView?>(R.id.tv_vip_price)?.apply {
            text = vipRuleBean.ruleInfo?.vipShippingFeeStr
        }
        view?.findViewById<TextView?>(R.id.tv_vip_ship)?.apply {
            // Fills the shipping_pre_order placeholder with the method name, or an empty string
            // when none is given.
            text = String.format(
                getString(R.string.shipping_pre_order),
                vipRuleBean.ruleInfo?.shippingMethodName ?: ""
            )
        }
        view?.findViewById<TextView?>(R.id.tv_vip_hint)?.apply {
            // MessageFormat fills {0} with the VIP fee and {1} with the method name, and the
            // result is then rendered as HTML.
            text = MessageFormat.format(
                this@ShippingRuleWithVipDialog.getString(R.string.gold_members_enjoy_shipping_per_order),
                vipRuleBean.ruleInfo?.vipShippingFeeStr ?: "",
                vipRuleBean.ruleInfo?.shippingMethodName ?: ""
            ).formatAsHtml()
        }

        // If vipInfo is null, the buy section keeps its layout default. The same happens under a
        // gift rule, because visibility is only ever set to VISIBLE here.
        vipRuleBean.vipInfo?.apply {
            if (!isHitGiftRule) { // 非赠送规则才展示购买VIP
                view?.findViewById<RelativeLayout?>(R.id.cl_b)?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onVipBuyClick(it) }
                }

                context?.apply {
                    // The text ends with two spaces. The span below replaces the last one with the
                    // arrow, and the first keeps a gap before it. For example, "$29/Year Join now
                    // " is shown with the arrow after "now".
                    val text =
                        vipRuleBean.ruleInfo?.openAmountStr + "/" + getString(R.string.Year) + " ${getString(
                            R.string.join_now
                        )}  "
                    val spanString = SpannableString(text)
                    // setBounds gives the drawable its natural size so the span has a size to draw
                    // at. If the drawable cannot be loaded, the text stays plain.
                    ContextCompat.getDrawable(this, R.drawable.vip_buy_arrow)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        val imageSpan = VerticalImageSpan(this)
                        spanString.setSpan(
                            imageSpan,
                            spanString.length - 1,
                            spanString.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                    }
                    tvBuyVip?.text = spanString
                }
            }
        }


    }

    override fun initData() {
        activity?.apply {
            hostViewModel = ViewModelProvider(
                this,
                InjectorUtil.productDetailViewModelFactory
            ).get(ProductDetailViewModel::class.java)
            // The observers use this dialog as lifecycle owner, so they stop once it is
            // dismissed. The report below is still gated on isAdded and the bind methods reach
            // views only through the nullable view.
            hostViewModel?.vipInfoResource?.observe(this@ShippingRuleWithVipDialog) {
                if (it != null && isAdded) {
                    // Only an explicit false counts as the paid "charge" case. A true value or a
                    // missing vipInfo is logged as "free".
                    if (it.vipInfo?.isHitGiftRule == false) {
                        ReportUtils.sendReportEvent(
                            CTRLogBean(
                                "product_info",
                                "charge",
                                "Goldmember_join"
                            ),
                            ECtrLogAction.SHOW
                        )
                    } else {
                        ReportUtils.sendReportEvent(
                            CTRLogBean(
                                "product_info",
                                "free",
                                "Goldmember_join"
                            ),
                            ECtrLogAction.SHOW
                        )
                    }
                }
                // This runs for every emission, including null. bindVipInfo
                // returns early on null and touches views only through view?.
                bindVipInfo(it)
            }

            // Each emission re-binds the tiers. A null value changes nothing, because
            // bindShippingFeeInfo returns early.
            hostViewModel?.shippingFeeResource?.observe(this@ShippingRuleWithVipDialog) {
                bindShippingFeeInfo(it)
            }

            // LOADING swaps the buy text for the spinner. SUCCESS restores them and closes the
            // dialog, while ERROR restores them and shows a network-error toast. Any other status
            // is ignored.
            hostViewModel?.freeVipResource?.observe(this@ShippingRuleWithVipDialog) {
                when (it.status) {
                    Status.LOADING -> {
                        tvBuyVip?.visibility = View.GONE
                        progressBar?.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        tvBuyVip?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                        dismissAllowingStateLoss()
                    }
                    Status.ERROR -> {
                        tvBuyVip?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                        this@ShippingRuleWithVipDialog.toast(R.string.common_network_error)
                    }
                    else -> Unit
                }
            }
        }
    }
}
