package com.zalleren.android.business.checkout

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.checkAddressRegex
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutFakeResp
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutReq
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.Result
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.payment.GetPayNameFakeResp
import com.velsatia.protoapi.payment.GetPayNameReq
import com.velsatia.protoapi.payment.GetPayNameResp
import com.velsatia.protoapi.payment.PaymentGrpc
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService

import io.grpc.stub.StreamObserver

/**
 * The checkout screen's dealings with the shop: the shipping addresses, the pricing of the checked
 * cart items with the customer's choices (coupon, shipping, insurances, store credit), and the
 * order placed from them. Each answer reaches its callback on the main thread; a failure gives
 * the shop's message. Calls still running when the screen is destroyed answer no one.
 */
class CheckoutPresenter(
    lifecycle: Lifecycle,
    val req: CheckoutReq,
    /** Shows the last pricing on the screen. */
    private val showCheckout: () -> Unit = {},
    /** Places the order from the screen (its pay method first, where one is shown). */
    private val placeOrder: () -> Unit = {},
) : DefaultLifecycleObserver {

    private var cancelled = false

    var checkoutInfo: GetCheckoutFakeResp? = null
        private set
    var addressList: List<Address> = emptyList()
        private set
    var addressInfo: Address? = null
        private set
    val selectedAddress: Address?
        get() = addressInfo
    val addressId: Long
        get() = addressInfo?.id?.toLong() ?: req.shippingAddressId
    /** The fields of the address that the shop could not ship to, from the last pricing. */
    val invalidAddressList: List<String>
        get() = checkoutInfo?.data?.shippingAddressErrorsList.orEmpty()

    var selectedPayFrontMethodName: PayNameEnum? = null
    var selectedPayFrontMethodInfo: PayNameDTO? = null
    var payFrontMethodDto: GetPayNameResp? = null
    var selectBankInfo: BankInfo? = null
    var curpFormContent: String? = null
    val isPayPalMethod: Boolean
        get() = selectedPayFrontMethodName == PayNameEnum.PAYPAL_EXPRESS

    /** The shop's accuracy check of the address; cleared when the address list comes back with no pick. */
    var checkAddressInfo: CheckAddressInfo? = null

    /** The payment chosen for the order: a front pay method picked on the screen, else the one the pricing names. */
    val paySelected: String?
        get() = selectedPayFrontMethodInfo?.payNameCodeStr
            ?: checkoutInfo?.data?.takeIf { it.hasPaymentMethod() }?.paymentMethod?.payNameCode?.takeIf { it.isNotEmpty() }

    /** An exchange order is placed only once the customer agreed to it (showExchangeOrderDialog). */
    var isOrderExchange: Boolean? = null
    var isExchangeAgree: Boolean? = null

    /** Set once the customer tried to place the order. */
    var tempOrderSubmitted = false

    /** The screen this presenter serves, known once its lifecycle is created. */
    private var activity: Activity? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        activity = owner as? Activity
    }

    override fun onDestroy(owner: LifecycleOwner) = cancelAllRequest()

    fun cancelAllRequest() {
        cancelled = true
    }

    /** Loads the customer's shipping addresses and picks the one the checkout was opened with, else the first. */
    fun getAddressInfoList(success: () -> Unit, error: (String) -> Unit) {
        AddressInfoGrpc.newStub(grpcClient).getShippingAddressListForCheckout(
            GetShippingAddressListForCheckoutReq.getDefaultInstance(),
            observer(GetShippingAddressListForCheckoutFakeResp::getResult, error) { resp ->
                val list = resp.data.addressInfoListList.map { it.address }
                addressList = list
                addressInfo = list.firstOrNull { it.id.toLong() == req.shippingAddressId } ?: list.firstOrNull()
                if (addressInfo == null) error("") else success()
            })
    }

    /** The first pricing of the checked items: once success has checked it, the screen shows it. */
    fun getCheckoutInfo(success: (GetCheckoutFakeResp) -> Unit, error: (String) -> Unit) = price({
        success(it)
        showCheckout()
    }, error)

    /** Prices the checked items with the choices in req. */
    private fun price(success: (GetCheckoutFakeResp) -> Unit, error: (String) -> Unit) {
        val request = GetCheckoutInfoReq.newBuilder().setCouponCode(req.couponCode).setShippingAddressId(addressId)
            .addAllShippingMethods(chosenShippingMethods()).setShippingInsuranceSelected(req.shippingInsuranceSelected)
            .addAllDutyInsuranceSelected(chosenDutyInsurances()).setScSelected(req.scSelected).build()
        CheckoutGrpc.newStub(grpcClient).getCheckoutInfo(request, observer(GetCheckoutFakeResp::getResult, error) {
            checkoutInfo = it
            success(it)
        })
    }

    fun modifyCheckoutInfo(checkSuccess: (GetCheckoutFakeResp) -> Unit, checkError: (String) -> Unit) =
        price(checkSuccess, checkError)

    fun modifyAddressChange(address: Address, success: (GetCheckoutFakeResp) -> Unit, error: (String) -> Unit) {
        addressInfo = address
        req.shippingAddressId = address.id.toLong()
        price(success, error)
    }

    /** Applies a coupon, or takes the coupon off for none. */
    fun modifyCoupon(couponReward: CouponReward?, success: (GetCheckoutFakeResp) -> Unit, error: (String) -> Unit) {
        req.couponCode = couponReward?.couponCode.orEmpty()
        price(success, error)
    }

    fun modifyShippingMethod(index: Int, shippingMethod: ShippingMethod, success: (GetCheckoutFakeResp) -> Unit, fail: (String) -> Unit) {
        req.shippingMethods[index] = shippingMethod.name
        price(success, fail)
    }

    /** A failed request puts the package's earlier choice back, the one the checkout still holds. */
    fun modifyDutyInsurance(index: Int, isChecked: Boolean, success: (GetCheckoutFakeResp) -> Unit, fail: (String) -> Unit) {
        val before = req.dutyInsuranceSelected[index]
        req.dutyInsuranceSelected[index] = isChecked
        price(success) {
            req.dutyInsuranceSelected[index] = before ?: false
            fail(it)
        }
    }

    fun modifyShippingInsurance(isChecked: Boolean, success: (GetCheckoutFakeResp) -> Unit, fail: (String) -> Unit) {
        req.shippingInsuranceSelected = isChecked
        price(success, fail)
    }

    fun modifyRewardsCreditSelect(isChecked: Boolean, success: (GetCheckoutFakeResp) -> Unit, fail: (String) -> Unit) {
        req.scSelected = isChecked
        price(success, fail)
    }

    /** Whether the shop refused the address for its errors (the fields it names). */
    fun checkUnavailableAddress(shippingAddressErrors: List<String>): Boolean = shippingAddressErrors.isNotEmpty()

    /** The payment methods offered for the checked items before the order is placed, with their amount and the cards accepted. */
    fun getFrontPayMethods(success: (GetPayNameResp) -> Unit, error: (String) -> Unit) {
        PaymentGrpc.newStub(grpcClient).getPayName(GetPayNameReq.getDefaultInstance(), observer(GetPayNameFakeResp::getResult, error) {
            success(it.data)
        })
    }

    /** The membership rule's text. */
    fun getDescInfo(ruleId: String, success: (String) -> Unit, error: (String) -> Unit) {
        LitbService.with().path("/vip/ruleDesc").parameters(listOf("rule_id" to ruleId)).get<BaseResultEntity<String>>({
            if (cancelled) return@get
            val text = it?.info
            if (it?.isSuccess == true && text != null) success(text) else error(it?.errorMsg.orEmpty())
        }, { if (!cancelled) error(it.message.orEmpty()) })
    }

    fun modifySMS(isChecked: Boolean) {
        req.smsSelected = isChecked
    }

    fun isDutyInsuranceSelect(index: Int = 0): Boolean = req.dutyInsuranceSelected[index] ?: false

    /** No duty is charged while the priced summary names no duty line. */
    fun isFreeDuty(): Boolean =
        checkoutInfo?.data?.orderSummaryDetailsList.orEmpty().none { it.name.contains("duty", true) && it.amount > 0 }

    val availableCouponList: List<CouponReward>
        get() = checkoutInfo?.data?.couponsList.orEmpty().filter { it.valid }

    fun getUnAvailableCouponList(): List<CouponReward> = checkoutInfo?.data?.couponsList.orEmpty().filter { !it.valid }

    val selectedCoupon: CouponReward?
        get() = checkoutInfo?.data?.couponsList.orEmpty().firstOrNull { it.selected || (req.couponCode.isNotEmpty() && it.couponCode == req.couponCode) }

    fun canUseCoupon(): Boolean = checkoutInfo?.data?.couponsCount ?: 0 > 0

    /** Whether the address can take the order: its fields pass the country's rules and the shop refused none. */
    fun checkShippingAddress(): Boolean = addressInfo?.checkAddressRegex() == true && invalidAddressList.isEmpty()

    /** The checks passed: the screen places the order (its pay method first, where one is shown). */
    fun checkPlaceOrder() = placeOrder()

    /** An order that ships nothing is placed with no address. */
    fun submitOrderWithoutAddress() = checkPlaceOrder()

    /** The checkout the shop edited (makeCheckoutError) replaces the one on the screen. */
    fun saveReplace() = showCheckout()

    /** Asks the customer to agree to the exchange order; agreeing lets the next tap place it. */
    fun showExchangeOrderDialog() {
        val activity = activity ?: return
        EzDialog(activity).message(R.string.exchange_order_agree)
            .negativeButton()
            .positiveButton(R.string.OK, click = { isExchangeAgree = true })
            .show()
    }

    /** Places the order from the checked items: its id and amount to pay, with the shop's answer. */
    fun makeCheckoutInfo(success: (Pair<Long, MakeCheckoutFakeResp>) -> Unit, error: (String) -> Unit) {
        val request = MakeCheckoutInfoReq.newBuilder().setCouponCode(req.couponCode).setShippingAddressId(addressId)
            .addAllShippingMethods(chosenShippingMethods()).setShippingInsuranceSelected(req.shippingInsuranceSelected)
            .addAllDutyInsuranceSelected(chosenDutyInsurances()).setScSelected(req.scSelected).setSmsSelected(req.smsSelected).build()
        CheckoutGrpc.newStub(grpcClient).makeCheckout(request, observer(MakeCheckoutFakeResp::getResult, error) {
            req.uniquePreOrderId = it.data.orderId
            success(it.data.orderId to it)
        })
    }

    /** The shipping method chosen for each package, by its place in the checkout ("" for the shop's pick). */
    private fun chosenShippingMethods(): List<String> =
        List((req.shippingMethods.keys.maxOrNull() ?: -1) + 1) { req.shippingMethods[it].orEmpty() }

    /** Whether each package takes the duty insurance, by its place in the checkout. */
    private fun chosenDutyInsurances(): List<Boolean> =
        List((req.dutyInsuranceSelected.keys.maxOrNull() ?: -1) + 1) { isDutyInsuranceSelect(it) }

    /** An answer with a failed result goes to error with the shop's message, as does a transport failure. */
    private fun <T> observer(result: (T) -> Result, error: (String) -> Unit, success: (T) -> Unit): StreamObserver<T> =
        object : RpcStreamObserver<T>() {
            override fun onResponse(response: T) {
                if (cancelled) return
                val r = result(response)
                if (rpcSuccess(r.code)) success(response) else error(r.msg)
            }

            override fun onError(message: String?) {
                if (!cancelled) error(message.orEmpty())
            }
        }
}

/** The shop's check of an address: accuracyAddress is one of AddressConst's types. */
class CheckAddressInfo(val accuracyAddress: Int)

