package com.zalleren.android.business.checkout

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.setPayFrontMethodMapper
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp

class CheckoutActivity : BaseActivityV2() {
    private lateinit var binding: ActivityCheckoutBinding
    private val showCurrencySelectBoxConfigMap: MutableMap<String, MutableMap<String, Boolean>> =
        mutableMapOf()

    // Binds the checkout response to the screen: reports feature flags, sets up the PayPal Express
    // and front payment method views, then fills in the address, shipment, summary, payment,
    // switch and coupon sections.
    private fun bindCheckoutData(response: GetCheckoutFakeResp) {
        getCheckoutViewModel().handleCheckoutInfo(response)
        binding.rlRoot.visibility = View.VISIBLE
        PaymentTrackHelper.trackPlaceOrderLoad(screenName())
        // When the product check fails the loading dialog is closed here and nothing below runs,
        // so the address, shipment and payment sections stay unfilled.
        if (!checkProduct(response)) {
            hideLoadingDialog()
            return
        }
        // Bit 2 of checkoutFeature is tested on its own; when it is set the member feature is
        // always reported as "B" without looking at any VIP info. The same bit is passed to
        // initShipment below.
        if (response.data.checkoutFeature and 2 != 2) {
            var isExpired = false
            var hasValue = false
            // Each later package overwrites isExpired, so the last package that has VIP info
            // decides the report. A package with no VIP info leaves both flags unchanged.
            response.data.shippingPackagesList.forEach { shippingPackage ->
                // only the first shipping method with VIP info of each package counts
                for (shippingMethod in shippingPackage.shippingMethodsList) {
                    if (shippingMethod.hasVipOpenInfo()) {
                        isExpired = shippingMethod.vipOpenInfo.vipExpired
                        hasValue = true
                        break
                    }
                }
            }
            // An expired VIP reports "B" explicitly, while a valid one reports through
            // reportFeatureAB. When no method carries VIP info, nothing is reported.
            if (isExpired) {
                FeatureAbHelper.reportFeature(FeatureABValueManager.memberKey(), "B", false)
            } else if (hasValue) {
                FeatureAbHelper.reportFeatureAB(FeatureABValueManager.memberKey())
            }
        } else {
            FeatureAbHelper.reportFeature(FeatureABValueManager.memberKey(), "B", false)
        }

        val paramsCodName = (intent.getSerializableExtra("params") as? CheckoutParams)?.payNameCode
        // With PayPal Express chosen upstream, the front payment list is never fetched and the
        // selection is preset. The dialog is closed right away because no request is pending.
        if (paramsCodName == PayNameEnum.PAYPAL_EXPRESS) {
            hideLoadingDialog()
            binding.llPayFront.isVisible = true
            getCheckoutPresenter().selectedPayFrontMethodName = PayNameEnum.PAYPAL_EXPRESS
            getCheckoutPresenter().selectedPayFrontMethodInfo =
                PayNameDTO.newBuilder().setPayChannel(PayChannelEnum.PAYPAL_CHANNEL.name).setPayNameCode(
                    PayNameEnum.PAYPAL_EXPRESS
                ).build()
        } else {
            binding.clPaypalChecked.isGone = true
            if (response.data.elementInfo.showPaymentMethod && FeatureABValueManager.isShowPayFront()) {
                // The loading dialog closes only in the success or failure callback of this
                // request, so every path through both callbacks must call hideLoadingDialog.
                getCheckoutPresenter().getFrontPayMethods({
                    hideLoadingDialog()
                    getCheckoutPresenter().payFrontMethodDto = it
                    binding.llPayFront.isVisible = true
                    binding.llPaymentLayout?.removeAllViews()
                    binding.tvSelectPayFrontMethod.isGone = true
                    val payList = it.payNameListList.toMutableList()
                    val klarnaPayNowIndex =
                        payList.indexOfFirst { payName -> payName.payNameCode == PayNameEnum.KLARNA_PAYNOW }
                    // The experiment is reported only when Klarna Pay Now is offered. Outside the
                    // experiment it is removed, and inside it Sofort is removed instead, so the
                    // two are never shown together.
                    if (klarnaPayNowIndex >= 0) {
                        FeatureAbHelper.reportFeatureAB("A1234523")
                        if (!FeatureAbHelper.checkFeature("A1234523")) {
                            payList.removeAt(klarnaPayNowIndex)
                        }
                    }
                    if (FeatureAbHelper.checkFeature("A1234523")) {
                        val sofortIndex =
                            payList.indexOfFirst { payName -> payName.payNameCode == PayNameEnum.SOFORT }
                        if (sofortIndex >= 0) {
                            payList.removeAt(sofortIndex)
                        }
                    }

                    val googlePayIndex =
                        payList.indexOfFirst { payName -> payName.payNameCode == PayNameEnum.GOOGLE_PAY }
                    // Google Pay is dropped whenever the device cannot pay with it, whatever the
                    // server offered.
                    if (googlePayIndex != -1 && !isReadyToPayByGooglePay()) {
                        payList.removeAt(googlePayIndex)
                    }
                    val isCurrencyFeatureHit = false
                    val payNowOrderInfo = it.orderInfo
                    val payNowCardInfoList = it.cardListList
                    val payNameDTO = getCheckoutPresenter().selectedPayFrontMethodInfo
                    // The enum ordinal of the preselected pay name is passed as the selected
                    // position; -1 means no preselection.
                    val frontSelectedPosition = payNameDTO?.payNameCode?.ordinal ?: -1
                    val resultPair =
                        setPayFrontMethodMapper(
                            payList, payNowOrderInfo, payNowCardInfoList, frontSelectedPosition,
                            isCurrencyFeatureHit, response.data.paymentAmount.amount)
                    getPaymentLayout().apply {
                        setBankInfo(getCheckoutPresenter().selectBankInfo)
                        setCurpFormContent(getCheckoutPresenter().curpFormContent)
                        // A null address gives the string "null" as the country code, which then
                        // becomes its own map key.
                        val countryCode = getCheckoutPresenter().getAddressInfo()?.country?.isoCode3.toString()
                        setCountryCode(countryCode)
                        // Box flags are seeded once per country, all false, and are kept across
                        // rebinds of this activity. Pay methods without a code string are skipped.
                        val boxConfigMap = showCurrencySelectBoxConfigMap[countryCode]
                        if (boxConfigMap.isNullOrEmpty()) {
                            val configBoxMap = mutableMapOf<String, Boolean>()
                            resultPair.second?.forEach { payFrontMethodModel ->
                                val payName: String = payFrontMethodModel.payMethodInfo?.payNameCodeStr ?: ""
                                if (payName.isNotEmpty()) {
                                    configBoxMap[payName] = false
                                }
                            }
                            showCurrencySelectBoxConfigMap[countryCode] = configBoxMap
                        }
                        bindData(resultPair, false)
                    }
                    binding.llPaymentLayout?.addView(getPaymentLayout())
                    // The section stays visible with an empty list if a PayPal Express login is
                    // present.
                    binding.viewPayMethod.clPaymentMethod.isVisible =
                        it.payNameListCount > 0 || getPaypalExpressLogin()
                }, {
                    // Cached front pay state is cleared so a failed reload does not keep showing
                    // or submitting a stale bank or CURP selection.
                    getCheckoutPresenter().let { // reset pay front info
                        it.payFrontMethodDto = null
                        it.selectBankInfo = null
                        it.curpFormContent = null
                    }
                    binding.viewPayMethod.clPaymentMethod.isVisible = getPaypalExpressLogin()
                    binding.llPaymentLayout?.removeAllViews()
                    binding.llPayFront.isVisible = false
                    hideLoadingDialog()
                })
            } else {
                hideLoadingDialog()
            }
        }

        initAddress()
        initCodTips(response.data.codTips)
        initShipment(
            response.data.shippingPackagesList,
            response.data.warnTipsList,
            response.data.meetingDdp,
            response.data.checkoutFeature and 2 == 2,
            response.data.elementInfo
        )
        initSubTotal(response.data.orderSummaryDetailsList)
        initBottomData(
            response.data.paymentAmount, response.data.cashback, response.data.elementInfo.showCashback
        )
        initPayMethod(response.data.paymentMethod)
        initSwitch(response.data)
        initCoupon(response.data)
    }

}
