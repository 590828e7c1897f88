package com.zalleren.android.business.checkout

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.pay.PayPalViewModel
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.web.PaypalDirectWebViewActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.config.CyberSourceHelper
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.OrderSpecialProduct

class CheckoutActivity : BaseActivityV2() {

    private val payPalViewModel: PayPalViewModel by lazy {
        ViewModelProvider(this)[PayPalViewModel::class.java]
    }
    private val checkoutViewModel: CheckoutViewModel by lazy {
        ViewModelProvider(this)[CheckoutViewModel::class.java]
    }


    private val paypalExpressLogin by lazy {
        intent.getBooleanExtra(EXTRA_PARAM_PAYPAL_EXPRESS_LOGIN, false)
    }

    private val type by lazy {
        intent.getIntExtra(TYPE, 0)
    }


    private var needQueryEvent = false

    lateinit var binding: ActivityCheckoutBinding

    var orderId : Long = 0

    var payParams : PaymentParams? = null

    private val randomTrack : Int = 0

    private val mRewardsCouponView: View by lazy {
        binding.vsRewardsCoupon.inflate()
    }

    private val switchCoupon: CheckoutSwitchLayout by lazy {
        binding.switchCoupon
    }

    private val llRewards: LinearLayout by lazy {
        binding.llRewards
    }

    private val switchRewardsCredit: CheckoutSwitchLayout by lazy {
        binding.switchRewardsCredit
    }

    private val errorProductDialog: CheckoutDialog by lazy {
        CheckoutDialog(this)
    }

    private val dialog: EzDialog by lazy {
        EzDialog(this)
    }

    private val editMsgDialog: EzDialog by lazy {
        EzDialog(this)
    }

    private val paymentLayout: PaymentLayout by lazy {
        binding.paymentLayout
    }

    val checkoutPresenter: CheckoutPresenter by lazy {
        CheckoutPresenter(this)
    }

    private val productsDialog: CheckoutProductItemsDialog by lazy {
        CheckoutProductItemsDialog(this)
    }

    private val webViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Returns true only when the server reported no unshippable, out-of-stock or quantity-adjusted
     * products. Any of these opens a dialog and returns false so checkout does not continue.
     */
    private fun checkProduct(getCheckoutFakeResp: GetCheckoutFakeResp): Boolean {
        val specialProducts: OrderSpecialProduct = getCheckoutFakeResp.data.specialProducts

        // 1.存在不可运送的商品，走配送弹窗
        if (specialProducts.unShippingProductsCount > 0) {
            errorProductDialog.setTitle(String.format(resources.getString(R.string.cant_be_shipped_to_s), checkoutPresenter.addressInfo?.country?.name))
            var unShippingProductsList = specialProducts.unShippingProductsList
            showUnShippingProductDialog(unShippingProductsList)
            return false
        }

        // 检测下商品的地址是否有错误
        invalidShippingAddress(getCheckoutFakeResp.data.shippingAddressErrorsList)

        val currentCheckSkus = checkoutPresenter.req.checkedItems.toMutableList()
        // 2.检测是否存在售罄商品，或者数量调整的商品
        val detailsProductLsit = mutableListOf<OrderProduct>()
        var afterProducts = mutableListOf<CheckedProduct>()
        // Out-of-stock items take precedence over quantity adjustments: when both are reported,
        // only the out-of-stock branch runs and the adjusted quantities are ignored for this pass.
        if (specialProducts.oosProductsCount > 0) {
            detailsProductLsit.addAll(specialProducts.oosProductsList)
            errorProductDialog.setTitle(resources.getString(R.string.sorry_this_item_is_unavailable_now_))
            // 需要下架的商品产品Key
            val removeproductkey = detailsProductLsit.map { it.productKey }
            // Every checked item whose product key matches an out-of-stock product is dropped. For
            // example, checked keys A, B, C with A out of stock leave B and C.
            val toMutableList: MutableList<CheckedProduct> = currentCheckSkus.filter {
                !removeproductkey.contains(
                    it.productKey
                )
            }.toMutableList()
            afterProducts.addAll(toMutableList)

        } else if (specialProducts.adjustQuantityProductsCount > 0) {
            detailsProductLsit.addAll(specialProducts.adjustQuantityProductsList)
            errorProductDialog.setTitle(resources.getString(R.string.confirm_the_number_of_items))

            // Each checked item keeps its own quantity unless a reported product with the same
            // product id supplies an adjusted one. When several reported entries share that id,
            // the last match wins.
            for (checkedProduct in currentCheckSkus) {
                var adjustQuantity = checkedProduct.quantity
                for (detailsProduct in detailsProductLsit) {
                    val productId = checkedProduct.productId
                    if (productId == detailsProduct.productId) {
                        adjustQuantity = detailsProduct.adjustQuantity
                    }
                }
                LogUtils.d(" adjustQuantity  ===  ${checkedProduct.productKey} ")
                afterProducts.add(checkedProduct.toBuilder()
                    .setQuantity(adjustQuantity)
                    .build())
            }
            errorProductDialog.setMessage(resources.getString(R.string.it_is_automatically_adjusted_due_to_insufficient_stock_or_not_meeting_requirements))
        }
        // If every checked item was out of stock nothing is left to submit, so the dialog only
        // offers a way back to the cart and hides its bottom button; otherwise it offers to
        // continue with the filtered or adjusted list. Either way the caller must not proceed, so
        // this returns false.
        if (detailsProductLsit.isNotEmpty()) {
            if (afterProducts.isEmpty()) {
                showBackCartDialog(detailsProductLsit)
                errorProductDialog.setBottomButtonVisibility(View.GONE)

            } else {
                showContinueProductDialog(detailsProductLsit, afterProducts)
            }
            return false
        }
        return true
    }

    fun checkoutSuccess(makeCheckoutFakeResp: MakeCheckoutFakeResp) {
        if (makeCheckoutFakeResp.result.result) {

            // Address errors reported with a successful checkout stop the payment flow here,
            // before the order id is stored or tracked.
            if(invalidShippingAddress(makeCheckoutFakeResp.data?.shippingAddressErrorsList)){
                return
            }

            orderId = makeCheckoutFakeResp.data?.orderId ?: 0L
            payParams = PaymentParams(
                orderId = orderId,
                screenName = screenName(),
                from = CheckoutActivity::class.java.simpleName

            )

            PaymentTrackHelper.trackCheckoutSuccess(PurchaseParams().apply {
                orderId = this@CheckoutActivity.orderId.toString()
                revenue = makeCheckoutFakeResp.data.payAmount.amount.toString()
            })
            val payReq = checkoutPresenter.req
            // When the server says the checkout counter can be skipped, no payment step is needed.
            // The result page opens directly and this screen closes.
            if(makeCheckoutFakeResp.data?.skipCheckoutCounter==true){
                 binding.btnAction.hindProgress()
                hideLoadingDialog()
                PayResultActivity.openActivity(this, orderId)
                finish()
                return
            }
            // paypal express
            if (checkoutPresenter.isPayPalMethod) {
                PayWebResultEntity().apply {
                    orderId = this@CheckoutActivity.orderId
                    thirdTranscationId = payReq.thirdTranscationId
                    payNameCode = payReq.payNameCode
                    requestType = 5
                    viewModel.payConfirmEvent.value = this
                }
                PaymentTrackHelper.paymentAnalysis(orderId, PayNameEnum.PAYPAL_EXPRESS, "payment_submitted")
                PaymentTrackHelper.trackPaymentButtonClick(screenName(), orderId, PayNameEnum.PAYPAL_EXPRESS, randomTrack)
            } else {
                val checkPayInfo: PayNameDTO? = checkoutPresenter.selectedPayFrontMethodInfo
                // A missing selected method, or one that needs a special form, is handed to the
                // full payment screen using the enum ordinal, or -1 when there is none, and this
                // screen finishes.
                if (checkPayInfo == null || checkPayInfo.isContainsSpecialForm()) {
                    binding.btnAction.hindProgress()
                    hideLoadingDialog()
                    PaymentActivity.openPaymentActivity(
                        this,
                        orderId,
                        checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal ?: -1
                    )
                    finish()
                } else {
                    val layout = paymentLayout.selectPayLayout
                    // The result info and data are read before the asynchronous Klarna or Google
                    // Pay callbacks run, so those callbacks use the values from the moment of
                    // submission.
                    val resultInfo = layout?.payResultInfo()
                    val data = layout?.data
                    if (layout is KlarnaMethodLayout) {
                        layout.klarnaAuthorize {
                            val requestPayInfo: PayNameDTO? = data?.payMethodInfo
                            if (requestPayInfo != null && resultInfo != null) {
                                requestPay(requestPayInfo, resultInfo, null)
                            }
                        }
                    } else if (layout is GooglePayMethodLayout) {
                        // The second callback clears the progress state when no token is obtained,
                        // so the button does not stay busy.
                        layout.fetchPaymentToken(
                            {
                                val requestPayInfo: PayNameDTO? = data?.payMethodInfo
                                if (requestPayInfo != null && resultInfo != null) {
                                    requestPay(requestPayInfo, resultInfo, null)
                                }
                            },
                            {
                                hideLoadingDialog()
                                binding.btnAction.hindProgress()
                            }
                        )
                    }else{
                        val requestPayInfo: PayNameDTO? = data?.payMethodInfo
                        if (requestPayInfo != null && resultInfo != null) {

                            // A device profile is collected for the order before any card payment
                            // request is made.
                            CyberSourceHelper.collectProfile(orderId) { }
                            // The CKO iframe card flow passes its parameters through the mediator
                            // object and completes in a separate activity. The result comes back
                            // under request code 10012.
                            if (requestPayInfo.payNameCode == PayNameEnum.CREDIT_OR_DEBIT_CARD_IFRAME
                                && requestPayInfo.payChannel == PayChannelEnum.CKO_CC_IFRAME_CHANNEL.name
                            ) {
                                CkoPayMediator.setCkoParams(requestPayInfo.clientParam.cko)
                                CkoPayMediator.payMethodInfo = requestPayInfo
                                CkoPayMediator.payResultInfo = resultInfo
                                val intent = Intent(this, CkoIframeDialogActivity::class.java)
                                startActivityForResult(intent, 10012)
                            } else{
                                requestPay(requestPayInfo,resultInfo, null)
                            }

                        } else {
                            hideLoadingDialog()
                            binding.btnAction.hindProgress()
                            ToastUtil.showToast(getString(R.string.select_a_payment_method))
                        }
                    }


                }
            }
        } else {
            // The failure code OM21000 suppresses the toast, but the checkout info is still
            // refreshed below so the screen shows current data.
            if (makeCheckoutFakeResp.result.code != "OM21000") {
                ToastUtil.showLongToast(makeCheckoutFakeResp.result.msg)
            }

             binding.btnAction.hindProgress()

            showLoadingDialog()
            checkoutPresenter.modifyCheckoutInfo(
                checkSuccess = { hideLoadingDialog() },
                checkError = { getCheckoutError(it) }
            )
        }
    }

    /**
     * The PayPal token and a currency cookie are passed so the web page runs in the app's current
     * currency. The launcher's result callback is empty.
     */
    private fun directPaypal(reDirectUrl: String, paypalToken: String) {
        val intent = Intent(this, PaypalDirectWebViewActivity::class.java)
        intent.putExtra("url", reDirectUrl)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val list = arrayListOf<WebViewCookiesParam>().apply {
            add(WebViewCookiesParam("ci-currency=", AppInfoManager.getInstance().currency))
        }
        intent.putExtra("web_cookies_param", list)
        webViewLauncher.launch(intent)
    }

    /**
     * The text is built as "<rewards> :<earn><number>". The question icon replaces the single
     * character right after the rewards label, which is the space, so it sits between the label
     * and the colon. An empty string stands in for a null number.
     */
    private fun formatRewardContent(earnNum: String?): CharSequence {
        val sBuilder = SpannableStringBuilder()
        val sRewards = getString(R.string.rewards)
        val sEarnText = getString(R.string.earn)
        sBuilder.append(sRewards)
        sBuilder.append(" :")
        sBuilder.append(sEarnText)
        sBuilder.append(earnNum ?: "")
        val imageSpan =
            ImageSpan(this@CheckoutActivity, R.drawable.placeorder_ic_question, ImageSpan.ALIGN_BOTTOM)
        val startLen = sRewards.length
        // The span covers exactly one character starting at sRewards.length, and that character is
        // always the appended space.
        sBuilder.setSpan(imageSpan, startLen, startLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(sBuilder)
    }
    fun getCheckoutError(message: String) {
        showNetWorkErrorDialog(message)
        hideLoadingDialog()
    }

    private fun getCheckoutInfo() {
        // The address list is loaded before the checkout info, because the unshippable dialog
        // title uses the selected address country.
        checkoutPresenter.getAddressInfoList({
            initViews()
            checkoutPresenter.getCheckoutInfo({
                hideLoadingDialog()
                checkProduct(it)
            }, { getCheckoutError(it) })

        }, {
            hideLoadingDialog()
            // When loading fails and no address exists, the user is sent to add one with request
            // code 23213. When addresses do exist, the list opens so one can be chosen.
            if (checkoutPresenter.addressList.isNullOrEmpty()) {
                AddressActivity.openActivityForCheckout(
                    this@CheckoutActivity,
                    requestCode = 23213,
                    addressSource = AddressSource.CHECKOUT
                )
            } else {
                initViews()
                openAddressListActivity()
            }
        })
    }

    private fun getNewIntent() {
        val intent = this.intent
        val checkoutParams = intent.getSerializableExtra("params")
        val payResultEntity=(checkoutParams as? CheckoutParams)?.resultEntity
        // A missing or wrongly typed "params" extra is converted through toSafeLong.
        val orderId=(intent.getSerializableExtra("params") as? CheckoutParams)?.orderId
        this.orderId=orderId.toSafeLong()

        // IGN iframe payments have their order status queried here instead of having the passed
        // result handled. Only other channels use the result entity, which also clears
        // needQueryEvent.
        if(checkoutPresenter.selectedPayFrontMethodInfo?.payChannel==PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()){
            queryOrderStatus("")
        }else{
            if(payResultEntity!=null){
                handlePayResult(payResultEntity)
                needQueryEvent = false
            }
        }

    }
}
