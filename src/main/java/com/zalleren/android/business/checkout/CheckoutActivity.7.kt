package com.zalleren.android.business.checkout

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.analytics.apollo.ApolloReportService
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.widget.GeneralMethodLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PayResponseEntity
import com.zalleren.android.entity.pay.PaymentResultType
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.view.CustomScrollView
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.order.CouponReward
import kotlin.random.Random

class CheckoutActivity : BaseActivityV2() {

    private lateinit var binding: ActivityCheckoutBinding
    private var loopCount = 0
    private var needQueryEvent = false
    private var orderId = 0L
    private var paypalDirectPaymentSerialNo: String? = null
    private val isReadyToPayByGooglePay: Boolean by lazy {
        intent.getBooleanExtra("is_ready_to_pay_by_google_pay", false)
    }
    private var payTypeEnum: PayTypeEnum = PayTypeEnum.PAY_TYPE_WEB_VIEW
    /**
     * A random per-screen value passed to the result page for tracking.
     */
    private val randomTrack = Random.nextInt(Int.MAX_VALUE)
    private var currencyTips: String = ""
    private val webViewLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any return from the payment web view, whatever its result code, marks that the
                // payment status must be queried again.
                needQueryEvent = true
            }

    // Handles the result of confirming a payment
    private fun onPayConfirmResult(resource: Resource<Pair<Long, PayConfirmResp?>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                binding.btnAction.hindProgress()
                val data = resource.data
                val confirmResp = data?.second
                // A REDIRECT on confirm keeps this screen open and remembers the serial number for
                // the PSD2 step; any other result leaves for the result page.
                if (confirmResp != null && confirmResp.paymentStatus == PaymentStatusEnum.REDIRECT) {
                    paypalDirectPaymentSerialNo = confirmResp.paymentSerialNo
                    showPayPalPSD2Dialog(confirmResp.payNameResult.reDirectUrl)
                    return
                }
                // Missing data falls back to order 0 and an empty serial number, so the result
                // page still opens.
                PayResultActivity.openActivity(this, data?.first ?: 0L, data?.second?.paymentSerialNo ?: "")
                finish()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                // On error the stored orderId is used, because the response carries no order id.
                PayResultActivity.openActivity(this, orderId)
                finish()
            }
            else -> {
            }
        }
    }

    private fun initViews() {
        binding.rlRoot.visibility = View.VISIBLE
        switchCoupon.initCoupon()
        initListeners()
        initCheckoutBottom()
        if (!currencyTips.isNullOrEmpty()) {
            binding.tvCurrencyTips.text = currencyTips
            binding.tvCurrencyTips.visibility = View.VISIBLE
        }
        showPaypalExpressAgreement()
    }

    private fun invalidShippingAddress(shippingAddressErrorsList: List<String>?): Boolean {
        if (!shippingAddressErrorsList.isNullOrEmpty()
                && checkoutPresenter.checkUnavailableAddress(shippingAddressErrorsList)) {
            dialog.dismiss()
            showEditMsgDialog(shippingAddressErrorsList)
            return true
        }
        return false
    }

    private fun loadPayResult(common: Pair<Int, String>?, response: PayResponseEntity?) {
        // 币种切换错误
        if (common?.first == PaymentResultType.CURRENCY_NOT_SUPPORT.code &&
                (response?.reponse?.currencyListCount ?: 0) > 0) {
            paymentLayout.showCurrencyErrorTips(
                    response?.reponse?.currencyListList)
            return
        }

        // Falls back to a generic retry message when the server gives no text; the trailing elvis
        // only turns a null into an empty string.
        val errorMessage = if (TextUtils.isEmpty(common?.second)) getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay) else common?.second
                ?: ""
        if (common?.first == PaymentResultType.PAY_REPEAT.code) { // 支付重复
            hideLoadingDialog()
            binding.btnAction.hindProgress()
            showPayErrorDialog(errorMessage)
            return
        }

        val resp = response?.reponse
        // A non-empty paymentSerialNo is the only sign the payment request reached the processor;
        // without it the attempt counts as failed, even if a status is present.
        if (resp != null && !TextUtils.isEmpty(resp.paymentSerialNo)) { // 支付成功或者支付中...
            // Google Pay is reported as a success whenever a serial number came back, even when
            // the status turns out to be FAIL or REDIRECT.
            reportGooglePaySuccessOrFail(true)
            when (resp.paymentStatus) {
                // FAIL goes to the result page like SUCCESS and PAYING, so that page shows the
                // final outcome instead of an error dialog here.
                PaymentStatusEnum.SUCCESS, PaymentStatusEnum.PAYING, PaymentStatusEnum.FAIL -> {// 支付成功或者支付流程异常...
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    openPayResult(resp.paymentSerialNo ?: "")
                }
                PaymentStatusEnum.UNPAY -> {
                    // For UNPAY the loading dialog stays open while the status is polled;
                    // loopCount counts each query.
                    queryOrderStatus(resp.paymentSerialNo ?: "")
                }
                PaymentStatusEnum.REDIRECT -> { // 支付重定向
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    redirectPay(response)
                }
                else -> {
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    showPayErrorDialog(errorMessage)
                }
            }
        } else {
            reportGooglePaySuccessOrFail(false)
            hideLoadingDialog()
            binding.btnAction.hindProgress()
            showPayErrorDialog(errorMessage)
        }
    }

    private fun makeCheckout() {
        PaymentTrackHelper.trackPlacePurchaseLoad()
        showLoadingDialog()
        binding.btnAction.showProgress()
        checkoutPresenter.makeCheckoutInfo({
            hideLoadingDialog()
            binding.btnAction.hindProgress()
            orderId = it.first
            paymentLayout.makeCheckoutSuccess(it.first, it.second, binding.btnAction)
        }, {
            makeCheckoutError(it)
        })
    }

    private fun makeCheckoutError(message: String) {
        hideLoadingDialog()
        // "OM21000" is left without a toast; every other error message is shown before the
        // checkout info is reloaded.
        if (message != "OM21000") {
            ToastUtil.showLongToast(message)
        }
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo({
            hideLoadingDialog()
            dialog.setTitle(R.string.edited_successfully)
            dialog.setMessage(R.string.the_following_fields_have_been_successfully_changed)
            dialog.setLeftText(R.string.checkout_continue)
            dialog.setRightColor(R.drawable.dialog_btn_bg4)
            dialog.setRightText(R.string.edit_now)
            dialog.setRightTextColor(R.color.white)
            dialog.setOnLeftButtonClickListener {
                ApolloReportService.uploadEvent("REPLACE_CART_ITEM")
                dialog.dismiss()
                checkoutPresenter.saveReplace()
            }
            dialog.setOnRightButtonClickListener {
                ApolloReportService.uploadEvent("SCROLL_TO_CART_ITEM")
                dialog.dismiss()
                checkoutPresenter.saveReplace()
                errorProductDialog.show()
            }
            dialog.setOnCloseClickListener {
                // Closing the dialog restarts checkout from the cart instead of keeping stale data
                // on this screen.
                CheckoutActivity.openActivity(this, false, Keys.ACTION_CART)
                finish()
            }
            dialog.show()
        }, {
            showEditMsgDialog(it)
        })
        // The button progress is cleared right away, before modifyCheckoutInfo returns.
        binding.btnAction.hindProgress()
    }

    private fun modifyAddress(address: Address) {
        showLoadingDialog()
        checkoutPresenter.modifyAddressChange(address, {
            bindCheckoutData(it)
        }, {
            makeCheckoutError(it)
        })
        // initAddress runs right after the request starts, not in its callback, so it sees the
        // address state from before the change.
        initAddress()
    }

    private fun modifyCheckoutInfo() {
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo({
            hideLoadingDialog()
            val address = checkoutPresenter.selectedAddress
            if (address != null) {
                // After the checkout info is refreshed, the selected address is sent again so
                // shipping data matches it; with no address nothing more happens.
                modifyAddress(address)
            }
        }, {
            makeCheckoutError(it)
        })
    }

    private fun modifyCoupon(couponReward: CouponReward) {
        showLoadingDialog()
        checkoutPresenter.modifyCoupon(couponReward, {
            bindCheckoutData(it)
        }, {
            makeCheckoutError(it)
        })
    }

    private fun onShipmentConfirmClick(view: View) {
        ApolloReportService.uploadEvent("PLACE_ORDER")
        var isValidateSelectedLayout = false
        // When the pay-front section is shown, a payment method must be chosen before placing the
        // order; otherwise checkout goes ahead directly.
        if (FeatureABValueManager.isShowPayFront() && binding.llPayFront?.visibility == View.VISIBLE) {
            binding.tvSelectPayFrontMethod?.visibility = if (checkoutPresenter.selectedPayFrontMethodInfo == null) View.VISIBLE else View.GONE
            if (checkoutPresenter.selectedPayFrontMethodInfo == null) {
                val screenHeight = this.getScreenHeight()
                val location = IntArray(2)
                binding.tvPayFrontMethods.getLocationOnScreen(location)
                // Scrolls so the method list sits about mid-screen, e.g. a list at y=1800 on a
                // 2000px screen scrolls by 800.
                binding.scrollView.scrollBy(0, location[1] - screenHeight / 2)
            }
            // Methods with a special form skip layout validation and check out at once, using the
            // method's pay name code.
            if (checkoutPresenter.selectedPayFrontMethodInfo?.isContainsSpecialForm() == true) {
                checkoutPresenter.req.payNameCode =
                        checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                makeCheckout()
                return
            }
            if (checkoutPresenter.selectedPayFrontMethodInfo != null) {
                val selectPayLayout = paymentLayout.getSelectPayLayout()
                isValidateSelectedLayout =
                        if (selectPayLayout is GeneralMethodLayout?) {
                            selectPayLayout?.checkPayValidate() ?: false
                        } else {
                            selectPayLayout?.checkCurrencyValidate() ?: false
                        }
                // A failed layout check still places the order, with loopCount reset to 1; a valid
                // layout returns without checking out.
                if (!isValidateSelectedLayout) {
                    loopCount = 1
                    checkoutPresenter.req.payNameCode =
                            checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                    makeCheckout()
                    return
                }
            }
            // This return blocks the plain checkout path whenever the pay-front section is
            // visible.
            return
        }
        makeCheckout()
    }

    private fun onAddressScrollChanged(view: CustomScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val globalVisibleRect = Rect()
        binding.layoutAddress.getGlobalVisibleRect(globalVisibleRect)
        // The pinned address card shows only once the address block has scrolled fully above the
        // screen top.
        if (globalVisibleRect.bottom <= 0) {
            binding.cvTopAddress.visibility = View.VISIBLE
        } else {
            binding.cvTopAddress.visibility = View.GONE
        }
    }

    private fun onWebActivity(link: String) {
        val intent = Intent(this, WebViewCookiesActivity::class.java)
        intent.putExtra("url", link)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    private fun openAddressListActivity() {
        errorProductDialog.dismiss()
        AddressListActivity.openActivity(this, checkoutPresenter.addressId.toInt(),
                checkoutPresenter.addressList,
                23214, AddressSource.CHECKOUT)
    }

    private fun openBrowser(reDirectUrl: String) {
        LitbRouter.openWebBrowser(reDirectUrl)
        // The external browser gives no result callback, so the status query is flagged here and
        // runs when the activity regains focus.
        needQueryEvent = true
    }

    private fun openCouponsActivity() {
        CouponsActivity.openActivity(this, checkoutPresenter.req,
                checkoutPresenter.getAvailableCouponList(),
                checkoutPresenter.getUnAvailableCouponList(),
                checkoutPresenter.getSelectedCoupon(),
                23215)
    }

    private fun openPayResult(paymentSerialNo: String) {
        PayResultActivity.openActivity(this, orderId, paymentSerialNo, randomTrack)
        finish()
    }

    private fun openPayWebView(reDirectUrl: String, paypalToken: String) {
        val intent = Intent(this, PaymentWebActivity::class.java)
        intent.putExtra("url", reDirectUrl)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val cookieParams = ArrayList<WebViewCookiesParam>()
        // The web payment page gets the app currency as a cookie so it charges in the same
        // currency as checkout.
        cookieParams.add(WebViewCookiesParam("ci-currency=", AppInfoManager.getInstance().currency))
        intent.putExtra("web_cookies_param", cookieParams)
        webViewLauncher.launch(intent)
    }

    private fun payProgressCancelable(isCancelable: Boolean) {
        loadingDialog.setCancelable(isCancelable)
    }

    private fun queryOrderStatus(paymentSerialNo: String) {
        loopCount++
        viewModel.queryPayStatusEvent.postValue(Pair(paymentSerialNo, orderId))
    }

    private fun redirectPay(response: PayResponseEntity?) {
        val reDirectUrl = response?.reponse?.payNameResult?.reDirectUrl ?: ""
        val payChannel = response?.payChannel ?: PayChannelEnum.NA.name
        when (payTypeEnum) {
            PayTypeEnum.PAY_TYPE_BROWSER -> {
                openBrowser(reDirectUrl)
            }
            PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_CC -> {
                // The IGN iframe card channel cannot run inside the web view, so it opens in the
                // external browser.
                if (payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                } else {
                    openPayWebView(reDirectUrl, "")
                }
            }
            PayTypeEnum.PAY_TYPE_SDK -> {
                // In SDK mode only the CKO Google Pay channel is redirected; other SDK channels do
                // nothing here.
                if (payChannel.equals(PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                }
            }
            PayTypeEnum.PAY_TYPE_PAYPAL_SPECIAL -> {
                // PayPal special stores the serial number so the later status query can use it
                // after the web view closes.
                paypalDirectPaymentSerialNo = response?.reponse?.paymentSerialNo
                openPayWebView(reDirectUrl, "")
            }
            else -> {
            }
        }
    }

}
