/*
 * Runs checkout: launch extras become a CheckoutReq, and CheckoutPresenter loads addresses and
 * pricing that are bound into address, package, summary, switch, coupon and payment sections. Each
 * choice (address, shipping method, insurance, rewards credit, coupon, VIP) goes back to the
 * presenter, and a success binds the screen again. Placing the order yields an order id. Payment
 * then goes to PaymentActivity, or through the selected front method layout, PaymentViewModel
 * events, a web page or the browser. The status queries share orderId, payTypeEnum, loopCount and
 * needQueryEvent. binding must exist before any lazy view is read.
 */
package com.zalleren.android.business.checkout

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.telnedor.litbcore.utils.toSafeLong
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.checkout.layouts.CheckoutSwitchLayout
import com.zalleren.android.business.pay.PayMethodGooglePayModel
import com.zalleren.android.business.pay.PayPalViewModel
import com.zalleren.android.business.pay.PaymentViewModel
import com.zalleren.android.business.pay.widget.PaymentLayout
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.pay.PaymentParams
import com.velsatia.protoapi.common.PayTypeEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.DesignLayerVo
import com.velsatia.protoapi.order.MaterialVo
import com.velsatia.protoapi.order.ProductDesignVo
import kotlin.random.Random
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.setPayFrontMethodMapper
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.analytics.track.PurchaseParams
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.checkout.product.CheckoutProductItemsDialog
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.business.pay.isContainsSpecialForm
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout
import com.zalleren.android.business.pay.widget.KlarnaMethodLayout
import com.zalleren.android.business.web.PaypalDirectWebViewActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.config.CyberSourceHelper
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.OrderSpecialProduct
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.CheckoutData
import com.velsatia.protoapi.order.CodTips
import com.velsatia.protoapi.order.DisplayText
import com.velsatia.protoapi.payment.PayNameBaseDTO
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.velsatia.protoapi.order.ElementInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.order.ShippingPackage
import com.velsatia.protoapi.order.WarnTip
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PayResponseEntity
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.common.PaymentStatusEnum
import android.graphics.Rect
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.analytics.apollo.ApolloReportService
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.widget.GeneralMethodLayout
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.pay.PaymentResultType
import com.zalleren.android.ui.view.CustomScrollView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.order.CouponReward
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.gms.wallet.PaymentData
import com.zalleren.android.analytics.Track
import com.zalleren.android.business.pay.GooglePayResp
import com.zalleren.android.business.pay.GooglePayToken
import com.zalleren.android.business.pay.isUpVersionSupped
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.VerticalImageSpan
import com.zalleren.util.GsonUtils
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.GooglePayDTO
import com.velsatia.protoapi.cashdesk.PayNameReqData
import org.json.JSONObject
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.entity.address.getAllPhone
import com.zalleren.android.entity.address.getFullAddressNoPhone
import com.zalleren.android.entity.address.getFullName
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.network.coupon.RewardCouponService
import com.velsatia.protoapi.order.ProductAttribute

class CheckoutActivity : BaseActivityV2() {

    /**
     * Number of status queries in the current payment attempt. queryOrderStatus adds one before
     * each query, and onShipmentConfirmClick sets it to 1 for a validated front method. The
     * PROCESSING branch in initViewModel keeps polling only while it is at most
     * CHECKOUT_POLLING_COUNT.
     */
    private var loopCount: Int = 0
    /**
     * Set by openBrowser, so that coming back to the activity triggers one status query in
     * onResume. The status observer, getNewIntent with a result entity and onResume itself clear
     * it, so the query is not repeated.
     */
    private var needQueryEvent: Boolean = false
    /**
     * Built with NewInstanceFactory, so PaymentViewModel comes from its no-argument constructor
     * and lives as long as the activity. requestPay, handlePayResult and queryOrderStatus feed its
     * events, and initViewModel observes its resources.
     */
    private val viewModel by viewModels<PaymentViewModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * Same factory as viewModel; only its paypalStantStartResource is observed here, to open the
     * PayPal page with the returned url and token.
     */
    private val payPalViewModel by viewModels<PayPalViewModel> { ViewModelProvider.NewInstanceFactory() }
    /**
     * Receives every checkout response first, in bindCheckoutData, even when the product check
     * then stops the rest of the bind.
     */
    private val checkoutViewModel by viewModels<CheckoutViewModel>()
    /**
     * Stays 0 until makeCheckout or checkoutSuccess stores the new order's id, or getNewIntent
     * reads it from the params. Each status query, PaymentParams and result screen uses the value
     * current at that moment.
     */
    var orderId: Long = 0
    /**
     * Inflated in onCreate; every lazy view and listener in this class reads it, so none of them
     * may be touched before setContentView has run.
     */
    lateinit var binding: ActivityCheckoutBinding
    var googlePayMethodModel: PayMethodGooglePayModel? = null
    var googlePayResultInfo: PayResultInfo? = null
    /**
     * Read once from the extras. When it is false, bindCheckoutData drops the GOOGLE_PAY entry
     * from the front payment list.
     */
    private val isReadyToPayByGooglePay: Boolean by lazy {
        intent.getBooleanExtra("is_ready_to_pay_by_google_pay", false)
    }
    /**
     * When true, the payment method panel stays visible even with an empty front list, and
     * showPaypalExpressAgreement writes the terms text. When false, that method returns at once.
     */
    private val paypalExpressLogin by lazy {
        intent.getBooleanExtra(EXTRA_PARAM_PAYPAL_EXPRESS_LOGIN, false)
    }

    /**
     * Null until checkoutSuccess builds it with the new order id. requestPay starts every payment
     * request from payParams?.copy(), so while it is null payEvent receives null.
     */
    var payParams: PaymentParams? = null

    /**
     * -1 when the extra is absent. Any value of 0 or above becomes the request's referenceType,
     * and the value is also passed to the back-to-cart dialog.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", -1)
    }

    /**
     * Inflated against llPayFront only for its layout parameters, with attachToRoot false.
     * onCreate adds it to checkoutRewardsCoupon once, and the three lazy views below are looked up
     * inside it.
     */
    private val mRewardsCouponView by lazy {
        LayoutInflater.from(this@CheckoutActivity)
            .inflate(
                R.layout.view_checkout_rewards_coupon_b,
                binding.llPayFront,
                false
            )
    }

    /**
     * Configured by initViews and initCoupon; it opens CouponsActivity only when the presenter
     * reports that coupons can be used.
     */
    private val switchCoupon by lazy {
        mRewardsCouponView.findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
    }

    /**
     * Shown only when both rewards and coupons are enabled in elementInfo; initSwitch and
     * initCoupon apply the same rule.
     */
    private val llRewards by lazy {
        mRewardsCouponView.findViewById<LinearLayout>(com.miniinthebox.android.R.id.llRewards)
    }

    /**
     * Hidden unless rewards are enabled and scInfo carries an amount or a tip; toggling it calls
     * onRewardsCreditChecked.
     */
    private val switchRewardsCredit by lazy {
        mRewardsCouponView.findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit)
    }

    /**
     * Registered while the activity is constructed, because the Activity Result API requires
     * registration before the activity is started. It acts on binding.paymentLayout.payFront, the
     * layout inside the binding, not on the lazily created paymentLayout field.
     */
    val resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> {
                    binding.paymentLayout.payFront.onPresentedForResultOk()
                    // 用户授权完成，重试进行支付
                    binding.paymentLayout.payFront.requestAuthenticBindOrder(result.data)
                }
                else -> binding.paymentLayout.payFront.onPresentedForResultCancelErrorOther(
                    result.resultCode
                )
            }
        }

    // 默认为其他支付类型
    private var payTypeEnum = PayTypeEnum.PAY_TYPE_OTHER

    /**
     * Drawn once per activity instance from 1000 to 9998, since the upper bound of nextInt is
     * exclusive. It is passed with the payment button tracking and to PayResultActivity, so both
     * carry the same value.
     */
    private val randomTrack = Random.nextInt(1000, 9999)

    /**
     * Keyed first by the address country's ISO3 code, then by pay name code string, with each flag
     * starting as false. bindCheckoutData fills a country only when it has no entry yet, so flags
     * set for a country survive later rebinds. A missing country gives the key "null", because
     * toString() on a null String? yields that text.
     */
    var showCurrencySelectBoxConfigMap: MutableMap<String, MutableMap<String, Boolean>> = LinkedHashMap()

    // 下单错误 弹窗
    private val errorProductDialog by lazy {
        // Shared by the unshippable, sold-out and adjusted-quantity cases; each case sets its own
        // title, text and button listeners before showing.
        CheckoutDialog(this)
    }

    /**
     * One dialog reused for the cashback explanation, the network error and the
     * edited-successfully notice; each use sets its own message before show().
     * invalidShippingAddress dismisses it before the address dialog opens.
     */
    private val dialog by lazy {
        EzDialog(this).positiveButton(R.string.OK)
    }

    /**
     * Reused for every address correction prompt; showEditMsgDialog dismisses it before setting
     * the new message and button.
     */
    private val editMsgDialog by lazy {
        EzDialog(this)
    }
    /**
     * Filled while checkoutPresenter is being built. It is shown by initViews, which is called
     * only after the presenter has been created, so the text is ready by then.
     */
    private var currencyTips = ""
    /**
     * True only for the first initShipment call, which passes it to the shipment layouts as isVip;
     * every later bind passes false.
     */
    private var isFirstShowMember = true

    /**
     * Built on first use from the launch extras: id, type and the CheckoutParams items become the
     * CheckoutReq that the presenter keeps for every later pricing and order call. The first
     * access is in getCheckoutInfo from onCreate, so the intent read here is the launch intent,
     * not one delivered later through onNewIntent.
     */
    val checkoutPresenter: CheckoutPresenter by lazy {
        val params = intent.getSerializableExtra("params")
        val req = CheckoutReq()
        val id = intent.getLongExtra("id", 0)
        // Zero or negative ids leave referenceId at the request's default.
        if (id > 0) {
            req.referenceId = id
        }

        // Example: type 1 gives referenceType 1 and scSelected false, and type 0 gives scSelected
        // true. The default -1 leaves both fields as CheckoutReq sets them.
        if (type >= 0) {
            req.referenceType = type
            req.scSelected = type != 1
        }
        if (params != null && params is CheckoutParams) {
            if (!params.oldCurrencyTips.isNullOrEmpty()) {
                // The notice is built only when both tips are present and differ. For example, old
                // "EUR" and new "USD" fill the two %s of the string, while equal or missing tips
                // leave currencyTips empty.
                if (!params.newCurrencyTips.isNullOrEmpty() && params.oldCurrencyTips != params.newCurrencyTips) {
                    currencyTips = (
                        String.format(
                            resources.getString(R.string.s_is_not_accepted_by_this_payment_method__we_have_changed_it_to_s),
                            params.oldCurrencyTips,
                            params.newCurrencyTips
                        )
                    )
                }
            }
            // Each checked cart item becomes one CheckedProduct carrying its id, key, quantity,
            // optional design, cart item type and selected attributes, in the order of
            // params.checkedItems.
            for (item in params.checkedItems) {
                val builder = CheckedProduct.newBuilder()
                    .setProductId(item.productId)
                    .setProductKey(item.productKey)
                    .setQuantity(item.quantity)

                // Design info is sent only for items that have one. Each design layer keeps its
                // display group and effect images, and its material is attached only when present.
                item.productDesign?.run {
                    builder.setProductDesignInfo(
                        ProductDesignVo.newBuilder()
                            .setDesignId(designId)
                            .setDesignTime(designTime)
                            .setPatternVersion(patternVersion)
                            .addAllCutImageUrls(cutImageUrls)
                            .addAllDesignLayers(
                                designLayers.map {
                                    val material = it.material?.run {
                                        MaterialVo.newBuilder()
                                            .setImageUrl(imageUrl)
                                            .setMaterialType(materialType)
                                            .build()
                                    }
                                    DesignLayerVo.newBuilder()
                                        .setDisplayGroup(it.displayGroup)
                                        .addAllEffectImageUrls(it.effectImageUrls)
                                        .apply {
                                            if (material != null) {
                                                setMaterial(material)
                                            }
                                        }
                                        .build()
                                }
                            ).build()
                    )
                }
                // mapperSkus runs before getSelectedSku reads item.displaySkus below, and only
                // when the raw displaySkusString is non-empty.
                if (!item.displaySkusString.isNullOrEmpty()) {
                    item.mapperSkus()
                }
                item.cartItemType?.let {
                    builder.setCartItemType(it)
                }
                // getSelectedSku returns a list even when there are no attributes, so every item
                // goes through this call.
                req.checkedItems.add(builder.addAllProductAttributes(getSelectedSku(item.displaySkus)).build())
            }

            // These four fields come from params only; without a CheckoutParams extra they keep
            // their CheckoutReq defaults.
            req.uniquePreOrderId = params.orderId.toSafeLong()
            req.payNameCode = params.payNameCode.name
            req.shippingAddressId = params.addressId
            req.thirdTranscationId = params.thirdTranscationId
        }
        // Set for every request, with or without params.
        req.couponCode = "default"
        // The presenter receives ::success and a lambda that runs onShipmentConfirmClick on
        // btnAction; this is the only reference to onShipmentConfirmClick in this class.
        CheckoutPresenter(lifecycle, req, ::success) { onShipmentConfirmClick(binding.btnAction) }
    }

    /** The last pricing of the checkout. */
    private val checkoutInfo get() = checkoutPresenter.checkoutInfo

    /**
     * A single dialog fragment reused for every package; showProductsDialog refuses to show it
     * while it is already added.
     */
    private val productsDialog by lazy {
        createProductsDialog()
    }

    /**
     * Created on first use with the pre-order id and the address country id current at that
     * moment. Because it is lazy, it is not rebuilt when the address changes later. Its currency,
     * bank, onCurpFormContentChanged and pay method callbacks are listener objects that hold this
     * activity.
     */
    private val paymentLayout by lazy {
        PaymentLayout(
            this@CheckoutActivity,
            checkoutPresenter.req.uniquePreOrderId,
            null,
            checkoutPresenter.addressInfo?.country?.id?.toString()
        ).apply {
            chaneCurrency(PaymentLayoutCurrencyChangedListener(this@CheckoutActivity, this))
            onBankInfoSelect = BankInfoSelectListener(this@CheckoutActivity)
            onCurpFormContentChanged = CurpFormContentChangedListener(this@CheckoutActivity)
            onPayMethodClick = PayMethodClickListener(this@CheckoutActivity)
        }
    }

    /**
     * Serial number of a payment that needs a PayPal redirect. It is set in redirectPay for
     * PAY_TYPE_PAYPAL_SPECIAL and copied into the result entity by handlePayResult on a successful
     * return.
     */
    private var paypalDirectPaymentSerialNo: String? = null

    // Result of the payment web page: a cancel triggers a status query, a success carries the pay result
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // A cancelled page still asks for the status, with an empty serial number; the
                // query pair always carries orderId.
                queryOrderStatus("")
            } else if (result.resultCode == Activity.RESULT_OK) {
                // A result without the entity extra passes null, which handlePayResult turns into
                // a status query with an empty serial number.
                val entity = result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity
                handlePayResult(entity)
            }
        }

    // Binds the checkout response to the screen: reports feature flags, sets up the PayPal Express
    // and front payment method views, then fills in the address, shipment, summary, payment,
    // switch and coupon sections.
    private fun bindCheckoutData(response: GetCheckoutFakeResp) {
        // The view model gets the response first, even when checkProduct stops the bind below.
        checkoutViewModel.handleCheckoutInfo(response)
        binding.rlRoot.visibility = View.VISIBLE
        PaymentTrackHelper.trackPlaceOrderLoad(screenName())
        // A product problem leaves every section unbound for this response; checkProduct has
        // already passed the products to the matching dialog.
        if (!checkProduct(response)) {
            hideLoadingDialog()
            return
        }
        // Example: checkoutFeature 5 has the bit of value 2 clear (5 and 2 is 0), so the packages
        // are scanned. 6 has it set (6 and 2 is 2), so variant "B" is reported straight away.
        if (response.data.checkoutFeature and 2 != 2) {
            var isExpired = false
            var hasValue = false
            // The inner break stops at the first method with VIP info within a package, but the
            // outer loop visits every package. The last package that has such a method therefore
            // decides isExpired.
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
            // Expired VIP reports variant "B", and VIP info that is not expired reports the plain
            // exposure. No VIP info in any package reports nothing.
            if (isExpired) {
                FeatureAbHelper.reportFeature(FeatureABValueManager.memberKey(), "B", false)
            } else if (hasValue) {
                FeatureAbHelper.reportFeatureAB(FeatureABValueManager.memberKey())
            }
        } else {
            FeatureAbHelper.reportFeature(FeatureABValueManager.memberKey(), "B", false)
        }

        // Read from the current intent, so after onNewIntent it reflects the new params.
        val paramsCodName = (intent.getSerializableExtra("params") as? CheckoutParams)?.payNameCode
        // PayPal express skips the front method fetch. The PAYPAL_EXPRESS DTO is stored as the
        // selection that checkoutSuccess and handlePayResult read later.
        if (paramsCodName == PayNameEnum.PAYPAL_EXPRESS) {
            hideLoadingDialog()
            binding.llPayFront.isVisible = true
            checkoutPresenter.selectedPayFrontMethodName = PayNameEnum.PAYPAL_EXPRESS
            checkoutPresenter.selectedPayFrontMethodInfo =
                PayNameDTO.newBuilder().setPayChannel(PayChannelEnum.PAYPAL_CHANNEL.name).setPayNameCode(
                    PayNameEnum.PAYPAL_EXPRESS
                ).build()
        } else {
            // Hidden here; initPayMethod, called further down, shows it again only for a
            // recognised payment method.
            binding.clPaypalChecked.isGone = true
            // Both the server's showPaymentMethod and the local feature flag must allow front
            // methods; otherwise only the loading dialog is hidden.
            if (response.data.elementInfo.showPaymentMethod && FeatureABValueManager.isShowPayFront()) {
                checkoutPresenter.getFrontPayMethods({
                    hideLoadingDialog()
                    checkoutPresenter.payFrontMethodDto = it
                    binding.llPayFront.isVisible = true
                    // llPaymentLayout is emptied before paymentLayout is added again at the end of
                    // this callback. An Android view can have only one parent, so adding it again
                    // without this removal would throw.
                    binding.llPaymentLayout?.removeAllViews()
                    binding.tvSelectPayFrontMethod.isGone = true
                    // Copied into a mutable list so that filtered entries can be removed without
                    // touching the response.
                    val payList = it.payNameListList.toMutableList()
                    // With feature "A1234523" hit, KLARNA_PAYNOW stays and SOFORT is removed;
                    // without it, KLARNA_PAYNOW is removed and SOFORT stays. The exposure is
                    // reported only when KLARNA_PAYNOW is in the list, and indexOfFirst removes
                    // only the first matching entry of each.
                    val klarnaPayNowIndex =
                        payList.indexOfFirst { payName -> payName.payNameCode == PayNameEnum.KLARNA_PAYNOW }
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

                    // Google Pay stays only when the launch extra reported it ready; otherwise its
                    // first entry is dropped.
                    val googlePayIndex =
                        payList.indexOfFirst { payName -> payName.payNameCode == PayNameEnum.GOOGLE_PAY }
                    if (googlePayIndex != -1 && !isReadyToPayByGooglePay) {
                        payList.removeAt(googlePayIndex)
                    }
                    // Always false here, so the mapper never receives a currency feature hit.
                    val isCurrencyFeatureHit = false
                    val payNowOrderInfo = it.orderInfo
                    val payNowCardInfoList = it.cardListList
                    val payNameDTO = checkoutPresenter.selectedPayFrontMethodInfo
                    // The previously selected front method is passed as its enum ordinal, or as -1
                    // when nothing was selected.
                    val frontSelectedPosition = payNameDTO?.payNameCode?.ordinal ?: -1
                    // second holds the pay method models. It seeds the currency box map below, and
                    // the whole pair is given to bindData.
                    val resultPair =
                        payList.setPayFrontMethodMapper(
                            payNowOrderInfo, payNowCardInfoList, frontSelectedPosition,
                            isCurrencyFeatureHit, response.data.paymentAmount.amount)
                    paymentLayout.apply {
                        bankInfo = checkoutPresenter.selectBankInfo
                        curpFormContent = checkoutPresenter.curpFormContent
                        val countryCode = checkoutPresenter.addressInfo?.country?.isoCode3.toString()
                        this.countryCode = countryCode
                        // Example: for "DEU" with no entry yet, every model with a non-empty
                        // payNameCodeStr gets false. On a later rebind, the existing "DEU" map is
                        // kept as it is.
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
                    binding.llPaymentLayout?.addView(paymentLayout)
                    // With an empty list, the panel stays visible only for a PayPal express login.
                    binding.viewPayMethod.clPaymentMethod.isVisible =
                        it.payNameListCount > 0 || paypalExpressLogin
                }, {
                    // A failed fetch sets the stored front method, bank info and curp form content
                    // to null for any later bind or payment, and hides the front block.
                    checkoutPresenter.let { // reset pay front info
                        it.payFrontMethodDto = null
                        it.selectBankInfo = null
                        it.curpFormContent = null
                    }
                    binding.viewPayMethod.clPaymentMethod.isVisible = paypalExpressLogin
                    binding.llPaymentLayout?.removeAllViews()
                    binding.llPayFront.isVisible = false
                    hideLoadingDialog()
                })
            } else {
                hideLoadingDialog()
            }
        }

        // The sections are bound in this order on every successful pricing; initSwitch and
        // initCoupon both set llRewards from the same two flags.
        initAddress()
        initCodTips(response.data.codTips)
        // The bit of value 2 of checkoutFeature is passed as isVip and becomes isMemberExpire
        // inside initShipment.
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

    /**
     * Returns true only when no item is unshippable, sold out or quantity-adjusted; otherwise it
     * hands the products to errorProductDialog and returns false. Unshippable items are checked
     * first, and sold-out items win over adjusted quantities when both are present. The address
     * check in between ignores its result: an unusable address opens the edit dialog, and the
     * product checks still run.
     */
    private fun checkProduct(getCheckoutFakeResp: GetCheckoutFakeResp): Boolean {
        val specialProducts: OrderSpecialProduct = getCheckoutFakeResp.data.specialProducts

        // 1.存在不可运送的商品，走配送弹窗
        if (specialProducts.unShippingProductsCount > 0) {
            // The title uses the address country name; with no address the name is null, and
            // String.format prints "null".
            errorProductDialog.setTitle(String.format(resources.getString(R.string.cant_be_shipped_to_s), checkoutPresenter.addressInfo?.country?.name))
            var unShippingProductsList = specialProducts.unShippingProductsList
            showUnShippingProductDialog(unShippingProductsList)
            return false
        }

        // 检测下商品的地址是否有错误
        invalidShippingAddress(getCheckoutFakeResp.data.shippingAddressErrorsList)

        // A mutable copy of the items currently requested; the list given to the continue dialog
        // is built from it.
        val currentCheckSkus = checkoutPresenter.req.checkedItems.toMutableList()
        // 2.检测是否存在售罄商品，或者数量调整的商品
        val detailsProductLsit = mutableListOf<OrderProduct>()
        var afterProducts = mutableListOf<CheckedProduct>()
        if (specialProducts.oosProductsCount > 0) {
            detailsProductLsit.addAll(specialProducts.oosProductsList)
            errorProductDialog.setTitle(resources.getString(R.string.sorry_this_item_is_unavailable_now_))
            // 需要下架的商品产品Key
            val removeproductkey = detailsProductLsit.map { it.productKey }
            // Sold-out items are dropped by productKey. Example: three checked items with one sold
            // out leave two, and the continue dialog offers those two. If all three are sold out,
            // the list is empty and only the back-to-cart dialog shows.
            val toMutableList: MutableList<CheckedProduct> = currentCheckSkus.filter {
                !removeproductkey.contains(
                    it.productKey
                )
            }.toMutableList()
            afterProducts.addAll(toMutableList)

        } else if (specialProducts.adjustQuantityProductsCount > 0) {
            detailsProductLsit.addAll(specialProducts.adjustQuantityProductsList)
            errorProductDialog.setTitle(resources.getString(R.string.confirm_the_number_of_items))

            // Quantities are matched by productId, not productKey, so every checked entry with
            // that id takes the server's adjustQuantity; entries not listed keep their own
            // quantity. Example: a checked quantity of 5 with adjustQuantity 2 becomes 2.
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
        if (detailsProductLsit.isNotEmpty()) {
            // An empty remaining list means nothing can be bought: the dialog offers only the way
            // back to the cart, and its bottom button is hidden.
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

    /**
     * Continues after an order was made. A failed result shows the server message and prices the
     * checkout again. A success records orderId and payParams, then opens the result screen,
     * confirms PayPal express, hands off to PaymentActivity, or starts the selected front method's
     * own payment flow.
     */
    fun checkoutSuccess(makeCheckoutFakeResp: MakeCheckoutFakeResp) {
        if (makeCheckoutFakeResp.result.result) {

            // Address errors stop here, before orderId and payParams are set.
            if(invalidShippingAddress(makeCheckoutFakeResp.data?.shippingAddressErrorsList)){
                return
            }

            // 0 when the response carries no data.
            orderId = makeCheckoutFakeResp.data?.orderId ?: 0L
            payParams = PaymentParams(
                orderId = orderId,
                screenName = screenName(),
                from = CheckoutActivity::class.java.simpleName

            )

            // Revenue is the pay amount as text; it is tracked before any payment is attempted.
            PaymentTrackHelper.trackCheckoutSuccess(PurchaseParams().apply {
                orderId = this@CheckoutActivity.orderId.toString()
                revenue = makeCheckoutFakeResp.data.payAmount.amount.toString()
            })
            val payReq = checkoutPresenter.req
            // When the server skips the cashier, the result screen opens straight away and this
            // activity finishes.
            if(makeCheckoutFakeResp.data?.skipCheckoutCounter==true){
                 binding.btnAction.hindProgress()
                hideLoadingDialog()
                PayResultActivity.openActivity(this, orderId)
                finish()
                return
            }
            // paypal express
            if (checkoutPresenter.isPayPalMethod) {
                // PayPal express needs no extra form: requestType 5 and the third-party
                // transaction id from the request go straight into payConfirmEvent. The .value
                // setter is used, which LiveData allows only on the main thread.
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
                // No selection, or a method that needs a special form, leaves payment to
                // PaymentActivity. The selected code goes along as its enum ordinal, or -1 for
                // none.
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
                    // The layout's result info and data are read now, before the asynchronous
                    // Klarna or Google Pay steps, and those callbacks pay with these captured
                    // values.
                    val layout = paymentLayout.getSelectPayLayout()
                    val resultInfo = layout?.payResultInfo()
                    val data = layout?.getData()
                    if (layout is KlarnaMethodLayout) {
                        // requestPay is called only from the klarnaAuthorize callback, and only
                        // when both captured values were present.
                        layout.klarnaAuthorize {
                            val requestPayInfo: PayNameDTO? = data?.payMethodInfo
                            if (requestPayInfo != null && resultInfo != null) {
                                requestPay(requestPayInfo, resultInfo, null)
                            }
                        }
                    } else if (layout is GooglePayMethodLayout) {
                        // The first lambda pays once the token step reports back; the second only
                        // clears the loading dialog and the button progress.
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

                            // collectProfile is called with the new order id and an empty callback
                            // before either request path below.
                            CyberSourceHelper.collectProfile(orderId) { }
                            // CKO iframe card payments go through CkoIframeDialogActivity. The cko
                            // params, the method and the result info are parked in CkoPayMediator,
                            // and onActivityResult for 10012 reads them back and calls requestPay.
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
                            // Nothing selected in the layout: progress stops and the user is asked
                            // to choose a method.
                            hideLoadingDialog()
                            binding.btnAction.hindProgress()
                            ToastUtil.showToast(getString(R.string.select_a_payment_method))
                        }
                    }


                }
            }
        } else {
            // Every failure code except "OM21000" shows its message. The checkout is then priced
            // again, and a failure of that goes to getCheckoutError.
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
     * Builds rewards, " :", earn and the number, then puts the question icon over the character
     * right after the rewards word. Example: a seven-letter rewards string puts the span on index
     * 7 to 8, the space before the colon, so the icon takes that space's place. A null earnNum
     * adds nothing.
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
        sBuilder.setSpan(imageSpan, startLen, startLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(sBuilder)
    }

    /** A choice was priced again: the screen shows the new checkout. */
    internal fun success() {
        hideLoadingDialog()
        checkoutPresenter.checkoutInfo?.let { bindCheckoutData(it) }
    }

    /** A choice could not be priced: the shop's message is shown. */
    internal fun fail(message: String) {
        hideLoadingDialog()
        ToastUtil.showToast(message)
    }

    private fun createProductsDialog() = CheckoutProductItemsDialog()

    /** PayPal's page that finishes a payment it holds back. */
    private fun openLink(link: String) = openPayWebView(link, "")

    fun getCheckoutError(message: String) {
        showNetWorkErrorDialog(message)
        hideLoadingDialog()
    }

    /**
     * Loads the address list first and the checkout pricing only after it. On success, initViews
     * runs before the pricing request, and that request's own callback only checks the products.
     * On failure, an empty list opens the new-address editor with request 23213, and a non-empty
     * one opens the address list with 23214; onActivityResult handles both.
     */
    private fun getCheckoutInfo() {
        checkoutPresenter.getAddressInfoList({
            initViews()
            checkoutPresenter.getCheckoutInfo({
                hideLoadingDialog()
                checkProduct(it)
            }, { getCheckoutError(it) })

        }, {
            hideLoadingDialog()
            if (checkoutPresenter.addressList.isNullOrEmpty()) {
                AddressActivity.openActivityForCheckout(
                    this@CheckoutActivity,
                    requestCode = 23213,
                    from = AddressSource.CHECKOUT
                )
            } else {
                initViews()
                openAddressListActivity()
            }
        })
    }

    /**
     * Re-reads the params after onNewIntent has replaced the intent. An IGN iframe payment always
     * queries the status. Otherwise, a result entity in the params is handled like a web page
     * result, and needQueryEvent is cleared so onResume does not query again.
     */
    private fun getNewIntent() {
        val intent = this.intent
        val checkoutParams = intent.getSerializableExtra("params")
        val payResultEntity=(checkoutParams as? CheckoutParams)?.resultEntity
        val orderId=(intent.getSerializableExtra("params") as? CheckoutParams)?.orderId
        this.orderId=orderId.toSafeLong()

        if(checkoutPresenter.selectedPayFrontMethodInfo?.payChannel==PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()){
            queryOrderStatus("")
        }else{
            if(payResultEntity!=null){
                handlePayResult(payResultEntity)
                needQueryEvent = false
            }
        }

    }

    /**
     * Handles pay result.
     *
     * @param resultEntity result entity.
     */
    private fun handlePayResult(resultEntity: PayWebResultEntity?) {
        // A success is confirmed through payConfirmEvent. Anything else, including null, queries
        // the status with the entity's serial number or an empty one. The loading dialog is shown
        // in both cases and stays until an observer hides it.
        showLoadingDialog()
        if (resultEntity?.success == true) {
            resultEntity.orderId = orderId
            resultEntity.requestType = 5

            resultEntity.paymentLocation = CheckoutActivity::class.java.simpleName
            val params = intent.getSerializableExtra("params") as? CheckoutParams
            // The method name falls back from the stored front method, to the params code, to
            // PAY_TYPE_UNKNOWN. For example, with no stored front method and params code
            // PAYPAL_EXPRESS, "PAYPAL_EXPRESS" is sent.
            val methodName =
                checkoutPresenter.selectedPayFrontMethodName?.name ?: params?.payNameCode?.name
                ?: PayTypeEnum.PAY_TYPE_UNKNOWN.name
            resultEntity.payNameCode = methodName

            // Null unless a PayPal special redirect stored a serial number earlier.
            resultEntity.paymentSerialNo = paypalDirectPaymentSerialNo
            // postValue delivers on the main thread later, so the confirm observer runs after this
            // method has returned.
            viewModel.payConfirmEvent.postValue(resultEntity)
        } else {
            queryOrderStatus(resultEntity?.paymentSerialNo ?: "")
        }
    }

    /**
     * Initialize address.
     */
    private fun initAddress() {
        // Without an address nothing is bound. The edit dialog callback's second argument becomes
        // the list of fields to correct.
        val addressInfo = checkoutPresenter.addressInfo ?: return
        initTopAddress(addressInfo)
        binding.layoutAddress?.also {
            it.setShowEditDialog { _, b ->
                showEditMsgDialog(b)
            }
            it.bindAddressLayout(addressInfo, checkoutPresenter.invalidAddressList)
            // Tapping the address block opens the address list, whose result comes back through
            // request 23214.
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

        // The cashback line is hidden unless showCashback is set. Its tap fills rewardEffectRatio
        // into the explanation and shows the shared dialog.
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
        // When both AppUtil flags are true, the VAT label is the one shown.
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
        // View binding makes a view nullable when only some layout variants contain it; without
        // it, COD tips are skipped.
        if (binding.tvCodTips == null) return

        // Hidden first, so that a rebind without tips clears text from an earlier response. It is
        // shown and tracked only for non-empty text.
        binding.tvCodTips.visibility = View.GONE
        val codTipsTxt = codTips?.showCodTips()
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
        // The coupon row is shown by showCoupon, and showEnableStatus receives the negation of
        // canUseCoupon. Clicks and right text are set only when coupons can be used.
        val showCoupon = data.elementInfo.showCoupon
        val showReward = data.elementInfo.showReward
        llRewards.isVisible = showReward && showCoupon
        switchCoupon?.isVisible = showCoupon

        if (showCoupon) {
            switchCoupon.initCoupon()
            switchCoupon.showEnableStatus(!checkoutPresenter.canUseCoupon())
            // The same listener goes on the row and on its tvRightPrice text.
            if (checkoutPresenter.canUseCoupon()) {
                val listener = View.OnClickListener { openCouponsActivity() }
                switchCoupon.setOnClickListener(listener)
                switchCoupon.findViewById<AppCompatTextView>(com.miniinthebox.android.R.id.tvRightPrice)
                    .setOnClickListener(listener)

                // A selected coupon shows "-" followed by its showAmount. Otherwise the count of
                // available coupons shows, for example 3 followed by the available label, and an
                // empty list shows nothing.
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
        // The SMS toggle in the address block goes straight to modifySMS; no loading dialog or
        // rebind happens here.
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
        // The panel is hidden first. It stays hidden for a null payment method or for an empty,
        // PAY_NAME_UNKNOWN or UNRECOGNIZED code.
        binding.viewPayMethod.clPaymentMethod.visibility = View.GONE
        if (paymentMethod == null || TextUtils.isEmpty(paymentMethod.payNameCode) || paymentMethod.payNameCode == PayNameEnum.PAY_NAME_UNKNOWN.name || paymentMethod.payNameCode == PayNameEnum.UNRECOGNIZED.name
        ) {
            return
        }
        val llPayMethod = binding.clPaypalChecked
        // When the view exists, it shows the method's logo and description, and the express
        // agreement text is written.
        if (llPayMethod != null) {
            llPayMethod.visibility = View.VISIBLE
            llPayMethod.findViewById<ImageView>(R.id.ivPaypalLogo)
                .loadBitmap(paymentMethod.logoUrl, EImagePlaceholder.COLOR_PH)
            (llPayMethod.findViewById<View>(R.id.tvPaypalDesc) as TextView).text =
                paymentMethod.payNameDesc
            binding.viewPayMethod.clPaymentMethod.visibility = View.VISIBLE
            showPaypalExpressAgreement()
        }
    }

    private fun initShipment(
        shippingPackagesList: MutableList<ShippingPackage>,
        warnings: MutableList<WarnTip>,
        meetingDdp: Boolean,
        isVip: Boolean,
        member: ElementInfo?,
    ) {
        // Zero or one package uses the single-package layout; with zero, the previews are cleared
        // and nothing else is bound.
        if (shippingPackagesList.size <= 1) {
            binding.llMultiplePackages.visibility = View.GONE
            binding.llSinglePackage.visibility = View.VISIBLE
            binding.llItemsParent.visibility = View.VISIBLE
            binding.llItems.removeAllViews()
            shippingPackagesList.getOrNull(0)?.let {
                // Example: two products with quantities 2 and 3 show 5 with the plural label, and
                // a single product of quantity 1 shows 1 with the singular label.
                val totalItems = it.packageProductsList.fold(0) { acc, orderProduct ->
                    acc + orderProduct.quantity
                }
                binding.tvTotalItems.text = "$totalItems ${resources.getString(if (totalItems > 1) R.string.items else R.string.item)}"
                binding.tvProductShipWarn.visibility = View.GONE
                // Any warning shows the same fixed text; the individual warnings are not listed
                // here.
                if (warnings.isNotEmpty()) {
                    binding.tvProductShipWarn.text = getString(R.string.warning_tips) + getString(R.string.click_for_more_information)
                    binding.tvProductShipWarn.visibility = View.VISIBLE
                }
                // At most four product previews; the fourth one carries the overlay mask
                val products = it.packageProductsList.subList(0, minOf(4, it.packageProductsCount))
                products.forEachIndexed { index, product ->
                    val view = layoutInflater.inflate(R.layout.item_check_out_product, null, false)
                    view.findViewById<ImageView>(R.id.ivProductCover).loadBitmap(product.imageUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
                    view.findViewById<TextView>(R.id.tvProductCount).text = "x${product.quantity}"
                    // Only the fourth preview (index 3) shows flMask and hides mask.
                    val flMask = view.findViewById<View>(R.id.flMask)
                    flMask.isVisible = index == 3
                    val mask = view.findViewById<View>(com.miniinthebox.android.R.id.mask)
                    mask.isGone = index == 3
                    binding.llItems.addView(view)
                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    // Four previews share the row by weight; fewer keep fixed 81dp squares. Every
                    // preview after the first gets a 9dp start margin.
                    if (products.size == 4) {
                        layoutParams.height = 81.getDp()
                        layoutParams.width = 0
                        layoutParams.weight = 1f
                    } else {
                        layoutParams.height = 81.getDp()
                        layoutParams.width = 81.getDp()
                    }
                    if (index != 0) {
                        layoutParams.marginStart = 9.getDp()
                    }
                    view.layoutParams = layoutParams
                }
                // Tapping the previews opens the products dialog at package 0.
                binding.llItems.setOnClickListener {
                    showProductsDialog(0)
                }
                // The names cross: isVip receives isFirstShowMember, and isMemberExpire receives
                // this method's isVip, the checkoutFeature bit. Only this single-package layout is
                // given the presenter.
                binding.layoutShipmentNew.bindShipmentLayout(
                    getString(R.string.shipment_info),
                    it,
                    meetingDdp,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    memeber = member,
                    presenter = checkoutPresenter,
                )
                binding.layoutShipmentNew.showFreeText(checkoutPresenter.isFreeDuty())
                // Whether the currently selected shipping method already offers VIP opening
                var preHasVip = false
                // Example: if the currently selected method carries VIP info, switching to any
                // method clears vipSelected. If neither the old nor the new method has VIP info,
                // vipSelected is kept.
                for (shippingMethod in it.shippingMethodsList) {
                    if (shippingMethod.selected && shippingMethod.hasVipOpenInfo()) {
                        preHasVip = true
                    }
                }
                binding.layoutShipmentNew.setShippingMethodChangeListener { shippingMethod ->
                    showLoadingDialog()
                    // vipSelected is cleared before the request, so the new shipping method is
                    // priced without VIP.
                    if (preHasVip || shippingMethod.hasVipOpenInfo()) {
                        checkoutPresenter.req.vipSelected = false
                    }
                    checkoutPresenter.modifyShippingMethod(
                        index = 0,
                        shippingMethod = shippingMethod,
                        success = {
                            success()
                        },
                        fail = {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipmentNew.setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipmentNew.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    // Duty insurance for package 0; on failure, the checkbox is set back to the
                    // presenter's state.
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, {
                        success()
                    }, {
                        fail(it)
                        binding.layoutShipmentNew.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect())
                    })
                    // The DDP tip changes together with the checkbox, before the request returns.
                    if (meetingDdp) {
                        binding.layoutShipmentNew.changeDutyTipText(isChecked)
                    }
                }
            }
            // Cleared after the first shipment bind, whatever the package count.
            isFirstShowMember = false
        } else {
            // Two or more packages: only the first two are bound, to layoutShipment1 and
            // layoutShipment2.
            binding.llMultiplePackages.visibility = View.VISIBLE
            binding.llSinglePackage.visibility = View.GONE
            binding.llItemsParent.visibility = View.GONE
            shippingPackagesList.getOrNull(0)?.let {
                // These layouts receive the warnings list and get no presenter.
                binding.layoutShipment1.bindShipmentLayout(
                    getString(R.string.shipment_info),
                    it,
                    meetingDdp,
                    warnings,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    member = member,
                )
                binding.layoutShipment1.setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipment1.findViewById<View>(com.miniinthebox.android.R.id.layoutProductOrder)?.setOnClickListener {
                    showProductsDialog(0)
                }
                binding.layoutShipment1.showFreeText(checkoutPresenter.isFreeDuty())
                binding.layoutShipment1.setOnShippingMethodChangeListener(object : CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(
                            index = 0,
                            shippingMethod = shippingMethod,
                            success = {
                                success()
                            },
                            fail = {
                                fail(it)
                            },
                        )
                    }
                })
                binding.layoutShipment1.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(0, isChecked, {
                        success()
                    }, {
                        fail(it)
                        binding.layoutShipment1.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect())
                    })
                    if (meetingDdp) {
                        binding.layoutShipment1.changeDutyTipText(isChecked)
                    }
                }
            }
            // The second package uses index 1 for shipping method and duty insurance, and its duty
            // tip text is not changed on toggle.
            shippingPackagesList.getOrNull(1)?.let {
                binding.layoutShipment2.visibility = View.VISIBLE
                binding.layoutShipment2.bindShipmentLayout(
                    getString(R.string.shipment_info) + "2",
                    it,
                    meetingDdp,
                    warnings,
                    isVip = isFirstShowMember,
                    isMemberExpire = isVip,
                    member = member,
                )
                binding.layoutShipment2.findViewById<View>(com.miniinthebox.android.R.id.layoutProductOrder)?.setOnClickListener {
                    showProductsDialog(1)
                }
                binding.layoutShipment2.setSelectMemberCallback {
                    showLoadingDialog()
                    checkoutPresenter.req.vipSelected = it
                    checkoutPresenter.modifyCheckoutInfo(
                        {
                            success()
                        },
                        {
                            fail(it)
                        },
                    )
                }
                binding.layoutShipment2.setOnShippingMethodChangeListener(object : CheckoutShipmentLayout.OnShippingMethodChangeListener {
                    override fun onShippingMethodChange(shippingMethod: ShippingMethod) {
                        showLoadingDialog()
                        checkoutPresenter.modifyShippingMethod(
                            index = 1,
                            shippingMethod = shippingMethod,
                            success = {
                                success()
                            },
                            fail = {
                                fail(it)
                            },
                        )
                    }
                })
                binding.layoutShipment2.showFreeText(checkoutPresenter.isFreeDuty())
                binding.layoutShipment2.setOnCheckedChangeListener { _, isChecked ->
                    showLoadingDialog()
                    checkoutPresenter.modifyDutyInsurance(1, isChecked, {
                        success()
                    }, {
                        fail(it)
                        // Restores the checkbox from the presenter's state for package 1.
                        binding.layoutShipment2.setDutyInsuranceChecked(checkoutPresenter.isDutyInsuranceSelect(1))
                    })
                }
            }
            isFirstShowMember = false
        }
    }

    companion object {
        /**
         * Upper bound for loopCount in the PROCESSING branch. With loopCount reset to 1 before the
         * order, three queries run before the result screen opens without a final status.
         */
        private const val CHECKOUT_POLLING_COUNT = 3

        /**
         * Returns without starting anything for a null context, or when jumpLogin returns true;
         * otherwise it starts checkout with params.
         */
        fun openActivity(
            context: Activity?,
            params: CheckoutParams,
        ) {
            if (context == null) {
                return
            }
            if (AppUtil.jumpLogin(context, "checkout")) {
                return
            }
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }

        fun openActivity(
            context: Activity?,
            loginParams: LoginParams,
            params: CheckoutParams,
        ) {
            // fromType is set before the null check, so the caller's LoginParams is changed even
            // when nothing opens.
            loginParams.fromType = "checkout"
            if (context == null) {
                return
            }
            if (AppUtil.jumpLogin(context, loginParams)) {
                return
            }
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }

        /**
         * Same login gate, but the activity is not started here: checkPurchaseLimit receives the
         * params and decides.
         */
        fun openActivity(
            context: Activity?,
            loginParams: LoginParams,
            params: CheckoutParams,
            checkPurchaseLimit: (CheckoutParams) -> Unit,
        ) {
            loginParams.fromType = "checkout"
            if (context == null) {
                return
            }
            if (AppUtil.jumpLogin(context, loginParams)) {
                return
            }
            checkPurchaseLimit.invoke(params)
        }

        /**
         * Opens checkout afresh with the items context was opened with (its "params"), from the
         * screen named by from (Keys); isPaypal keeps a PayPal express checkout.
         */
        fun openActivity(context: Activity?, isPaypal: Boolean, from: String) {
            // Without a CheckoutParams extra on the caller, empty CheckoutParams are used. from is
            // passed on as LoginParams.other.
            val params = context?.intent?.getSerializableExtra("params") as? CheckoutParams ?: CheckoutParams()
            if (!isPaypal) {
                params.payNameCode = PayNameEnum.PAY_NAME_UNKNOWN
            }
            openActivity(context, LoginParams().apply { other = from }, params)
        }
    }

    /**
     * Used by the single-package insurance switch; the outcome goes to the
     * ModifyShippingInsuranceNew callback objects, which hold the activity.
     */
    private fun onShippingInsuranceNewChecked(activity: CheckoutActivity, buttonView: CompoundButton, isChecked: Boolean) {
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

    /**
     * The insurance switch ending in New serves one package, and the other serves several. Both
     * stay hidden without showShippingInsurance or an insurance name, and a blank tip gets the
     * default explanation. Their listeners are attached whenever insurance is enabled, even if the
     * switches stay hidden.
     */
    private fun initSwitch(data: CheckoutData) {
        llRewards.visibility = if (data.elementInfo.showReward && data.elementInfo.showCoupon) View.VISIBLE else View.GONE
        val showShippingInsurance = data.elementInfo.showShippingInsurance
        binding.switchShippingInsurance.visibility = View.GONE
        binding.switchShippingInsuranceNew.visibility = View.GONE
        if (showShippingInsurance) {
            if (data.shippingInsurance != null && !TextUtils.isEmpty(data.shippingInsurance.name)) {
                binding.switchShippingInsuranceNew.visibility = if (data.shippingPackagesCount <= 1) View.VISIBLE else View.GONE
                binding.switchShippingInsurance.visibility = if (data.shippingPackagesCount > 1) View.VISIBLE else View.GONE
                var shippingInsurance = data.shippingInsurance
                if (shippingInsurance.tip.isNullOrEmpty()) {
                    shippingInsurance = shippingInsurance.toBuilder().setTip(
                    resources.getString(R.string.shipping_insurance_offers_premium_protection_and_safety_for_your_valuable_items_during_international_shipping_well_reship_your_package_immediately_at_no_extra_charge_if_its_reported_lost_or_damaged)
                ).build()
                }
                binding.switchShippingInsurance.bindData(shippingInsurance)
                binding.switchShippingInsuranceNew.bindData(shippingInsurance)
            }
            binding.switchShippingInsurance.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onShippingInsuranceChecked(this, buttonView, isChecked)
            })
            binding.switchShippingInsuranceNew.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onShippingInsuranceNewChecked(this, buttonView, isChecked)
            })
        }
        switchRewardsCredit.visibility = View.GONE
        if (data.elementInfo.showReward) {
            // Rewards credit shows when scInfo has an amount or a tip; showScAvailable receives
            // the negation of available.
            val showSc = (data.scInfo != null && !data.scInfo.amount.isNullOrEmpty()) || !data.scInfo.tip.isNullOrEmpty()
            if (showSc) {
                switchRewardsCredit.visibility = View.VISIBLE
                switchRewardsCredit.bindData(data.scInfo)
                switchRewardsCredit.showScAvailable(!data.scInfo.available)
            }
            switchRewardsCredit.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onRewardsCreditChecked(this, buttonView, isChecked)
            })
        }
    }

    /**
     * Used by the multi-package insurance switch: the same request as the single-package switch,
     * with its own callback objects.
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

    /**
     * The rewards credit switch sends its new state to the presenter; the outcome goes to the
     * ModifyRewardsCredit callback objects.
     */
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

    /**
     * Registers the observers once, in onCreate before any data load, tied to this activity's
     * lifecycle.
     */
    private fun initViewModel() {
        payPalViewModel.paypalStantStartResource.observe(this, Observer<Resource<*>>{ resource: Resource<*> ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.btnAction.hindProgress()
                    hideLoadingDialog()
                    // The PayPal start entity supplies the page url and token; missing values
                    // become empty strings.
                    val entity = resource.data as PayPalStandStartEntity?
                    entity?.run {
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
                // Only a non-empty serial number starts the status query.
                Status.SUCCESS -> if (!resource.data.isNullOrEmpty()) {
                    queryOrderStatus(resource.data!!)
                }
                Status.ERROR -> {
                    hideLoadingDialog()
                    resource.throwable?.message?.apply { showPayErrorDialog(this) }
                    binding.btnAction.hindProgress()
                    // The failure is tracked only when Google Pay was the selected method; see
                    // reportGooglePaySuccessOrFail.
                    reportGooglePaySuccessOrFail(false)
                }
                else -> {
                }
            }
        })
        viewModel.payResource.observe(this, Observer { payResourceResource: Resource<Pair<Pair<Int, String>, PayResponseEntity>> ->
                when (payResourceResource.status) {
                    // Both the result code pair and the response go to loadPayResult, which
                    // chooses between polling, redirect, the result screen and an error.
                    Status.SUCCESS -> loadPayResult(payResourceResource.data?.first, payResourceResource.data?.second)
                    Status.ERROR -> {
                        payResourceResource.throwable?.message?.apply { showPayErrorDialog(this) }
                        payProgressCancelable(true)
                        hideLoadingDialog()
                        binding.btnAction.hindProgress()
                    }
                    // While paying, the loading dialog cannot be cancelled; an error makes it
                    // cancelable again.
                    Status.LOADING -> payProgressCancelable(false)
                    else -> {
                    }
                }
            })
        // needQueryEvent is cleared on every delivery, so onResume does not repeat a query whose
        // answer has already arrived.
        viewModel.queryPayStatusResource.observe(this, Observer { resource: Resource<QueryPayStatusResp> ->
            needQueryEvent = false
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    when (val paymentStatus = resource.data?.paymentStatus) {
                        // INIT is handled like success: both open the result screen with the
                        // returned serial number.
                        PaymentStatusEnum.INIT, PaymentStatusEnum.SUCCESSED -> {
                            reportGooglePaySuccessOrFail(true)
                            openPayResult(resource.data?.paymentSerialNo ?: "")
                        }
                        PaymentStatusEnum.REDIRECT -> {
                            val payFrontMethodInfo = checkoutPresenter.selectedPayFrontMethodInfo
                            // For the IGN iframe channel, a redirect hands payment to
                            // PaymentActivity. Other channels show the server message, or the
                            // default retry text when it is empty.
                            if (payFrontMethodInfo?.payChannel == PayChannelEnum.IGN_CC_IFRAME_CHANNEL.toString()) {
                                PaymentActivity.openPaymentActivity(this, orderId, checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal ?: -1)
                                finish()
                            } else {
                                showPayErrorDialog(if (TextUtils.isEmpty(resource.data?.rtnMsg)) getString(com.zalleren.android.R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay) else resource.data?.rtnMsg
                                    ?: "")
                            }
                        }
                        // Keep polling while the payment is still processing
                        PaymentStatusEnum.PROCESSING -> if (loopCount <= CHECKOUT_POLLING_COUNT) {
                            // Trace with CHECKOUT_POLLING_COUNT 3 and loopCount reset to 1: the
                            // first query makes it 2, PROCESSING at 2 and at 3 queries again, and
                            // PROCESSING at 4 opens the result screen.
                            queryOrderStatus(resource.data?.paymentSerialNo ?: "")
                        } else {
                            openPayResult(resource.data?.paymentSerialNo ?: "")
                        }
                        else -> {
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

    // Handles the result of confirming a payment
    private fun onPayConfirmResult(resource: Resource<Pair<Long, PayConfirmResp?>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                hideLoadingDialog()
                binding.btnAction.hindProgress()
                val data = resource.data
                val confirmResp = data?.second
                if (confirmResp != null && confirmResp.paymentStatus == PaymentStatusEnum.REDIRECT) {
                    paypalDirectPaymentSerialNo = confirmResp.paymentSerialNo
                    showPayPalPSD2Dialog(confirmResp.payNameResult.reDirectUrl)
                    return
                }
                PayResultActivity.openActivity(this, data?.first ?: 0L, data?.second?.paymentSerialNo ?: "")
                finish()
            }
            Status.ERROR -> {
                hideLoadingDialog()
                PayResultActivity.openActivity(this, orderId)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Called once addresses are known, including when the first address arrives through
     * onActivityResult. It shows the currency notice only when currencyTips was built.
     */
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

    /**
     * Returns true only for a non-empty error list that the presenter confirms. The shared dialog
     * is then closed, and the address correction dialog opens with those errors.
     */
    private fun invalidShippingAddress(shippingAddressErrorsList: List<String>?): Boolean {
        if (!shippingAddressErrorsList.isNullOrEmpty()
                && checkoutPresenter.checkUnavailableAddress(shippingAddressErrorsList)) {
            dialog.dismiss()
            showEditMsgDialog(shippingAddressErrorsList)
            return true
        }
        return false
    }

    /**
     * Checks in order: unsupported currency with alternatives, repeated payment, then the
     * response's serial number and status. Example: CURRENCY_NOT_SUPPORT with two currencies shows
     * the currency tips in paymentLayout and leaves the dialogs as they are. With no currency
     * list, the code falls through to the checks below.
     */
    private fun loadPayResult(common: Pair<Int, String>?, response: PayResponseEntity?) {
        // 币种切换错误
        if (common?.first == PaymentResultType.CURRENCY_NOT_SUPPORT.code &&
                (response?.reponse?.currencyListCount ?: 0) > 0) {
            paymentLayout.showCurrencyErrorTips(
                    response?.reponse?.currencyListList)
            return
        }

        // An empty server message is replaced by the default retry text.
        val errorMessage = if (TextUtils.isEmpty(common?.second)) getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay) else common?.second
                ?: ""
        if (common?.first == PaymentResultType.PAY_REPEAT.code) { // 支付重复
            hideLoadingDialog()
            binding.btnAction.hindProgress()
            showPayErrorDialog(errorMessage)
            return
        }

        val resp = response?.reponse
        // Any response with a serial number is tracked as a Google Pay success before its status
        // is examined; FAIL still opens the result screen.
        if (resp != null && !TextUtils.isEmpty(resp.paymentSerialNo)) { // 支付成功或者支付中...
            reportGooglePaySuccessOrFail(true)
            when (resp.paymentStatus) {
                PaymentStatusEnum.SUCCESS, PaymentStatusEnum.PAYING, PaymentStatusEnum.FAIL -> {// 支付成功或者支付流程异常...
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    openPayResult(resp.paymentSerialNo ?: "")
                }
                // UNPAY keeps the loading dialog and starts status polling.
                PaymentStatusEnum.UNPAY -> {
                    queryOrderStatus(resp.paymentSerialNo ?: "")
                }
                PaymentStatusEnum.REDIRECT -> { // 支付重定向
                    hideLoadingDialog()
                    binding.btnAction.hindProgress()
                    // The redirect target depends on payTypeEnum, which was stored by the last
                    // requestPay.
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

    /**
     * Places the order. Success stores orderId from the first value of the pair before
     * checkoutSuccess handles the response, and failure goes to makeCheckoutError.
     */
    private fun makeCheckout() {
        PaymentTrackHelper.trackPlacePurchaseLoad()
        showLoadingDialog()
        binding.btnAction.showProgress()
        checkoutPresenter.makeCheckoutInfo({
            hideLoadingDialog()
            binding.btnAction.hindProgress()
            orderId = it.first
            checkoutSuccess(it.second)
        }, {
            makeCheckoutError(it)
        })
    }

    /**
     * Errors other than "OM21000" are shown, then the checkout is priced again. On success,
     * continue saves the replacement, edit now also saves and shows errorProductDialog, and close
     * reopens checkout from the cart and finishes. A pricing failure opens the address correction
     * dialog with its message.
     */
    private fun makeCheckoutError(message: String) {
        hideLoadingDialog()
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
                CheckoutActivity.openActivity(this, false, Keys.ACTION_CART)
                finish()
            }
            dialog.show()
        }, {
            showEditMsgDialog(it)
        })
        // The button progress stops right away, without waiting for the new pricing.
        binding.btnAction.hindProgress()
    }

    /**
     * Success binds the whole screen again. initAddress runs right after the request is issued,
     * not in its callback, so it shows the address the presenter holds at that moment.
     */
    private fun modifyAddress(address: Address) {
        showLoadingDialog()
        checkoutPresenter.modifyAddressChange(address, {
            bindCheckoutData(it)
        }, {
            makeCheckoutError(it)
        })
        initAddress()
    }

    /**
     * Prices the checkout first; if the presenter then has a selected address, it is sent through
     * modifyAddress.
     */
    private fun modifyCheckoutInfo() {
        showLoadingDialog()
        checkoutPresenter.modifyCheckoutInfo({
            hideLoadingDialog()
            val address = checkoutPresenter.selectedAddress
            if (address != null) {
                modifyAddress(address)
            }
        }, {
            makeCheckoutError(it)
        })
    }

    /**
     * A null reward clears the coupon; success binds the whole screen again.
     */
    private fun modifyCoupon(couponReward: CouponReward?) {
        showLoadingDialog()
        checkoutPresenter.modifyCoupon(couponReward, {
            bindCheckoutData(it)
        }, {
            makeCheckoutError(it)
        })
    }

    /**
     * With front methods visible, an order is placed only for a method with a special form or for
     * a validated layout. With nothing selected, the hint is shown and the method list scrolled
     * into view. Without visible front methods, the order is placed straight away.
     */
    private fun onShipmentConfirmClick(view: View) {
        ApolloReportService.uploadEvent("PLACE_ORDER")
        var isValidateSelectedLayout = false
        if (FeatureABValueManager.isShowPayFront() && binding.llPayFront?.visibility == View.VISIBLE) {
            binding.tvSelectPayFrontMethod?.visibility = if (checkoutPresenter.selectedPayFrontMethodInfo == null) View.VISIBLE else View.GONE
            if (checkoutPresenter.selectedPayFrontMethodInfo == null) {
                val screenHeight = this.getScreenHeight()
                val location = IntArray(2)
                binding.tvPayFrontMethods.getLocationOnScreen(location)
                // Scrolls so the list's top lands mid-screen. Example: the list at y 1500 on a
                // 2000px screen scrolls by 1500 − 1000 = 500.
                binding.scrollView.scrollBy(0, location[1] - screenHeight / 2)
            }
            // Special-form methods skip local validation; checkoutSuccess then sends them to
            // PaymentActivity once the order exists.
            if (checkoutPresenter.selectedPayFrontMethodInfo?.isContainsSpecialForm() == true) {
                checkoutPresenter.req.payNameCode =
                        checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                makeCheckout()
                return
            }
            if (checkoutPresenter.selectedPayFrontMethodInfo != null) {
                val selectPayLayout = paymentLayout.getSelectPayLayout()
                // `is GeneralMethodLayout?` also matches null, and the elvis then yields false, so
                // a missing selected layout never validates.
                isValidateSelectedLayout =
                        if (selectPayLayout is GeneralMethodLayout?) {
                            selectPayLayout?.checkPayValidate() ?: false
                        } else {
                            selectPayLayout?.checkCurrencyValidate() ?: false
                        }
                // A valid layout places the order, with loopCount reset to 1; a failed check
                // leaves the form's error shown and does not check out.
                if (isValidateSelectedLayout) {
                    loopCount = 1
                    checkoutPresenter.req.payNameCode =
                            checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.name ?: PayNameEnum.PAY_NAME_UNKNOWN.name
                    makeCheckout()
                    return
                }
            }
            // Reached when validation fails or nothing is selected; no order is placed.
            return
        }
        makeCheckout()
    }

    private fun onAddressScrollChanged(view: CustomScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val globalVisibleRect = Rect()
        binding.layoutAddress.getGlobalVisibleRect(globalVisibleRect)
        if (globalVisibleRect.bottom <= 0) {
            binding.cvTopAddress.visibility = View.VISIBLE
        } else {
            binding.cvTopAddress.visibility = View.GONE
        }
    }

    /**
     * Opens a cookie web view for the link without waiting for a result.
     */
    internal fun onWebActivity(link: String) {
        val intent = Intent(this, WebViewCookiesActivity::class.java)
        intent.putExtra("url", link)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    /**
     * The error dialog is closed first; the list returns its choice through request 23214.
     */
    private fun openAddressListActivity() {
        errorProductDialog.dismiss()
        AddressListActivity.openActivity(this, checkoutPresenter.addressId.toInt(),
                checkoutPresenter.addressList,
                23214, AddressSource.CHECKOUT)
    }

    /**
     * The browser returns no result, so needQueryEvent makes onResume query the status once the
     * user comes back.
     */
    private fun openBrowser(reDirectUrl: String) {
        LitbRouter.openWebBrowser(reDirectUrl)
        needQueryEvent = true
    }

    /**
     * The coupon screen gets the request, both coupon lists and the current choice; the result
     * comes back through request 23215.
     */
    private fun openCouponsActivity() {
        CouponsActivity.openActivity(this, checkoutPresenter.req,
                checkoutPresenter.availableCouponList,
                checkoutPresenter.getUnAvailableCouponList(),
                checkoutPresenter.selectedCoupon,
                23215)
    }

    private fun openPayResult(paymentSerialNo: String) {
        PayResultActivity.openActivity(this, orderId, paymentSerialNo, randomTrack)
        finish()
    }

    /**
     * The page result comes back through webViewLauncher; the "ci-currency=" cookie carries the
     * app's current currency.
     */
    private fun openPayWebView(reDirectUrl: String, paypalToken: String) {
        val intent = Intent(this, PaymentWebActivity::class.java)
        intent.putExtra("url", reDirectUrl)
        intent.putExtra("title", "")
        intent.putExtra("pay_pal_ec_token", paypalToken)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val cookieParams = ArrayList<WebViewCookiesParam>()
        cookieParams.add(WebViewCookiesParam("ci-currency=", AppInfoManager.getInstance().currency))
        intent.putExtra("web_cookies_param", cookieParams)
        webViewLauncher.launch(intent)
    }

    private fun payProgressCancelable(isCancelable: Boolean) {
        loadingDialog.setCancelable(isCancelable)
    }

    /**
     * loopCount grows before the query is posted; the pair holds the serial number, which may be
     * empty, and orderId.
     */
    private fun queryOrderStatus(paymentSerialNo: String) {
        loopCount++
        viewModel.queryPayStatusEvent.postValue(Pair(paymentSerialNo, orderId))
    }

    /**
     * Branches on payTypeEnum from the last requestPay. The browser type and the IGN iframe
     * channel open the browser, and other web and card types open the payment web view. The SDK
     * type opens the browser only for the CKO Google Pay channel, and PayPal special stores the
     * serial number first. Any other type does nothing.
     */
    private fun redirectPay(response: PayResponseEntity?) {
        val reDirectUrl = response?.reponse?.payNameResult?.reDirectUrl ?: ""
        val payChannel = response?.payChannel ?: PayChannelEnum.NA.name
        when (payTypeEnum) {
            PayTypeEnum.PAY_TYPE_BROWSER -> {
                openBrowser(reDirectUrl)
            }
            PayTypeEnum.PAY_TYPE_WEB_VIEW, PayTypeEnum.PAY_TYPE_CC -> {
                if (payChannel.equals(PayChannelEnum.IGN_CC_IFRAME_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                } else {
                    openPayWebView(reDirectUrl, "")
                }
            }
            PayTypeEnum.PAY_TYPE_SDK -> {
                if (payChannel.equals(PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name, true)) {
                    openBrowser(reDirectUrl)
                }
            }
            PayTypeEnum.PAY_TYPE_PAYPAL_SPECIAL -> {
                paypalDirectPaymentSerialNo = response?.reponse?.paymentSerialNo
                openPayWebView(reDirectUrl, "")
            }
            else -> {
            }
        }
    }

    /**
     * Fills a copy of payParams from the selected method and the layout's result. payTypeEnum is
     * stored before posting, so that redirectPay later branches on this method's type.
     */
    private fun requestPay(
        payInfo: PayNameDTO,
        payResultInfo: PayResultInfo,
        ckoTokenList: MutableList<CkoTokenDTO>?
    ) {
        var paramsTemp: PaymentParams? = payParams?.copy()
        var cardInfo: CardInfo = CardInfo.newBuilder()
            .setCardNo(payResultInfo.cardNo)
            .setCardTypeId(payResultInfo.cardTypeId)
            .setCardTypeCode(payResultInfo.cardTypeCode)
            .setExpiredDate(payResultInfo.expiredDate)
            .setSecurityCode(payResultInfo.securityCode)
            .setName(payResultInfo.name)
            .build()
        // payNameCode is set only when isUpVersionSupped is false, while payNameCodeStr and the
        // card, tax, bank and installment fields are always copied. requestType is fixed at 5.
        paramsTemp?.let { params ->
            if (!payInfo.isUpVersionSupped()) { //新版本不用设置这个字段
                params.payNameCode = payInfo.payNameCode
            }
            params.payNameCodeStr = payInfo.payNameCodeStr
            params.cardInfo = cardInfo
            params.taxCodeOrIdCardTypeEnum = payResultInfo.taxCodeOrIdCardTypeEnum
            params.taxCodeOrIdCard = payResultInfo.taxCodeOrIdCard
            params.installmentInfo = payResultInfo.installmentInfo
            params.bankCode = payResultInfo.bankCode
            params.authToken = payResultInfo.kalrnaToken
            params.phoneCode = payResultInfo.phoneCode
            params.interfaceMode = payResultInfo.interfaceMode
            params.requestType = 5
            params.payChannel = payInfo.payChannel
            // Google Pay token data takes precedence; the CKO token list is used only when there
            // is no Google Pay response.
            if (payResultInfo.googlePayResp != null) {
                params.payNameReqData = PayNameReqData.newBuilder()
                    .setGooglePay(
                        GooglePayDTO.newBuilder()
                            .setSignature(payResultInfo.googlePayResp?.token?.signature)
                            .setProtocolVersion(payResultInfo.googlePayResp?.token?.protocolVersion)
                            .setSignedMessage(payResultInfo.googlePayResp?.token?.signedMessage)
                            .build()
                    )
                    .build()
            } else if (ckoTokenList != null) {
                // 如果是CKO卡支付， 则需要传入卡们对应的token列表
                params.payNameReqData = PayNameReqData.newBuilder()
                    .addAllCko(ckoTokenList)
                    .build()
            }
        }
        val payType = payInfo.payType
        payTypeEnum = payType
        // The .value setter must run on the main thread; the request is tracked after it has been
        // handed over.
        viewModel.payEvent.value = paramsTemp
        PaymentTrackHelper.trackPaymentButtonClick(screenName(), orderId, payInfo.payNameCode, randomTrack) //埋点统计

    }

    private fun onPaymentResolved(activity: CheckoutActivity, result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let { intent ->
                    PaymentData.getFromIntent(intent)?.let { paymentData ->
                        googlePayMethodModel?.payMethodInfo?.let { info ->
                            googlePayResultInfo?.let { resultInfo ->
                                val paymentInfo = paymentData.toJson()
                                val token = JSONObject(
                                    paymentInfo
                                )
                                    .getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData")
                                    .getString("token")
                                Track.getSingleton().GAEventTrack(
                                    40,
                                    screenName(),
                                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                                    "CreateGoogleToken_Succ",
                                    "",
                                    null
                                )
                                googlePayResultInfo?.googlePayResp = GooglePayResp(
                                    GsonUtils.getGsonInstance().fromJson(token, GooglePayToken::class.java)
                                )
                                showLoadingDialog()
                                requestPay(info, resultInfo, null)
                            }
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                Track.getSingleton().GAEventTrack(
                    40,
                    screenName(),
                    PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                    "LoadGooglePay_Cancel",
                    "",
                    null
                )
               val failedMsg = getString(R.string.please_retry_use_a_different_card_or_another_payment_method_to_pay)
                showPayErrorDialog(failedMsg)
            }
            else -> {

            }
        }

    }

    /**
     * Only Google Pay selections are tracked; each call sends "PaymentResult" with "succ" or
     * "fail".
     */
    private fun reportGooglePaySuccessOrFail(success: Boolean) {
        if (checkoutPresenter.selectedPayFrontMethodName != PayNameEnum.GOOGLE_PAY) {
            return
        }
        if (success) {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "succ",
                null
            )
        } else {
            Track.getSingleton().GAEventTrack(
                40,
                screenName(),
                PayChannelEnum.CKO_GOOGLEPAY_CHANNEL.name,
                "PaymentResult",
                "fail",
                null
            )
        }
    }

    /**
     * The dialog gets the address country name, or an empty string; its top button closes the
     * dialog and finishes checkout.
     */
    private fun showBackCartDialog(products: List<OrderProduct>) {
        errorProductDialog.showBackCartDialog(
            products = products,
            countryName = checkoutPresenter.addressInfo?.country?.name.orEmpty(),
            type
        )
        errorProductDialog.setOnTopButtonClickListener { v: View? ->
            run {
                errorProductDialog.dismiss()
                finish()
            }
        }
    }

    /**
     * Continue resubmits with newItems, and the bottom button, labelled back to cart, just
     * finishes.
     */
    private fun showContinueProductDialog(
        products: List<OrderProduct>,
        newItems: List<CheckedProduct>
    ) {
        errorProductDialog.showContinuePurchaseDialog(products)
        errorProductDialog.setOnTopButtonClickListener { v: View? ->
            onContinueProductDialogClick(this, newItems, v)
        }
        errorProductDialog.setOnBottomButtonClickListener { v: View? ->
            finish()
        }
        errorProductDialog.setBottomText(resources.getString(R.string.back_to_cart))
    }

    /**
     * Replaces the request's items with the adjusted or remaining list, then prices again. The
     * outcome goes to the ContinueProduct callback objects.
     */
    private fun onContinueProductDialogClick(
        activity: CheckoutActivity,
        newItems: List<CheckedProduct>,
        v: View?
    ) {
        activity.run {
            checkoutPresenter.req.checkedItems = ArrayList(newItems)
            errorProductDialog.dismiss()
            showLoadingDialog()
            checkoutPresenter.modifyCheckoutInfo(
                ContinueProductSuccessCallback(this),
                ContinueProductErrorCallback(this)
            )
        }
    }

    /** The shop refused the edited checkout with its message: the address is to be corrected. */
    private fun showEditMsgDialog(message: String) = showEditMsgDialog(listOf(message))

    /**
     * The message is always the fixed correction text; the list only decides which fields
     * clearInvalidAddressInfo clears before AddressActivity opens with request 23213. With a null
     * list or no address, AddressActivity gets null.
     */
    private fun showEditMsgDialog(b: List<String?>?) {
        editMsgDialog.dismiss()
        editMsgDialog.message(
            null,
            resources.getString(R.string.dear_customer__in_order_to_provide_a_better_shipping_service_please_correct_this_address)
        )
        editMsgDialog.positiveButton(
            R.string.edit_shipping_address,  null,
            { // 编辑收货信息
            AddressActivity.openActivity(
                this@CheckoutActivity,
                checkoutPresenter.addressInfo?.let { b?.let { it1 -> it.clearInvalidAddressInfo(it1.filterNotNull()) } },
                23213,
                from = AddressSource.CHECKOUT
            )
        }, null).cancelable(false)

        editMsgDialog.show()
    }

    private fun showMessageDialog() {
        dialog.show()
    }

    private fun showNetWorkErrorDialog(message: String?) {
        hideLoadingDialog()
        dialog.message(R.string.errormsg, null)
        dialog.show()
    }

    /**
     * Builds a new non-cancelable dialog each time, with Continue and Details wired to listener
     * objects that get both the dialog and the activity.
     */
    internal fun showPayErrorDialog(message: String) {
        EzDialog(this).let {
            it.title(R.string.sorry_payment_fail, null)
            it.message(null, message)
            it.cancelable(false)
            it.positiveButton(
                R.string.Continue,
                null,
                PayErrorContinueListener(it, this),
                null
            )
            it.negativeButton(
                R.string.details,
                null,
                PayErrorDetailsListener(it, this),
                null
            )
            it.show()
        }
    }

    /**
     * A span that runs a plain lambda on click; it backs the terms and privacy links.
     */
    inner class AgreementClickSpan(val listener: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            listener.invoke()
        }
    }

    /**
     * Builds the agreement sentence from the button text and the underlined names through HTML.
     * indexOf then finds the first occurrence of each name in the result, where a click span and a
     * dark color are attached. LinkMovementMethod makes those spans clickable.
     */
    private fun showPaypalExpressAgreement(){
        if (!paypalExpressLogin) return
        val placeOrder = binding.btnAction.getText().toString()
        val termsOfUse = getString(R.string.terms_of_use)
        val privacyPolicy = getString(R.string.PrivacyPolicy)
        val policy = getString(R.string.by_clicking_i_confirm_i_have_read_and_acknowledged)
        val content = String.format(
            policy,
            placeOrder,
            "<u>$termsOfUse</u>",
            "<u>$privacyPolicy</u>"
        )
        val spanned = content.formatAsHtml()
        var language = FileUtil.loadString("pref_language")
        val termsClickableSpan = AgreementClickSpan(TermsClickSpanAction(language, this))
        val policyClickableSpan = AgreementClickSpan(PolicyClickSpanAction(language, this))
        val spannableStringBuilder = SpannableStringBuilder(spanned)
        val termsStart = spannableStringBuilder.indexOf(termsOfUse)
        val policyStart = spannableStringBuilder.indexOf(privacyPolicy)
        spannableStringBuilder.setSpan(termsClickableSpan, termsStart, termsStart + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)), termsStart, termsStart + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(policyClickableSpan, policyStart, policyStart + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_333333)), policyStart, policyStart + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.viewPayMethod.tvPolicy?.apply {
            visibility = View.VISIBLE
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableStringBuilder
        }
    }

    /**
     * Shows nothing for a null link. The button text gets two trailing spaces, and the logo span
     * covers the second one. Example: an 8-character text gives length 10 and a span from 9 to 10.
     */
    private fun showPayPalPSD2Dialog(link: String?) {
        link?.let {
            val plainText = getString(R.string.paypal_over_capture_tips)

            var drawable = AppCompatResources.getDrawable(this, R.drawable.icon_paypal_logo)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            val bottomPlainText = getString(R.string.redirect_to_paypal)
            val bottomText = SpannableString(bottomPlainText + "  ")
            drawable?.let {
                bottomText.setSpan(
                    VerticalImageSpan(it),
                    bottomPlainText.length + 1,
                    bottomText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            val dialog = EzDialog(this)
            val btnSubmit = dialog.view.findViewById<TextView>(com.velsatia.uimodel.R.id.btnSubmit)
            btnSubmit.setTextColor(ContextCompat.getColor(this,R.color.color_333333))
            btnSubmit.typeface = Typeface.DEFAULT_BOLD
            dialog.view.findViewById<TextView>(R.id.tvMessage)
                .apply {
                    gravity = Gravity.START
                    setPadding(0, getDp(5), 0, 0)
                }

            dialog.message(null, plainText)
            dialog.positiveButton(null, bottomText,
                { openLink(link) }, R.drawable.shape_paypal_redirect_bg)
            dialog.cancelable(false)
            dialog.rightClose(PayPalPsd2RightCloseListener)
            dialog.show()
        }
    }

    /**
     * Refused while the fragment is added or the activity is finishing; INDEX picks the package to
     * show.
     */
    private fun showProductsDialog(index: Int) {
        if (productsDialog.isAdded || isFinishing) return
        productsDialog.arguments = Bundle().also {
            it.putInt("INDEX", index)
        }
        productsDialog.show(
            supportFragmentManager,
            CheckoutProductItemsDialog::class.simpleName
        )
    }

    /**
     * After showBackCartDialog, the top button is set again to finish the activity, and the bottom
     * button opens the address list, which dismisses the dialog.
     */
    private fun showUnShippingProductDialog(products: List<OrderProduct>) {
        showBackCartDialog(products)
        errorProductDialog.setBottomButtonVisibility(View.VISIBLE)
        errorProductDialog.setOnTopButtonClickListener {
            finish()
        }
        errorProductDialog.setOnBottomButtonClickListener {
            openAddressListActivity()
        }
    }

    /**
     * Maps each sku to an attribute in order; an empty input gives an empty list, not null.
     */
    fun getSelectedSku(selectSkus: List<PartialCheckoutCartItem.SelectSku>): ArrayList<ProductAttribute>? {
        val skuList = ArrayList<ProductAttribute>()
        return selectSkus.mapTo(skuList) { selectSku ->
            val attribute = ProductAttribute.newBuilder().setAttributeKey(selectSku.sku_id)
                .setAttributeValue(selectSku.value).build()
            LogUtils.d("getSelectedSku  sku_id  = ${selectSku.sku_id}  value = ${selectSku.value} ")
            attribute
        }
    }

    /**
     * Fills the top address card; tapping it opens the address list.
     */
    fun initTopAddress(address: Address) {
        binding.tvname.text = address.getFullName()
        binding.tvPhone1.text = address.getAllPhone()
        binding.tvAddress1.text = address.getFullAddressNoPhone()?.toString()
        binding.cvTopAddress.setOnClickListener {
            openAddressListActivity()
        }
    }

    /**
     * Handles the address editor (23213), address list (23214), coupons (23215), billing address
     * (10011) and CKO iframe (10012) results; other combinations are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // No address bytes from the editor: the list opens and checkAddressInfo is reset.
        if (requestCode == 23213 && resultCode == 31231) {
            val temp = intent?.getByteArrayExtra("ADDRESSINFO")
            if (temp == null) {
                openAddressListActivity()
                checkoutPresenter.checkAddressInfo = null
                return
            }

            // First address on an account without one: the views are initialised before the
            // address is applied.
            if (checkoutPresenter.addressInfo == null) {
                initViews()
            }

            val address: Address = Address.parseFrom(temp)
            modifyAddress(address = address)
        } else if (requestCode == 23214 && resultCode == 31231) {
            val temp = intent?.getByteArrayExtra("ADDRESSINFO")
            // Leaving the list with nothing chosen and no address closes checkout. With an address
            // already set, the checkout is priced again instead.
            if (temp == null && checkoutPresenter.addressInfo == null) {
                finish()
                return
            }

            if (temp != null) {
                val address: Address = Address.parseFrom(temp)
                modifyAddress(address = address)
            } else {
                modifyCheckoutInfo()
            }
        } else if (requestCode == 23215 && resultCode == 234321) {
            // No coupon bytes clears the coupon through a null reward.
            val temp: ByteArray? = intent?.getByteArrayExtra("selectedCouponReward")
            if (temp != null) {
                val couponReward: CouponReward = CouponReward.parseFrom(temp)
                modifyCoupon(couponReward = couponReward)
            } else {
                modifyCoupon(couponReward = null)
            }
        } else if (requestCode == 10011 && resultCode == 31231) {
            val addressBodyBytes = intent?.getByteArrayExtra("ADDRESSINFO")
            if (addressBodyBytes != null) {
                val address: Address = Address.parseFrom(addressBodyBytes)
                paymentLayout.refreshBillingAddress(address)
            }
        } else if (requestCode == 10012) {
            // Any result code is accepted. Payment runs only with exactly two CKO tokens and both
            // stored infos, and the mediator is cleared in every case.
            val tokenList = CkoPayMediator.getCkoTokenList()
            val payMethodInfo = CkoPayMediator.getPayMethodInfo()
            val payResultInfo = CkoPayMediator.getPayResultInfo()
            if (tokenList.size == 2 && payMethodInfo != null && payResultInfo != null) {
                requestPay(payInfo = payMethodInfo, payResultInfo, tokenList)
            }
            CkoPayMediator.removeParams()
        }
    }

    /**
     * Order matters: binding is created before the lazy views, and the observers are registered
     * before the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // indexOfChild guards against adding the same rewards view twice.
        if (binding.checkoutRewardsCoupon.indexOfChild(mRewardsCouponView) == -1) {
            binding.checkoutRewardsCoupon.addView(mRewardsCouponView)
        }
        showCancelableDialog(false)
        AppInfoManager.getInstance().resetLocalCurrency()
        RewardCouponService(null).get()
        // init mvvm data callback
        initViewModel()
        FeatureAbHelper.reportFeatureAB("A1119383")
        getCheckoutInfo()
        // Each guard returns early: unticked privacy checkbox, non-shippable products, no pay
        // selection, unagreed exchange order, blocked address without id. Then a missing address
        // opens the list for free orders or submits without an address; an existing address is
        // checked before checkPlaceOrder.
        binding.btnAction.setOnClickListener {
            PaymentTrackHelper.onPaymentTrack(binding.btnAction)
            if (binding.checkboxPrivacy.visibility != View.GONE) {
                if (!binding.checkboxPrivacy.isChecked) {
                    ToastUtils.show(getString(R.string.Home_OK))
                    return@setOnClickListener
                }
            }
            monitor().click(
                referenceId = "placeorder.home.submit",
                link = binding.btnAction.tag?.toString(),
                screenId = screenName(),
            ).track()

            if (checkoutInfo?.isShippable() == false) {
                showUnShippingProductDialog(checkoutInfo?.nonShippableProducts.orEmpty())
                return@setOnClickListener
            }

            if (checkoutPresenter.paySelected == null) {
                ToastUtils.show(getString(R.string.checkout_pay_method))
                return@setOnClickListener
            }
            if (checkoutPresenter.isOrderExchange == true) {
                if (checkoutPresenter.isExchangeAgree != true) {
                    checkoutPresenter.showExchangeOrderDialog()
                    return@setOnClickListener
                }
            }

            if (checkoutPresenter.checkAddressInfo?.accuracyAddress == AddressConst.BLOCKED_ADDRESS_TYPE && checkoutPresenter.addressInfo?.hasAddressId.isFalse()) {
                ToastUtils.show(LiTb.getString(R.string.LitbType11xxxx))
                return@setOnClickListener
            }
            if (checkoutPresenter.addressInfo == null) {
                if (checkoutInfo?.isFreeOrder == true) {
                    openAddressListActivity()
                } else {
                    checkoutPresenter.submitOrderWithoutAddress()
                }
            } else {
                if (!checkoutPresenter.checkShippingAddress()) {
                    openAddressListActivity()
                } else {
                    checkoutPresenter.checkPlaceOrder()
                }
            }
            // Set only when no guard above returned early.
            checkoutPresenter.tempOrderSubmitted = true
        }

        binding.scrollView.setOnScrollViewListener { _, _, _, _, _ ->
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending presenter requests are cancelled.
        checkoutPresenter.cancelAllRequest()
        PaymentTrackHelper.onDispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs before getNewIntent, so it and any later intent read see the new extras.
        setIntent(intent)
        getNewIntent()
    }

    override fun onResume() {
        super.onResume()
        // A payment left in the browser is checked once when the user comes back.
        if (needQueryEvent) {
            queryOrderStatus("")
            needQueryEvent = false
        }
    }

    /**
     * Used by the tracking calls and passed into PaymentParams.
     */
    override fun screenName(): String = "placeorder.home"
}
