package com.zalleren.android.business.checkout

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PayResponseEntity
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.DisplayText

class CheckoutActivity : BaseActivityV2() {
    companion object {
        /**
         * Upper bound on loopCount for re-querying a PROCESSING payment.
         */
        private const val CHECKOUT_POLLING_COUNT = 3
    }

    lateinit var binding: ActivityCheckoutBinding

    /**
     * -1 until an order id is set. This value is passed to PaymentActivity on redirect.
     */
    private var orderId = -1L

    private var loopCount = 0
    private var needQueryEvent = false

    private fun onShippingInsuranceNewChecked(activity: CheckoutActivity, buttonView: CompoundButton, isChecked: Boolean) {
        // The loading dialog is shown before the request. The success and failure callbacks
        // receive the activity, so the dialog can be closed from either one.
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            ModifyShippingInsuranceNewSuccess(activity),
            ModifyShippingInsuranceNewFailure(activity)
        )
    }

    private fun initSubTotal(orderSummaryDetailsList: List<DisplayText>) {
        binding.layoutSubtotal.visibility = View.VISIBLE
        binding.layoutSubtotal.bindSubTotal(orderSummaryDetailsList)
    }

    private fun initSwitch(data: CheckoutData) {
        // The rewards row appears only when both rewards and coupons are enabled.
        llRewards.visibility = if (data.elementInfo.showReward && data.elementInfo.showCoupon) View.VISIBLE else View.GONE
        val showShippingInsurance = data.elementInfo.showShippingInsurance
        // Both switches are hidden first, so a reload that no longer offers insurance does not
        // leave the previous state showing.
        binding.switchShippingInsurance.visibility = View.GONE
        binding.switchShippingInsuranceNew.visibility = View.GONE
        if (showShippingInsurance) {
            if (data.shippingInsurance != null && !TextUtils.isEmpty(data.shippingInsurance.name)) {
                // Exactly one insurance switch is shown. The new style is used for 0 or 1 package,
                // the old style for 2 or more. For example, 3 packages show
                // switchShippingInsurance.
                binding.switchShippingInsuranceNew.visibility = if (data.shippingPackagesCount <= 1) View.VISIBLE else View.GONE
                binding.switchShippingInsurance.visibility = if (data.shippingPackagesCount > 1) View.VISIBLE else View.GONE
                var shippingInsurance = data.shippingInsurance
                if (shippingInsurance.tip.isNullOrEmpty()) {
                    // Protobuf messages are immutable, so a modified copy carries the default tip.
                    // data.shippingInsurance itself keeps an empty tip.
                    shippingInsurance = shippingInsurance.toBuilder().setTip(
                    resources.getString(R.string.shipping_insurance_offers_premium_protection_and_safety_for_your_valuable_items_during_international_shipping_well_reship_your_package_immediately_at_no_extra_charge_if_its_reported_lost_or_damaged)
                ).build()
                }
                // Both switches get the same data, so toggling visibility later needs no rebind.
                binding.switchShippingInsurance.bindData(shippingInsurance)
                binding.switchShippingInsuranceNew.bindData(shippingInsurance)
            }
            // Listeners are attached whenever insurance is enabled, even if there is no insurance
            // data to bind.
            binding.switchShippingInsurance.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onShippingInsuranceChecked(this, buttonView, isChecked)
            })
            binding.switchShippingInsuranceNew.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onShippingInsuranceNewChecked(this, buttonView, isChecked)
            })
        }
        switchRewardsCredit.visibility = View.GONE
        if (data.elementInfo.showReward) {
            val showSc = (data.scInfo != null && !data.scInfo.amount.isNullOrEmpty()) || !data.scInfo.tip.isNullOrEmpty()
            if (showSc) {
                switchRewardsCredit.visibility = View.VISIBLE
                switchRewardsCredit.bindData(data.scInfo)
                // The flag is inverted: showScAvailable receives true when the credit is not
                // available.
                switchRewardsCredit.showScAvailable(!data.scInfo.available)
            }
            switchRewardsCredit.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onRewardsCreditChecked(this, buttonView, isChecked)
            })
        }
    }

    /**
     * Same as the new-style handler, but with its own callbacks, so each switch can react to the
     * result separately.
     */
    private fun onShippingInsuranceChecked(activity: CheckoutActivity, buttonView: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyShippingInsurance(
            isChecked,
            ModifyShippingInsuranceSuccess(activity),
            ModifyShippingInsuranceFailure(activity)
        )
    }

    private fun onDutyInsuranceChecked(activity: CheckoutActivity, buttonView: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyDutyInsurance(
            1,
            isChecked,
            ModifyDutyInsuranceSuccess(activity),
            ModifyDutyInsuranceFailure(activity)
        )
    }

    private fun onRewardsCreditChecked(activity: CheckoutActivity, buttonView: CompoundButton, isChecked: Boolean) {
        activity.showLoadingDialog()
        activity.checkoutPresenter.modifyRewardsCreditSelect(
            isChecked,
            ModifyRewardsCreditSuccess(activity),
            ModifyRewardsCreditFailure(activity)
        )
    }

    private fun onTopAddressClick(activity: CheckoutActivity, v: View) {
        activity.openAddressListActivity()
    }

    private fun initViewModel() {
        payPalViewModel.paypalStantStartResource.observe(this, Observer<Resource<*>>{ resource: Resource<*> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.btnAction.hindProgress()
                    hideLoadingDialog()
                    // The observer is untyped, so data is cast. A null entity opens no web view,
                    // but the progress UI is still hidden.
                    val entity = resource.data as PayPalStandStartEntity?
                    entity?.run {
                        // Missing PayPal details fall back to empty strings rather than skipping
                        // the call.
                        openPayWebView(
                            paypalDetail?.paypalUrl.orEmpty(),
                            paypalDetail?.ecToken.orEmpty()
                        )
                    }

                }
                Status.ERROR -> {
                    resource.throwable?.message?.apply { showPayErrorDialog(this) }
                    binding.btnAction.hindProgress()
                    hideLoadingDialog()
                }
                else -> {
                }
            }
        })
        viewModel.payConfirmResource.observe(this, Observer { resource: Resource<String> ->
            when (resource.status) {
                // An empty serial number starts no query, and the loading state is left as it is.
                Status.SUCCESS -> if (!resource.data.isNullOrEmpty()) {
                    queryOrderStatus(resource.data!!)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    resource.throwable?.message?.apply { showPayErrorDialog(this) }
                    binding.btnAction.hindProgress()
                    reportGooglePaySuccessOrFail(false)
                }
                else -> {
                }
            }
        })
        viewModel.payResource.observe(this, Observer { payResourceResource: Resource<Pair<Pair<Int, String>, PayResponseEntity>> ->
                when (payResourceResource.status) {
                    // data.first carries an Int and String pair alongside the PayResponseEntity,
                    // and both are forwarded unchanged.
                    Status.SUCCESS -> loadPayResult(payResourceResource.data?.first, payResourceResource.data?.second)
                    Status.ERROR -> {
                        payResourceResource.throwable?.message?.apply { showPayErrorDialog(this) }
                        payProgressCancelable(true)
                        hideLoadingDialog()
                        binding.btnAction.hindProgress()
                    }
                    // Payment progress cannot be cancelled while loading. On error it becomes
                    // cancelable again.
                    Status.LOADING -> payProgressCancelable(false)
                    else -> {
                    }
                }
            })
        viewModel.queryPayStatusResource.observe(this, Observer { resource: Resource<QueryPayStatusResp> ->
            needQueryEvent = false
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    when (val paymentStatus = resource.data?.paymentStatus) {
                        // INIT is handled the same as SUCCESSED: it is reported as a success and
                        // the result page opens.
                        PaymentStatusEnum.INIT, PaymentStatusEnum.SUCCESSED -> {
                            reportGooglePaySuccessOrFail(true)
                            openPayResult(resource.data?.paymentSerialNo ?: "")
                        }
                        PaymentStatusEnum.REDIRECT -> {
                            val payFrontMethodInfo = checkoutPresenter.selectedPayFrontMethodInfo
                            // Only the iframe card channel goes on to PaymentActivity. Any other
                            // REDIRECT is shown as an error, because this screen cannot finish
                            // that flow.
                            if (payFrontMethodInfo?.payChannel == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
                                // Passes -1 when no pay method is selected or it has no name code.
                                PaymentActivity.openPaymentActivity(this, orderId, checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal ?: -1)
                                // Closes checkout so that Back from PaymentActivity does not land
                                // on this screen again.
                                finish()
                            } else {
                                showPayErrorDialog(if (TextUtils.isEmpty(resource.data?.rtnMsg)) getString(com.zalleren.android.R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay) else resource.data?.rtnMsg
                                    ?: "")
                            }
                        }
                        // Keep polling while the payment is still processing
                        PaymentStatusEnum.PROCESSING -> if (loopCount <= CHECKOUT_POLLING_COUNT) {
                            // Queries again with the same serial number while loopCount is at most
                            // CHECKOUT_POLLING_COUNT. Past that limit the result page opens even
                            // though the payment is still processing.
                            queryOrderStatus(resource.data?.paymentSerialNo ?: "")
                        } else {
                            openPayResult(resource.data?.paymentSerialNo ?: "")
                        }
                        else -> {
                            // Any status not listed, including a null paymentStatus, counts as a
                            // failure. The server's rtnMsg is preferred over the generic retry
                            // text.
                            reportGooglePaySuccessOrFail(false)
                            showPayErrorDialog(if (TextUtils.isEmpty(resource.data?.rtnMsg)) getString(com.zalleren.android.R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay) else resource.data?.rtnMsg
                                ?: "")
                        }
                    }
                }
                Status.ERROR -> {
                    resource.throwable?.message?.apply { showPayErrorDialog(this) }
                    reportGooglePaySuccessOrFail(false)
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                }
                else -> {
                }
            }
        })
    }

}
