package com.zalleren.android.business.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.dialog.CkoPayMediator
import com.zalleren.android.databinding.ActivityCheckoutBinding
import com.zalleren.android.entity.address.getAllPhone
import com.zalleren.android.entity.address.getFullAddressNoPhone
import com.zalleren.android.entity.address.getFullName
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.network.coupon.RewardCouponService
import com.zalleren.android.util.AppUtil
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.OrderProduct
import com.velsatia.protoapi.order.ProductAttribute

class CheckoutActivity : BaseActivityV2() {
    private lateinit var binding: ActivityCheckoutBinding

    private var needQueryEvent = false

    var currencyTips: String = ""

    // Result of the payment web page: a cancel triggers a status query, a success carries the pay result
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // A cancelled payment page may still have charged, so the order status is queried
                // instead of being treated as unpaid.
                queryOrderStatus("")
            } else if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getSerializableExtra("PayWebResultEntity") as? PayWebResultEntity
                handlePayResult(entity)
            }
        }

    companion object {
        fun openActivity(
            context: Activity?,
            params: CheckoutParams,
        ) {
            if (context == null) {
                return
            }
            // jumpLogin returns true when it sent the user to log in. Checkout is then not opened.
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
            // Unlike the other overloads, this one doesn't start checkout itself. The callback
            // decides after its purchase-limit check.
            checkPurchaseLimit.invoke(params)
        }
    }

    inner class AgreementClickSpan(
        val listener: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.invoke()
        }
    }

    /**
     * The top button leaves checkout. The bottom button lets the user pick another address that
     * can ship these products.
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

    fun getSelectedSku(selectSkus: List<PartialCheckoutCartItem.SelectSku>): ArrayList<ProductAttribute>? {
        val skuList = ArrayList<ProductAttribute>()
        // mapTo returns skuList itself, so the result is never null, and empty input gives an
        // empty list.
        return selectSkus.mapTo(skuList) { selectSku ->
            val attribute = ProductAttribute.newBuilder().setAttributeKey(selectSku.sku_id)
                .setAttributeValue(selectSku.value).build()
            LogUtils.d("getSelectedSku  sku_id  = ${selectSku.sku_id}  value = ${selectSku.value} ")
            attribute
        }
    }

    fun initTopAddress(address: Address) {
        binding.tvname.text = address.getFullName()
        binding.tvPhone1.text = address.getAllPhone()
        binding.tvAddress1.text = address.getFullAddressNoPhone()?.toString()
        binding.cvTopAddress.setOnClickListener {
            openAddressListActivity()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The address list returns its pick as serialized Address bytes under "ADDRESSINFO". With
        // no bytes, the list is reopened and the pending address check is cleared, so a stale
        // check can't block placing the order.
        if (requestCode == 23213 && resultCode == 31231) {
            val temp = intent?.getByteArrayExtra("ADDRESSINFO")
            if (temp == null) {
                openAddressListActivity()
                checkoutPresenter.checkAddressInfo = null
                return
            }

            // The views are built only once an address first exists. Later picks just swap the
            // address via modifyAddress.
            if (checkoutPresenter.addressInfo == null) {
                initViews()
            }

            val address: Address = Address.parseFrom(temp)
            modifyAddress(address = address)
        } else if (requestCode == 23214 && resultCode == 31231) {
            val temp = intent?.getByteArrayExtra("ADDRESSINFO")
            // With nothing returned and no address already held, checkout can't go on, so the
            // screen closes. With an existing address, only the checkout info is refreshed.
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
            val temp: ByteArray? = intent?.getByteArrayExtra("selectedCouponReward")
            if (temp != null) {
                val couponReward: CouponReward = CouponReward.parseFrom(temp)
                modifyCoupon(couponReward = couponReward)
            } else {
                // No returned coupon bytes means the coupon selection is cleared, not left
                // unchanged.
                modifyCoupon(couponReward = null)
            }
        } else if (requestCode == 10011 && resultCode == 31231) {
            val addressBodyBytes = intent?.getByteArrayExtra("ADDRESSINFO")
            if (addressBodyBytes != null) {
                val address: Address = Address.parseFrom(addressBodyBytes)
                paymentLayout.refreshBillingAddress(address)
            }
        } else if (requestCode == 10012) {
            val tokenList = CkoPayMediator.getCkoTokenList()
            val payMethodInfo = CkoPayMediator.getPayMethodInfo()
            val payResultInfo = CkoPayMediator.getPayResultInfo()
            // Payment goes ahead only with exactly two tokens plus both method and result info.
            // The mediator is cleared below in every case, so a partial result is dropped rather
            // than reused.
            if (tokenList.size == 2 && payMethodInfo != null && payResultInfo != null) {
                requestPay(payInfo = payMethodInfo, payResultInfo, tokenList)
            }
            CkoPayMediator.removeParams()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This guards against adding the same view twice. A view that already has a parent can't
        // be added again and would throw.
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
        binding.btnAction.setOnClickListener {
            PaymentTrackHelper.onPaymentTrack(binding.btnAction)
            // The privacy agreement blocks submission only while its checkbox is shown.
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

            // Only an explicit false stops here. A null checkoutInfo falls through to the later
            // checks.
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

            // A blocked address type stops submission only when the current address has no id.
            if (checkoutPresenter.checkAddressInfo?.accuracyAddress == AddressConst.BLOCKED_ADDRESS_TYPE && checkoutPresenter.addressInfo?.hasAddressId.isFalse()) {
                ToastUtils.show(LiTb.getString(R.string.LitbType11xxxx))
                return@setOnClickListener
            }
            // With no address, a free order still has to go through address selection, while a
            // paid order is submitted without one.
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
            // This flag is set on every path that gets this far, including the ones that only open
            // the address list.
            checkoutPresenter.tempOrderSubmitted = true
        }

        binding.scrollView.setOnScrollViewListener { _, _, _, _, _ ->
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests are cancelled so their callbacks don't touch a destroyed screen.
        checkoutPresenter.cancelAllRequest()
        PaymentTrackHelper.onDispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent rather than the one that
        // created the screen.
        setIntent(intent)
        getNewIntent()
    }

    override fun onResume() {
        super.onResume()
        if (needQueryEvent) {
            // The flag is reset after querying, so the status query runs once per request, not on
            // every resume.
            queryOrderStatus("")
            needQueryEvent = false
        }
    }

    override fun screenName(): String = "placeorder.home"
}
