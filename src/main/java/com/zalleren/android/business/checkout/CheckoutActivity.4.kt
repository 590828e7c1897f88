package com.zalleren.android.business.checkout

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.CodTips
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.payment.PayNameBaseDTO

class CheckoutActivity : BaseActivityV2() {
    private lateinit var binding: ActivityCheckoutBinding

    private val viewModel: PaymentViewModel by viewModels()

    private var orderId = 0L
    private var paypalDirectPaymentSerialNo: String? = null

    /**
     * Handles pay result.
     *
     * @param resultEntity result entity.
     */
    private fun handlePayResult(resultEntity: PayWebResultEntity?) {
        // The loading dialog is shown before either branch, so both the confirm path and the
        // status query start with it visible.
        showLoadingDialog()
        if (resultEntity?.success == true) {
            resultEntity.orderId = orderId
            resultEntity.requestType = 5

            resultEntity.paymentLocation = CheckoutActivity::class.java.simpleName
            // The "params" extra may be absent or of another type; the safe cast then yields null
            // and the fallback chain skips it.
            val params = intent.getSerializableExtra("params") as? CheckoutParams
            // The method name is taken from the presenter's selected front method first, then from
            // the launch params, and finally from PAY_TYPE_UNKNOWN, so payNameCode is never null.
            val methodName =
                checkoutPresenter.selectedPayFrontMethodName?.name ?: params?.payNameCode?.name
                ?: PayTypeEnum.PAY_TYPE_UNKNOWN.name
            resultEntity.payNameCode = methodName

            // This comes from the activity field, not from the result, so it may be null.
            resultEntity.paymentSerialNo = paypalDirectPaymentSerialNo
            viewModel.payConfirmEvent.postValue(resultEntity)
        } else {
            // A null or unsuccessful result falls back to querying order status, using an empty
            // serial number when the result carries none.
            queryOrderStatus(resultEntity?.paymentSerialNo ?: "")
        }
    }

    /**
     * Initialize address.
     */
    private fun initAddress() {
        // Without address info no address view is bound or given listeners.
        val addressInfo = checkoutPresenter.addressInfo ?: return
        initTopAddress(addressInfo)
        binding.layoutAddress?.also {
            it.setShowEditDialog { _, b ->
                showEditMsgDialog(b)
            }
            it.bindAddressLayout(addressInfo, checkoutPresenter.invalidAddressList)
            it.setOnClickListener { openAddressListActivity() }
        }
    }

    /**
     * Initialize bottom data.
     */
    private fun initBottomData(
        paymentAmount: DisplayText?,
        cashBack: Cashback,
        showCashback: Boolean
    ) {
        binding.rlBottom.visibility = View.VISIBLE
        binding.tvTotal.text = paymentAmount?.value

        // When cashback is hidden, its text and click handler are left unchanged.
        binding.tvRewardsTotal.isVisible = showCashback

        if (showCashback) {
            binding.tvRewardsTotal.text = formatRewardContent(cashBack.displayAmount)
            binding.tvRewardsTotal.setOnClickListener {
                dialog.message(
                    null, String.format(
                        resources.getString(R.string.earn_s_back_on_every_purchase_the_more_you_shop__the_more_you_earnrewards_can_be_applied_for_your_future_purchases),
                        cashBack.rewardEffectRatio
                    )
                )
                showMessageDialog()
            }
        }
    }


    /**
     * Initialize checkout bottom.
     */
    private fun initCheckoutBottom() {
        // VAT is checked before GST, so the VAT label wins if both apply.
        binding.tvGrandTotal.text = when {
            AppUtil.isShowVatIncluded() -> resources.getString(R.string.Grand_Total_Incl_VAT)
            AppUtil.isShowGstIncluded() -> resources.getString(R.string.Grand_Total_Incl_GST)
            else -> resources.getString(R.string.Grand_Total)
        }
    }

    /**
     * Initialize cod tips.
     */
    private fun initCodTips(codTips: CodTips?) {
        // The layout may not contain this view, in which case cod tips are skipped entirely.
        if (binding.tvCodTips == null) return

        // Hidden first so text from a previous call does not remain; it is shown, and the
        // impression tracked, only when the tips text is non-empty.
        binding.tvCodTips.visibility = View.GONE
        val codTipsTxt = if (codTips == null) null else showCodTips(codTips)
        if (!TextUtils.isEmpty(codTipsTxt)) {
            binding.tvCodTips.visibility = View.VISIBLE
            binding.tvCodTips.text = codTipsTxt
            PaymentTrackHelper.trackShowCheckCod(screenName())
        }
    }

    /**
     * Initialize coupon.
     *
     * @param data Data.
     */
    private fun initCoupon(data: CheckoutData) {
        val showCoupon = data.elementInfo.showCoupon
        val showReward = data.elementInfo.showReward
        // Rewards are shown only when both coupons and rewards are enabled.
        llRewards.isVisible = showReward && showCoupon
        switchCoupon?.isVisible = showCoupon

        if (showCoupon) {
            switchCoupon.initCoupon()
            switchCoupon.showEnableStatus(!checkoutPresenter.canUseCoupon())
            // Click handlers are attached only when a coupon can be used, so the row is inert
            // otherwise.
            if (checkoutPresenter.canUseCoupon()) {
                val listener = View.OnClickListener { openCouponsActivity() }
                switchCoupon.setOnClickListener(listener)
                switchCoupon.findViewById<AppCompatTextView>(com.miniinthebox.android.R.id.tvRightPrice)
                    .setOnClickListener(listener)

                // A selected coupon shows its amount as a discount, e.g. "-5.00". Otherwise the
                // available count is shown, e.g. 3 coupons give "3 Available", and an empty list
                // clears the text.
                checkoutPresenter.selectedCoupon?.also {
                    switchCoupon.setRightText("-${it.showAmount}")
                } ?: checkoutPresenter.availableCouponList.run {
                    if (size > 0) {
                        switchCoupon.setRightText("$size ${getString(R.string.available)}")
                    } else {
                        switchCoupon.setRightText("")
                    }
                }
            }
        }
    }

    /**
     * Initialize listeners.
     */
    private fun initListeners() {
        binding.layoutAddress.setOnCheckChangeListener { _, isChecked ->
            LogUtils.d("  modifySMS  $isChecked ")
            checkoutPresenter.modifySMS(isChecked)
        }
    }

    /**
     * Initialize pay method.
     *
     * @param paymentMethod Payment method.
     */
    private fun initPayMethod(paymentMethod: PayNameBaseDTO?) {
        // The section starts hidden and stays hidden for a null, empty, unknown or unrecognized
        // pay name code.
        binding.viewPayMethod.clPaymentMethod.visibility = View.GONE
        if (paymentMethod == null || TextUtils.isEmpty(paymentMethod.payNameCode) || paymentMethod.payNameCode == PayNameEnum.PAY_NAME_UNKNOWN.name || paymentMethod.payNameCode == PayNameEnum.UNRECOGNIZED.name
        ) {
            return
        }
        val llPayMethod = binding.clPaypalChecked
        if (llPayMethod != null) {
            llPayMethod.visibility = View.VISIBLE
            llPayMethod.findViewById<ImageView>(R.id.ivPaypalLogo)
                .loadBitmap(paymentMethod.logoUrl, EImagePlaceholder.COLOR_PH)
            (llPayMethod.findViewById<View>(R.id.tvPaypalDesc) as TextView).text =
                paymentMethod.payNameDesc
            // The section is made visible only when the checked row exists in this layout.
            binding.viewPayMethod.clPaymentMethod.visibility = View.VISIBLE
            showPaypalExpressAgreement()
        }
    }
}
