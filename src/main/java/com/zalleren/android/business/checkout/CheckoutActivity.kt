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

class CheckoutActivity : BaseActivityV2() {

    private var loopCount: Int = 0
    private var needQueryEvent: Boolean = false
    private val viewModel by viewModels<PaymentViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val payPalViewModel by viewModels<PayPalViewModel> { ViewModelProvider.NewInstanceFactory() }
    private val checkoutViewModel by viewModels<CheckoutViewModel>()
    var orderId: Long = 0
    lateinit var binding: ActivityCheckoutBinding
    var googlePayMethodModel: PayMethodGooglePayModel? = null
    var googlePayResultInfo: PayResultInfo? = null
    val isReadyToPayByGooglePay: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val paypalExpressLogin: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    var payParams: PaymentParams? = null

    /**
     * Lazy, since the intent is not available while fields are being initialised.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", -1)
    }

    /**
     * Inflated against llPayFront for its layout params but not attached; the caller must add it
     * to a parent.
     */
    private val mRewardsCouponView by lazy {
        LayoutInflater.from(this@CheckoutActivity)
            .inflate(
                R.layout.view_checkout_rewards_coupon_b,
                binding.llPayFront,
                false
            )
    }

    private val switchCoupon by lazy {
        mRewardsCouponView.findViewById<CheckoutSwitchLayout>(R.id.switchCoupon)
    }

    private val llRewards by lazy {
        mRewardsCouponView.findViewById<LinearLayout>(com.miniinthebox.android.R.id.llRewards)
    }

    private val switchRewardsCredit by lazy {
        mRewardsCouponView.findViewById<CheckoutSwitchLayout>(R.id.switchRewardsCredit)
    }

    /**
     * Registered as a field initializer because result launchers have to be registered before the
     * activity is started.
     */
    val resolvePaymentForResult: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                // The user finished the extra step the payment sheet asked for, so the bind-order
                // request is re-sent with the returned data instead of failing the payment.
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
     * A four-digit value from 1000 to 9998, fixed for the life of this activity instance.
     */
    private val randomTrack = Random.nextInt(1000, 9999)

    var showCurrencySelectBoxConfigMap: MutableMap<String, MutableMap<String, Boolean>> = LinkedHashMap()

    // 下单错误 弹窗
    private val errorProductDialog by lazy {
        CheckoutDialog(this)
    }

    private val dialog by lazy {
        EzDialog(this).positiveButton(R.string.OK)
    }

    private val editMsgDialog by lazy {
        EzDialog(this)
    }
    private var currencyTips = ""
    private var isFirstShowMember = true

    /**
     * Reads the "params", "id" and "type" extras to build the first checkout request.
     */
    val checkoutPresenter: CheckoutPresenter by lazy {
        val params = intent.getSerializableExtra("params")
        val req = CheckoutReq()
        val id = intent.getLongExtra("id", 0)
        // An id of 0 or below, including a missing extra, leaves referenceId unset.
        if (id > 0) {
            req.referenceId = id
        }

        // A missing "type" extra reads as -1, which leaves the request's reference type and
        // store-credit flag at their defaults.
        if (type >= 0) {
            req.referenceType = type
            // Store credit starts selected for every reference type except 1.
            req.scSelected = type != 1
        }
        if (params != null && params is CheckoutParams) {
            if (!params.oldCurrencyTips.isNullOrEmpty()) {
                // The currency notice is shown only when both old and new currencies are present
                // and they differ, formatted as "old is not accepted ... changed it to new".
                if (!params.newCurrencyTips.isNullOrEmpty() && params.oldCurrencyTips != params.newCurrencyTips) {
                    setCurrencyTips(
                        String.format(
                            resources.getString(R.string.s_is_not_accepted_by_this_payment_method__we_have_changed_it_to_s),
                            params.oldCurrencyTips,
                            params.newCurrencyTips
                        )
                    )
                }
            }
            for (item in params.checkedItems) {
                val builder = CheckedProduct.newBuilder()
                    .setProductId(item.productId)
                    .setProductKey(item.productKey)
                    .setQuantity(item.quantity)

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
                                            // The protobuf builder takes no null material, so
                                            // setMaterial is skipped for layers without one.
                                            if (material != null) {
                                                setMaterial(material)
                                            }
                                        }
                                        .build()
                                }
                            ).build()
                    )
                }
                // The SKU list is rebuilt from the display string only when that string is
                // non-empty; otherwise displaySkus is used as it stands.
                if (!item.displaySkusString.isNullOrEmpty()) {
                    item.mapperSkus()
                }
                // The cart item type is set only when present, so the field keeps its protobuf
                // default otherwise.
                item.cartItemType?.let {
                    builder.setCartItemType(it)
                }
                req.checkedItems.add(builder.addAllProductAttributes(getSelectedSku(item.displaySkus)).build())
            }

            // A pre-order id that cannot be parsed goes through toSafeLong rather than throwing.
            req.uniquePreOrderId = params.orderId.toSafeLong()
            req.payNameCode = params.payNameCode.name
            req.shippingAddressId = params.addressId
            req.thirdTranscationId = params.thirdTranscationId
        }
        // The coupon code is always sent as "default", whatever the params hold.
        req.couponCode = "default"
        // Built once on first access; later changes to the intent extras do not reach this
        // request.
        CheckoutPresenter(lifecycle, req)
    }

    private val productsDialog by lazy {
        createProductsDialog()
    }

    /**
     * Uses the presenter's pre-order id and the address country, so it must be first touched after
     * the presenter is set up and the address is loaded, or the country id is passed as null.
     */
    private val paymentLayout by lazy {
        PaymentLayout(
            this@CheckoutActivity,
            checkoutPresenter.req.uniquePreOrderId,
            null,
            checkoutPresenter.addressInfo?.country?.id?.toString()
        ).apply {
            chaneCurrency(PaymentLayoutCurrencyChangedListener(this@CheckoutActivity, this))
            setOnBankInfoSelect(BankInfoSelectListener(this@CheckoutActivity))
            setOnCurpFormContentChanged(CurpFormContentChangedListener(this@CheckoutActivity))
            setOnPayMethodClick(PayMethodClickListener(this@CheckoutActivity))
        }
    }

    private var paypalDirectPaymentSerialNo: String? = null

    /**
     * Also registered at construction time; results go to CheckoutActivityResultCallback with
     * request code 1.
     */
    private val webViewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CheckoutActivityResultCallback(this, 1)
        )
}
